/*
 * Shows a finished call record: the call text plus a video or voice icon, ordered by message
 * direction. Taps go to onMessageCallClick with "videoCall" or "voiceCall", chosen from the call
 * type.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.call.CustomMsgCallEndData;

public class MessageCustomCallEndHolder extends MessageContentHolder {
    private LinearLayout audioContentLl;
    private TextView msgBodyTv;
    private ImageView msgIconTv;

    public MessageCustomCallEndHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_custom_call;
    }

    @Override
    public void initVariableViews() {
        audioContentLl = rootView.findViewById(R.id.audio_content_ll);
        msgBodyTv = rootView.findViewById(R.id.msg_body_tv);
        msgIconTv = rootView.findViewById(R.id.msg_icon_tv);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {

        if (msg.getExtraData() == null) {
            return;
        }
        final CustomMsgCallEndData msgCallEndData = (CustomMsgCallEndData) msg.getExtraData();

        msgBodyTv.setText(msgCallEndData.getText());
        // Only the exact type "video" picks the video icon, rotated 180 degrees on own messages.
        // Every other type is voice, with rotation reset to 0 because a recycled holder may still
        // carry the video rotation.
        if (msgCallEndData.getCallType().equals("video")) {
            msgIconTv.setImageResource(R.drawable.msg_custom_video);
            msgIconTv.setRotation(msg.isSelf() ? 180 : 0);
        } else {
            msgIconTv.setRotation(0);
            msgIconTv.setImageResource(R.drawable.msg_custom_voice);
        }

        // Both children are detached before re-adding, since adding a view that still has a parent
        // throws IllegalStateException; any other child of the container is removed too. Own
        // messages put the text first and others put the icon first.
        if (msg.isSelf()) {
            audioContentLl.removeAllViews();
            audioContentLl.addView(msgBodyTv);
            audioContentLl.addView(msgIconTv);
        } else {
            audioContentLl.removeAllViews();
            audioContentLl.addView(msgIconTv);
            audioContentLl.addView(msgBodyTv);
        }
        // A new listener replaces the old one on each bind, so the tap reports the current
        // message's call type.
        msgContentFrame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    //这里使用一个回调接口供子类实现
                    onItemClickListener.onMessageCallClick(msgCallEndData.getCallType().equals("video") ? "videoCall" : "voiceCall", msg);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void layoutContentTextColor(String color) {
    }
}
