/*
 * Renders a call-prompt message with a title, description, optional price and a call button,
 * driven by CustomMsgCallPromptData. It overrides layoutViews directly, runs the superclass
 * version first, then fills the views bound by initVariableViews.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgCallPromptData;

public class MessageCustomCallRemindHolder extends MessageEmptyHolder {

    private TextView tvTitle,tvDesc,tvPrice;
    private Button btnCall;

    public MessageCustomCallRemindHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_custom_call_remind;
    }

    @Override
    public void initVariableViews() {
        tvTitle = rootView.findViewById(R.id.title_tv);
        tvDesc = rootView.findViewById(R.id.desc_tv);
        tvPrice = rootView.findViewById(R.id.price_tv);
        btnCall = rootView.findViewById(R.id.call_btn);
    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        super.layoutViews(msg, position);
        if (msg.getExtraData() == null) {
            return;
        }
        CustomMsgCallPromptData data = (CustomMsgCallPromptData)msg.getExtraData();
        // Type 1 gets the msg_voice_call title and hides the price; every other type gets
        // other_invite_voice_call and shows it. The price text is set either way.
        tvTitle.setText(data.getType() == 1 ? R.string.msg_voice_call : R.string.other_invite_voice_call);
        tvDesc.setText(data.getText());
        tvPrice.setVisibility(data.getType() == 1 ? View.GONE : View.VISIBLE);
        tvPrice.setText(data.getPrice());
        btnCall.setText(R.string.msg_voice_call);
        // The button always reads msg_voice_call, and a tap hands "voiceCall" plus the message to
        // the listener when one is set, then records the click for analytics.
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onMessageCallClick("voiceCall",msg);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }
}
