/*
 * Adds the sender's frame around a message body. The superclass first binds the time line and
 * check box. Then this class puts the avatar and bubble on the sender's side, shows the nickname
 * in groups and the status marks on the user's own messages, and lets the subclass bind the body.
 * Last, it applies a text colour from the sender info attached to the message. Every visibility
 * and listener is set on each bind, in both branches, because a recycled holder may have shown a
 * message from the other side.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgUserInfo;

/**
 * A row of a user's message: avatar on the sender's side, nickname in groups, the body in a
 * bubble (msgContentFrame), and for the user's own messages the sending spinner, the failed mark
 * (tap to resend) and the read mark.
 */
public abstract class MessageContentHolder extends MessageEmptyHolder {

    protected ImageView leftUserIcon;
    protected ImageView rightUserIcon;
    protected TextView usernameText;
    protected LinearLayout msgContentLinear;
    protected ProgressBar sendingProgress;
    protected ImageView statusImage;
    protected TextView isReadText;

    public MessageContentHolder(View itemView) {
        // The superclass constructor has already inflated the body into msgContentFrame and run
        // initVariableViews before these lookups.
        super(itemView);
        leftUserIcon = itemView.findViewById(R.id.left_user_icon_view);
        rightUserIcon = itemView.findViewById(R.id.right_user_icon_view);
        usernameText = itemView.findViewById(R.id.user_name_tv);
        msgContentLinear = itemView.findViewById(R.id.msg_content_ll);
        sendingProgress = itemView.findViewById(R.id.message_sending_pb);
        statusImage = itemView.findViewById(R.id.message_status_iv);
        isReadText = itemView.findViewById(R.id.is_read_tv);
    }

    @Override
    public void layoutViews(final MessageInfo msg, final int position) {
        super.layoutViews(msg, position);

        // Sender side: own messages on the right, others on the left.
        ImageView avatar = msg.isSelf() ? rightUserIcon : leftUserIcon;
        leftUserIcon.setVisibility(msg.isSelf() ? View.GONE : View.VISIBLE);
        rightUserIcon.setVisibility(msg.isSelf() ? View.VISIBLE : View.GONE);
        msgContentLinear.setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
        ((LinearLayout) msgContentLinear.getParent()).setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
        String faceUrl = msg.getTimMessage() != null ? msg.getTimMessage().getFaceUrl() : null;
        // Fallback order: the message's face URL, loaded as a circle through Glide, then the
        // avatar set in Properties, then the default icon.
        if (!TextUtils.isEmpty(faceUrl)) {
            Glide.with(avatar).load(faceUrl).circleCrop().into(avatar);
        } else if (properties.getAvatar() != 0) {
            avatar.setImageResource(properties.getAvatar());
        } else {
            avatar.setImageResource(R.drawable.default_user_icon);
        }
        avatar.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconClick(v, position, msg);
            }
        });

        // The nickname is shown above others' messages in groups only.
        if (msg.isGroup() && !msg.isSelf()) {
            usernameText.setVisibility(View.VISIBLE);
            String nickName = msg.getTimMessage() != null ? msg.getTimMessage().getNickName() : null;
            usernameText.setText(TextUtils.isEmpty(nickName) ? msg.getFromUser() : nickName);
            // A colour or size of 0 in Properties means not set, so the layout's own values stay.
            if (properties.getNameFontColor() != 0) {
                usernameText.setTextColor(properties.getNameFontColor());
            }
            if (properties.getNameFontSize() != 0) {
                usernameText.setTextSize(properties.getNameFontSize());
            }
        } else {
            usernameText.setVisibility(View.GONE);
        }

        if (msg.isSelf()) {
            if (properties.getRightBubble() != null) {
                // newDrawable gives each row its own drawable instance, so a state change on one
                // bubble does not show on the others that share the configured drawable.
                msgContentFrame.setBackground(properties.getRightBubble().getConstantState().newDrawable());
            } else {
                msgContentFrame.setBackgroundResource(R.drawable.chat_bubble_right_imui);
            }
        } else {
            if (properties.getLeftBubble() != null) {
                msgContentFrame.setBackground(properties.getLeftBubble().getConstantState().newDrawable());
            } else {
                msgContentFrame.setBackgroundResource(R.drawable.chat_bubble_left_imui);
            }
        }

        sendingProgress.setVisibility(msg.isSelf() && msg.getStatus() == MessageInfo.MSG_STATUS_SENDING ? View.VISIBLE : View.GONE);
        statusImage.setVisibility(msg.isSelf() && msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? View.VISIBLE : View.GONE);
        // The listener is always set but can only be reached while the failed mark is visible.
        statusImage.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onFailImgClick(v, position, msg);
            }
        });
        // The read mark shows only in one-to-one chats and only after a successful send; sending
        // or failed messages show the spinner or the failed mark instead.
        if (msg.isSelf() && !msg.isGroup() && msg.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS) {
            isReadText.setVisibility(View.VISIBLE);
            isReadText.setText(msg.isPeerRead() ? R.string.has_read : R.string.unread);
        } else {
            isReadText.setVisibility(View.GONE);
        }

        msgContentFrame.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, msg);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        });

        layoutVariableViews(msg, position);

        // A sender's noble adornment may set the text colour of the bubble.
        if (!TextUtils.isEmpty(msg.getAttachUserInfo())) {
            try {
                CustomMsgUserInfo userInfo = new Gson().fromJson(msg.getAttachUserInfo(), CustomMsgUserInfo.class);
                if (userInfo != null && userInfo.getAdornment() != null
                        && !TextUtils.isEmpty(userInfo.getAdornment().getMessageTextColor())) {
                    layoutContentTextColor(userInfo.getAdornment().getMessageTextColor());
                }
            } catch (Exception e) {
                // Not a user-info payload: keep the default colours.
            }
        }
    }

    /**
     * Binds the message body.
     */
    public abstract void layoutVariableViews(final MessageInfo msg, final int position);

    /**
     * Sets the body's text colour ("#RRGGBB").
     */
    public abstract void layoutContentTextColor(String color);
}
