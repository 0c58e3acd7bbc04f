/*
 * Renders a "new member joined" message whose body text comes from the message's extra, with emoji
 * handling applied. A font size or colour from properties is applied only when it is non-zero. A
 * badge icon is placed in the container's top corner, at the start edge for the user's own message
 * and at the end edge for others.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class MessageNewJoined extends MessageContentHolder {

    private ImageView mIvNewIcon;
    private TextView msgBodyText;

    public MessageNewJoined(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_new_joined;
    }

    @Override
    public void initVariableViews() {
        msgBodyText = rootView.findViewById(R.id.msg_body_tv);
        mIvNewIcon = rootView.findViewById(R.id.iv_new_icon);
    }

    @Override
    public void layoutContentTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        msgBodyText.setTextColor(Color.parseColor(color));
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        msgBodyText.setVisibility(View.VISIBLE);
        // A null extra leaves the body text as it was last set.
        if (msg.getExtra() != null) {
            FaceManager.handlerEmojiText(msgBodyText, msg.getExtra().toString(), false);
        }
        // A value of 0 means unset, so the layout's default size or colour is kept.
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }
        if (msg.isSelf()) {
            if (properties.getRightChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getRightChatContentFontColor());
            }
        } else {
            if (properties.getLeftChatContentFontColor() != 0) {
                msgBodyText.setTextColor(properties.getLeftChatContentFontColor());
            }
        }
        // This cast needs the icon's parent to be a ConstraintLayout.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mIvNewIcon.getLayoutParams();
        layoutParams.topToTop = R.id.container;
        if (msg.isSelf()) {
            mIvNewIcon.setImageResource(R.drawable.ic_group_new_self);
            layoutParams.startToStart = R.id.container;
        } else {
            mIvNewIcon.setImageResource(R.drawable.ic_group_new_member);
            layoutParams.endToEnd = R.id.container;
        }

        // The edited params are set back on the view so the changed constraints take effect in the
        // next layout.
        mIvNewIcon.setLayoutParams(layoutParams);
    }
}
