/*
 * Shows airdrop, red-packet and car messages (types 4355, 4357 and 4369) as one line of text,
 * taken from the vpContent of the message's extra data, inside the regular content bubble.
 */
package com.mirovia.uikit.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.live.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgCarData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRedPacketData;

/**
 * 空投、红包、座驾消息
 */
public class V2MessageAirdropHolder extends V2MessageContentHolder {

    private TextView tvMsgBody;

    public V2MessageAirdropHolder(View itemView) {
        super(itemView);
        tvMsgBody = itemView.findViewById(R.id.tvMsgBody);
        // The text color is set once here, since every bind of this holder reuses the same
        // TextView.
        tvMsgBody.setTextColor(ArmsUtils.getColor(itemView.getContext(), R.color.color_msg_airdrop_text));
    }

    @Override
    public int getContentLayout() {
        return R.layout.live_msg_item_content_text;
    }

    @Override
    public void onBindContentViews(MessageInfo msg, int position) {
        // Set on each bind because the adapter clears the background when the holder is recycled.
        layoutMsgContent.setBackgroundResource(R.drawable.bubble_message);

        // The extra data is cast to the class that matches the message type, so each type must
        // carry its own data class; when that data is null, no text is set.
        if (msg.getMsgType() == 4355) {
            CustomMsgAirdropData airdropData = (CustomMsgAirdropData) msg.getExtraData();
            if (airdropData != null) {
                tvMsgBody.setText(airdropData.getVpContent());
            }
        } else if (msg.getMsgType() == 4357) {
            CustomMsgRedPacketData redPacketData = (CustomMsgRedPacketData) msg.getExtraData();
            if (redPacketData != null) {
                tvMsgBody.setText(redPacketData.getVpContent());
            }
        } else if (msg.getMsgType() == 4369) {
            CustomMsgCarData luckyCar = (CustomMsgCarData) msg.getExtraData();
            if (luckyCar != null) {
                tvMsgBody.setText(luckyCar.getVpContent());
            }
        }
    }
}
