/*
 * Renders a custom video-call invite message: its text and a rounded cover image from
 * CustomMsgInviteVideoCallData, in a bubble with no background whose taps go to the item click
 * listener. getVariableLayout supplies the layout and initVariableViews looks up the views in
 * rootView. layoutVariableViews then fills them, so the lookup has to run first or the fields are
 * still null.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.call.CustomMsgInviteVideoCallData;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

public class MessageCustomCallInviteHolder extends MessageContentHolder {

    TextView msgBodyTv;
    ImageView msgCoverIv;
    ImageView msgPlayIv;

    public MessageCustomCallInviteHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_custom_call_invite;
    }

    @Override
    public void initVariableViews() {
        msgBodyTv = rootView.findViewById(R.id.msg_body_tv);
        msgCoverIv = rootView.findViewById(R.id.msg_cover_iv);
        msgPlayIv = rootView.findViewById(R.id.msg_play_iv);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // Cleared before the null check, so even a message without extra data shows no bubble
        // background.
        msgContentFrame.setBackground(null);
        if (msg.getExtraData() == null) {
            return;
        }

        // Extra data must be this invite type; any other type throws ClassCastException here.
        CustomMsgInviteVideoCallData data = (CustomMsgInviteVideoCallData)msg.getExtraData();
        msgBodyTv.setText(data.getText());
        GlideUtil.loadRoundImage(data.getVideoCover(),msgCoverIv, ScreenUtil.getPxByDp(4));
        // A tap passes the fixed tag "videoInvite" and the message to the listener when one is
        // set, then records the click for analytics.
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onMessageCallClick("videoInvite",msg);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }

    @Override
    public void layoutContentTextColor(String msg) {

    }
}
