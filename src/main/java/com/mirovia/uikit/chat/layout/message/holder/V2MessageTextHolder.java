/*
 * Shows a plain text message inside the content bubble provided by the base content holder, with
 * emoji rendered into the text.
 */
package com.mirovia.uikit.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;

import com.mirovia.live.R;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class V2MessageTextHolder extends V2MessageContentHolder {

    private TextView tvMsgBody;

    public V2MessageTextHolder(View itemView) {
        super(itemView);
        tvMsgBody = itemView.findViewById(R.id.tvMsgBody);
    }

    @Override
    public int getContentLayout() {
        return R.layout.live_msg_item_content_text;
    }

    @Override
    public void onBindContentViews(MessageInfo msg, int position) {
        layoutMsgContent.setBackgroundResource(com.mirovia.live.R.drawable.bubble_message);
        layoutMsgContent.setOnLongClickListener(view -> {
            // Returning false reports the long press to the listener without marking the event as
            // consumed.
            onItemClickListener.onMessageLongClick(view, position, msg);
            return false;
        });
        // The message text comes from the string form of the extra; FaceManager turns emoji codes
        // in it into images.
        if (null != msg.getExtra()) {
            FaceManager.handlerEmojiText(tvMsgBody, msg.getExtra().toString(), false);
        }
    }
}
