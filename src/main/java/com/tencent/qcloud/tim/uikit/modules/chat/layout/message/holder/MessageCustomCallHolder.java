/*
 * Shows a call message as a voice icon beside text taken from the message's extra value. The icon
 * follows the text on own messages and precedes it on others, and taps always report "voiceCall"
 * to onMessageCallClick.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 通话消息界面展示排版类
 */
public class MessageCustomCallHolder extends MessageContentHolder {

    private ImageView audioPlayImage;
    private TextView audioTimeText;
    private LinearLayout audioContentView;


    public MessageCustomCallHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_custom_call;
    }

    @Override
    public void initVariableViews() {
        audioTimeText = rootView.findViewById(R.id.msg_body_tv);
        audioPlayImage = rootView.findViewById(R.id.msg_icon_tv);
        audioContentView = rootView.findViewById(R.id.audio_content_ll);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {

        msgContentFrame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    //这里使用一个回调接口供子类实现
                    onItemClickListener.onMessageCallClick("voiceCall", msg);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        // The icon is removed and re-added on each bind so its position follows direction:
        // appended at the end for own messages, inserted at index 0 for others. Both branches set
        // the same voice drawable.
        if (msg.isSelf()) {
            audioPlayImage.setImageResource(R.drawable.msg_custom_voice);
            audioContentView.removeView(audioPlayImage);
            audioContentView.addView(audioPlayImage);
        } else {
            audioPlayImage.setImageResource(R.drawable.msg_custom_voice);
            audioContentView.removeView(audioPlayImage);
            audioContentView.addView(audioPlayImage, 0);
        }
        // The shown text is whatever toString() returns for the message's extra object.
        audioTimeText.setText(msg.getExtra().toString());


    }

    @Override
    public void layoutContentTextColor(String color) {
    }
}
