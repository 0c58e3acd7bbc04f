/*
 * Binds a text message row. Link-text notices get their spanned text from CustomMsgLinkUtil, and
 * everything else goes through FaceManager to render faces. Then the configured font size and
 * per-side colour are applied and a click listener is set.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.view.View;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.qumui.QMUISpanTouchFixTextView;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgLinkTextData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgLinkUtil;

/**
 * A text bubble: typed text (with faces), or a notice whose linked parts are clickable.
 */
public class MessageTextHolder extends MessageContentHolder {

    private QMUISpanTouchFixTextView msgBodyText;

    public MessageTextHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_text;
    }

    @Override
    public void initVariableViews() {
        msgBodyText = rootView.findViewById(R.id.msg_body_tv);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // The link path is chosen by the decoded payload's class, not by msgType, so any row whose
        // extraData is CustomMsgLinkTextData renders as link text.
        if (msg.getExtraData() instanceof CustomMsgLinkTextData) {
            // The view is prepared for spans before the spanned text from getLinkText, which also
            // receives the item listener, is set.
            msgBodyText.setMovementMethodDefault();
            msgBodyText.setNeedForceEventToParent(true);
            msgBodyText.setText(CustomMsgLinkUtil.getLinkText(msg, (CustomMsgLinkTextData) msg.getExtraData(), onItemClickListener));
        } else {
            // A null body becomes an empty string rather than the text null.
            FaceManager.handlerEmojiText(msgBodyText, msg.getExtra() == null ? "" : msg.getExtra().toString(), false);
        }
        // A size of 0 means none is configured, so the layout's own size is kept.
        if (properties.getChatContextFontSize() != 0) {
            msgBodyText.setTextSize(properties.getChatContextFontSize());
        }
        // Own messages use the right-side colour and others the left. A value of 0 means unset, so
        // a colour equal to 0 cannot be configured.
        int color = msg.isSelf() ? properties.getRightChatContentFontColor() : properties.getLeftChatContentFontColor();
        if (color != 0) {
            msgBodyText.setTextColor(color);
        }
        msgContentFrame.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageClick(v, position, msg);
            }
        });
    }

    @Override
    public void layoutContentTextColor(String color) {
        try {
            msgBodyText.setTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            // An invalid colour keeps the current one.
        }
    }
}
