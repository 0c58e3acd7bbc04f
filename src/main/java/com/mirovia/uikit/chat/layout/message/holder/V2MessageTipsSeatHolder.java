/*
 * Shows a seat-success tip with the sender's avatar, an optional avatar frame and the message
 * extra as text. The avatar loads with rounded corners and reports taps to onUserIconClick. The
 * frame comes from the attached user-info JSON, parsed with Gson into CustomMsgUserInfo.
 */
package com.mirovia.uikit.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.live.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgUserInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

/**
 * 聊天打赏消息-上机成功
 */

public class V2MessageTipsSeatHolder extends V2MessageBaseHolder {
    private TextView tvTips;
    private ImageView ivAvatar;
    private ImageView ivAvatarFrame;

    public V2MessageTipsSeatHolder(View itemView) {
        super(itemView);
        tvTips = itemView.findViewById(R.id.tvTips);
        ivAvatar = itemView.findViewById(R.id.ivAvatar);
        ivAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
    }

    @Override
    public void onBindViewHolder(MessageInfo msg, int position) {
        // The corner radius is 6dp converted to pixels.
        GlideUtil.loadRoundImage(msg.getTimMessage().getFaceUrl(), ivAvatar, ScreenUtil.getPxByDp(6.0F));
        tvTips.setText(msg.getExtra().toString());
        ivAvatar.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconClick(v, position, msg);
            }

            // Tracking runs whether or not a listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // With no attached info, or when parsing fails, the method returns before touching the
        // frame view.
        if (TextUtils.isEmpty(msg.getAttachUserInfo())){
            return;
        }
        CustomMsgUserInfo userInfo = null;
        try {
            userInfo = new Gson().fromJson(msg.getAttachUserInfo(), CustomMsgUserInfo.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        if (userInfo == null){
            return;
        }

        if (userInfo.getAdornment() != null){
            Adornment adornment = userInfo.getAdornment();
            if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())){
                GlideUtil.load(ivAvatarFrame, adornment.getAvatarFrameUrl());
            }else {
                // Resource 0 clears the frame, so a reused row does not keep another user's frame.
                ivAvatarFrame.setImageResource(0);
            }
        }else {
            ivAvatarFrame.setImageResource(0);
        }
    }
}
