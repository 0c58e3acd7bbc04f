/*
 * Renders a cash red-packet message as a bubble with a title and one line of type or status text.
 * The message's custom int, compared with RedPacketStatus constants, picks the bubble. The
 * unopened and non-conforming states show the normal bubble and a line naming who may claim it,
 * built from red type and sex. Every other state shows the opened bubble and an expired, received
 * or robbed line. Each bind also hides the read indicator, forces the content frame to wrap its
 * content and routes taps to onMessageRedPacketClick.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRedPacketData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.def.RedPacketStatus;

/**
 * 现金红包消息
 */
public class MessageCustomRedpacketHolder extends MessageContentHolder {

    private TextView tvRedPacketTitle;
    private TextView tvRedPacketType;

    public MessageCustomRedpacketHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_custom_redpacket;
    }

    @Override
    public void initVariableViews() {
        tvRedPacketTitle = rootView.findViewById(R.id.tvRedPacketTitle);
        tvRedPacketType = rootView.findViewById(R.id.tvRedPacketType);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        if (msg.getExtraData() == null) {
            return;
        }
        // The read indicator is hidden for this message type on every bind that has extra data.
        isReadText.setVisibility(View.GONE);

        CustomMsgRedPacketData extraData = (CustomMsgRedPacketData) msg.getExtraData();
        // The message id is copied into the extra data on each bind, so the data object carries
        // the id of the message it was last bound with.
        extraData.setMsgId(msg.getId());
        msgContentFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageRedPacketClick(v, position, msg);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Both dimensions are reset to wrap content, replacing whatever size the frame had from
        // its layout.
        ViewGroup.LayoutParams layoutParams = msgContentFrame.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        msgContentFrame.setLayoutParams(layoutParams);

        // A null or empty custom name falls back to the default title string.
        if (TextUtils.isEmpty(extraData.getCustomName())) {
            tvRedPacketTitle.setText(R.string.redpacket_default_title);
        } else {
            tvRedPacketTitle.setText(extraData.getCustomName());
        }

        // The two statuses that still allow opening share the normal bubble; every other value
        // gets the opened bubble.
        if (msg.getCustomInt() == RedPacketStatus.NOT_OPEN || msg.getCustomInt() == RedPacketStatus.NON_CONFORMITY) {
            msgContentFrame.setBackgroundResource(msg.isSelf() ? R.drawable.chat_bubble_myself_redpacked_normal : R.drawable.chat_bubble_other_redpacked_normal);
            // TextUtils.equals tolerates null, so a null or unknown red type falls to the last
            // branch. In each branch, sex "male" or "female" narrows the text and any other string
            // gives the unrestricted text; for example, type "reality" with sex "female" gives
            // redpacket_type_only_real_woman.
            if (TextUtils.equals(extraData.getRedType(), "group")) {
                int strId;
                switch (extraData.getSex()) {
                    case "male":
                        strId = R.string.redpacket_type_only_group_man;
                        break;
                    case "female":
                        strId = R.string.redpacket_type_only_group_woman;
                        break;
                    default:
                        strId = R.string.redpacket_type_only_group;
                }
                tvRedPacketType.setText(strId);
            } else if (TextUtils.equals(extraData.getRedType(), "reality")) {
                int strId;
                switch (extraData.getSex()) {
                    case "male":
                        strId = R.string.redpacket_type_only_real_man;
                        break;
                    case "female":
                        strId = R.string.redpacket_type_only_real_woman;
                        break;
                    default:
                        strId = R.string.redpacket_type_only_real;
                }
                tvRedPacketType.setText(strId);
            } else {
                int strId;
                switch (extraData.getSex()) {
                    case "male":
                        strId = R.string.redpacket_type_only_man;
                        break;
                    case "female":
                        strId = R.string.redpacket_type_only_woman;
                        break;
                    default:
                        strId = R.string.redpacket_type_all;
                }
                tvRedPacketType.setText(strId);
            }

        } else {

            msgContentFrame.setBackgroundResource(msg.isSelf() ? R.drawable.chat_bubble_myself_redpacked_open : R.drawable.chat_bubble_other_redpacked_open);

            // A status matching none of these three sets no text, so a reused holder keeps the
            // previous line.
            if (msg.getCustomInt() == RedPacketStatus.EXPIRED) {
                tvRedPacketType.setText(R.string.state_expired);
            } else if (msg.getCustomInt() == RedPacketStatus.RECEIVED) {
                tvRedPacketType.setText(R.string.state_received);
            } else if (msg.getCustomInt() == RedPacketStatus.ROBBED) {
                tvRedPacketType.setText(R.string.state_robbed);
            }
        }
    }

    @Override
    public void layoutContentTextColor(String chatContentTextColor) {

    }

}
