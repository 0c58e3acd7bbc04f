/*
 * Binds a centred tip row. layoutViews first runs the base MessageEmptyHolder layout, then applies
 * the configured tip bubble, colour and size where they are set. It then picks the text in a fixed
 * order: revoked notice, then link notice, then the HTML held in extra.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.Html;
import android.view.View;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.qumui.QMUISpanTouchFixTextView;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgLinkTextData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgLinkUtil;

import java.text.MessageFormat;

/**
 * A centred grey line: a revoked-message notice, a group tip, or a system notice whose linked
 * parts are clickable.
 */
public class MessageTipsHolder extends MessageEmptyHolder {

    private QMUISpanTouchFixTextView mChatTipsTv;

    public MessageTipsHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_tips;
    }

    @Override
    public void initVariableViews() {
        mChatTipsTv = rootView.findViewById(R.id.chat_tips_tv);
    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        super.layoutViews(msg, position);
        // Each tip property is applied only when configured (non-null bubble, non-zero colour or
        // size); otherwise the layout's defaults stay.
        if (properties.getTipsMessageBubble() != null) {
            mChatTipsTv.setBackground(properties.getTipsMessageBubble());
        }
        if (properties.getTipsMessageFontColor() != 0) {
            mChatTipsTv.setTextColor(properties.getTipsMessageFontColor());
        }
        if (properties.getTipsMessageFontSize() != 0) {
            mChatTipsTv.setTextSize(properties.getTipsMessageFontSize());
        }
        // Revocation is checked first, so a revoked link notice shows the revoke line instead of
        // its links.
        if (msg.getStatus() == MessageInfo.MSG_STATUS_REVOKE) {
            // The name fills the revoke string's argument: the you string for own messages, the IM
            // nickname in a group (which may be empty, since no sender fallback is used here), or
            // the other string in a one-to-one chat.
            String who = msg.isSelf() ? TUIKit.getAppContext().getString(R.string.you)
                    : (msg.isGroup() && msg.getTimMessage() != null ? msg.getTimMessage().getNickName()
                    : TUIKit.getAppContext().getString(R.string.other));
            mChatTipsTv.setText(MessageFormat.format(TUIKit.getAppContext().getString(R.string.msg_revoke), who));
        } else if (msg.getExtraData() instanceof CustomMsgLinkTextData) {
            mChatTipsTv.setMovementMethodDefault();
            mChatTipsTv.setText(CustomMsgLinkUtil.getLinkText(msg, (CustomMsgLinkTextData) msg.getExtraData(), onItemClickListener));
        } else if (msg.getExtra() != null) {
            // Remaining tips are parsed as HTML, so markup in extra is rendered rather than shown
            // as text.
            mChatTipsTv.setText(Html.fromHtml(msg.getExtra().toString()));
        }
    }
}
