/*
 * Draws an airdrop message bubble whose title, colors, background and state line come from the
 * airdrop type in the extra data and from the message's custom integer status. Type "1" selects
 * the luxury look and any other type the super look. Each look has separate drawables for own and
 * others' messages, and for unopened and opened states. Unopened states show a requirement line
 * built from the sex and real-verify fields, and opened states show expired, received or robbed.
 * Tapping the bubble forwards the message to onMessageAirdropClick.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.def.AirdropStatus;

public class MessageCustomAirdropHolder extends MessageContentHolder {

    private TextView tvAirdropTitle;
    private TextView tvAirdropState;


    public MessageCustomAirdropHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_custom_airdrop;
    }

    @Override
    public void initVariableViews() {
        tvAirdropTitle = rootView.findViewById(R.id.tvAirdropTitle);
        tvAirdropState = rootView.findViewById(R.id.tvAirdropState);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // Nothing is rebound without extra data, so the views keep the previous bind's state.
        if (msg.getExtraData() == null){
            return;
        }
        isReadText.setVisibility(View.GONE);
        CustomMsgAirdropData data = (CustomMsgAirdropData) msg.getExtraData();
        // Writes the message id into the extra data object itself, so the id stays on that payload
        // after binding.
        data.setMsgId(msg.getId());

        msgContentFrame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    //这里使用一个回调接口供子类实现
                    onItemClickListener.onMessageAirdropClick(v, position, msg);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Colors set here are defaults. The opened luxury branch below overwrites both, while the
        // opened super branch keeps the white set here.
        if (TextUtils.equals(data.getType(), "1")) {
            tvAirdropTitle.setText(R.string.airdrop_call_luxury);
            tvAirdropTitle.setTextColor(Color.parseColor("#B79150"));
            tvAirdropState.setTextColor(Color.parseColor("#C3A46F"));
        } else {
            tvAirdropTitle.setText(R.string.airdrop_call_super);
            tvAirdropTitle.setTextColor(Color.parseColor("#FFFFFF"));
            tvAirdropState.setTextColor(Color.parseColor("#FFFFFF"));
        }

        // These four statuses count as unopened and get the normal background; every other status
        // value is treated as opened.
        if (msg.getCustomInt() == AirdropStatus.NOT_OPEN || msg.getCustomInt() == AirdropStatus.ONLY_MAN || msg.getCustomInt() == AirdropStatus.ONLY_WOMAN || msg.getCustomInt() == AirdropStatus.NEED_REAL_VERIFY) {
            if (TextUtils.equals(data.getType(), "1")) {
                msgContentFrame.setBackgroundResource(msg.isSelf() ? R.drawable.chat_bubble_myself_airdrop_luxury_normal : R.drawable.chat_bubble_other_airdrop_luxury_normal);
            } else {
                msgContentFrame.setBackgroundResource(msg.isSelf() ? R.drawable.chat_bubble_myself_airdrop_super_normal : R.drawable.chat_bubble_other_airdrop_super_normal);
            }
            // Sex and real-verify are matched as strings. Sex "0", "1" or "2" with real-verify
            // "0", and sex "0" or "1" with "1", each map to their own text. Any other pair,
            // including sex "2" with "1" or a null field, falls to airdrop_type_only_real_woman.
            // Example: sex "1" with real-verify "1" gives airdrop_type_only_real_man.
            if (TextUtils.equals(data.getSex(), "0") && TextUtils.equals(data.getRealVerify(), "0")) {
                tvAirdropState.setText(R.string.airdrop_type_normal);
            } else if (TextUtils.equals(data.getSex(), "0") && TextUtils.equals(data.getRealVerify(), "1")) {
                tvAirdropState.setText(R.string.airdrop_type_only_real);
            } else if (TextUtils.equals(data.getSex(), "1") && TextUtils.equals(data.getRealVerify(), "0")) {
                tvAirdropState.setText(R.string.airdrop_type_only_man);
            } else if (TextUtils.equals(data.getSex(), "1") && TextUtils.equals(data.getRealVerify(), "1")) {
                tvAirdropState.setText(R.string.airdrop_type_only_real_man);
            } else if (TextUtils.equals(data.getSex(), "2") && TextUtils.equals(data.getRealVerify(), "0")) {
                tvAirdropState.setText(R.string.airdrop_type_only_woman);
            } else {
                tvAirdropState.setText(R.string.airdrop_type_only_real_woman);
            }
        } else {
            if (TextUtils.equals(data.getType(), "1")) {
                msgContentFrame.setBackgroundResource(msg.isSelf() ? R.drawable.chat_bubble_myself_airdrop_luxury_open : R.drawable.chat_bubble_other_airdrop_luxury_open);
                tvAirdropTitle.setTextColor(Color.parseColor("#DCCBAF"));
                tvAirdropState.setTextColor(Color.parseColor("#E0D3BC"));
            } else {
                msgContentFrame.setBackgroundResource(msg.isSelf() ? R.drawable.chat_bubble_myself_airdrop_super_open : R.drawable.chat_bubble_other_airdrop_super_open);
            }

            // Only EXPIRED and RECEIVED have dedicated texts; any other opened status shows
            // state_robbed.
            if (msg.getCustomInt() == AirdropStatus.EXPIRED) {
                tvAirdropState.setText(R.string.state_expired);
            } else if (msg.getCustomInt() == AirdropStatus.RECEIVED) {
                tvAirdropState.setText(R.string.state_received);
            } else {
                tvAirdropState.setText(R.string.state_robbed);
            }
        }


    }

    /**
     * Ignores the given color; this holder's text colors come only from layoutVariableViews.
     */
    @Override
    public void layoutContentTextColor(String color) {

    }
}
