/*
 * Keeps the message list's look settings in one process-wide Properties object. Each setter on the
 * view only writes its value there, so a value set through one list applies to every list and
 * stays until it is changed again. Only setCheckBoxVisible also makes the adapter redraw; the
 * other setters store their value and redraw no rows that are already shown.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The message list's look: avatar, fonts, colours, bubbles and check boxes. The values live in
 * the shared Properties object that every message holder reads when it binds (0 or null means
 * "keep the layout's own value").
 */
public abstract class MessageLayoutUI extends MessageListView {

    /**
     * Every instance gets the same Properties object, so these settings are shared by all lists,
     * not kept per view.
     */
    protected Properties properties = Properties.getInstance();

    public MessageLayoutUI(Context context) {
        super(context);
    }

    public MessageLayoutUI(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageLayoutUI(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Stores the resource id as is; nothing here checks that it exists.
     */
    public void setAvatar(int resId) {
        properties.setAvatar(resId);
    }

    /**
     * Radius is a plain int with no unit or range check here.
     */
    public void setAvatarRadius(int radius) {
        properties.setAvatarRadius(radius);
    }

    /**
     * Font sizes are plain ints; this class fixes no unit for them.
     */
    public void setChatContextFontSize(int size) {
        properties.setChatContextFontSize(size);
    }

    public void setRightChatContentFontColor(int color) {
        properties.setRightChatContentFontColor(color);
    }

    public void setLeftChatContentFontColor(int color) {
        properties.setLeftChatContentFontColor(color);
    }

    public void setNameFontSize(int size) {
        properties.setNameFontSize(size);
    }

    public void setNameFontColor(int color) {
        properties.setNameFontColor(color);
    }

    /**
     * Stores the Drawable object itself, so every list that reads it gets the same instance.
     */
    public void setChatTimeBubble(Drawable bubble) {
        properties.setChatTimeBubble(bubble);
    }

    public void setChatTimeFontSize(int size) {
        properties.setChatTimeFontSize(size);
    }

    /**
     * Colours are plain ints, stored without conversion or check.
     */
    public void setChatTimeFontColor(int color) {
        properties.setChatTimeFontColor(color);
    }

    public void setTipsMessageBubble(Drawable bubble) {
        properties.setTipsMessageBubble(bubble);
    }

    public void setTipsMessageFontSize(int size) {
        properties.setTipsMessageFontSize(size);
    }

    public void setTipsMessageFontColor(int color) {
        properties.setTipsMessageFontColor(color);
    }

    public void setRightBubble(Drawable bubble) {
        properties.setRightBubble(bubble);
    }

    public void setLeftBubble(Drawable bubble) {
        properties.setLeftBubble(bubble);
    }

    /**
     * View.VISIBLE shows a check box on every row (picking messages), View.GONE hides them.
     */
    public void setCheckBoxVisible(int visibility) {
        // The redraw is needed because rows already on screen keep their old check-box state until
        // they bind again; with no adapter yet, the value is only stored.
        properties.setCheckBoxVisible(visibility);
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The look settings shared by all message lists.
     */
    public static class Properties {

        /**
         * Created on the first getInstance call and never cleared, so the settings last for the
         * whole process.
         */
        private static Properties sInstance;

        /**
         * The ints start at 0 and the Drawables at null, and none of the setters checks its value.
         */
        private int avatar;
        private int avatarRadius;
        private int nameFontSize;
        private int nameFontColor;
        private int chatContextFontSize;
        private int rightChatContentFontColor;
        private int leftChatContentFontColor;
        private Drawable chatTimeBubble;
        private int chatTimeFontSize;
        private int chatTimeFontColor;
        private Drawable tipsMessageBubble;
        private int tipsMessageFontSize;
        private int tipsMessageFontColor;
        private Drawable rightBubble;
        private Drawable leftBubble;
        /**
         * GONE is View.GONE, reached through the enclosing View subclass, so check boxes start
         * hidden.
         */
        private int checkBoxVisible = GONE;

        /**
         * Lazy creation: the first caller makes the object and later callers get that same one;
         * nothing resets it.
         */
        public static Properties getInstance() {
            if (sInstance == null) {
                sInstance = new Properties();
            }
            return sInstance;
        }

        public int getAvatar() {
            return avatar;
        }

        public void setAvatar(int avatar) {
            this.avatar = avatar;
        }

        public int getAvatarRadius() {
            return avatarRadius;
        }

        public void setAvatarRadius(int avatarRadius) {
            this.avatarRadius = avatarRadius;
        }

        public int getNameFontSize() {
            return nameFontSize;
        }

        public void setNameFontSize(int nameFontSize) {
            this.nameFontSize = nameFontSize;
        }

        public int getNameFontColor() {
            return nameFontColor;
        }

        public void setNameFontColor(int nameFontColor) {
            this.nameFontColor = nameFontColor;
        }

        public int getChatContextFontSize() {
            return chatContextFontSize;
        }

        public void setChatContextFontSize(int chatContextFontSize) {
            this.chatContextFontSize = chatContextFontSize;
        }

        public int getRightChatContentFontColor() {
            return rightChatContentFontColor;
        }

        public void setRightChatContentFontColor(int rightChatContentFontColor) {
            this.rightChatContentFontColor = rightChatContentFontColor;
        }

        public int getLeftChatContentFontColor() {
            return leftChatContentFontColor;
        }

        public void setLeftChatContentFontColor(int leftChatContentFontColor) {
            this.leftChatContentFontColor = leftChatContentFontColor;
        }

        public Drawable getChatTimeBubble() {
            return chatTimeBubble;
        }

        /**
         * Null is accepted and stored like any other value.
         */
        public void setChatTimeBubble(Drawable chatTimeBubble) {
            this.chatTimeBubble = chatTimeBubble;
        }

        public int getChatTimeFontSize() {
            return chatTimeFontSize;
        }

        public void setChatTimeFontSize(int chatTimeFontSize) {
            this.chatTimeFontSize = chatTimeFontSize;
        }

        public int getChatTimeFontColor() {
            return chatTimeFontColor;
        }

        public void setChatTimeFontColor(int chatTimeFontColor) {
            this.chatTimeFontColor = chatTimeFontColor;
        }

        public Drawable getTipsMessageBubble() {
            return tipsMessageBubble;
        }

        public void setTipsMessageBubble(Drawable tipsMessageBubble) {
            this.tipsMessageBubble = tipsMessageBubble;
        }

        public int getTipsMessageFontSize() {
            return tipsMessageFontSize;
        }

        public void setTipsMessageFontSize(int tipsMessageFontSize) {
            this.tipsMessageFontSize = tipsMessageFontSize;
        }

        public int getTipsMessageFontColor() {
            return tipsMessageFontColor;
        }

        public void setTipsMessageFontColor(int tipsMessageFontColor) {
            this.tipsMessageFontColor = tipsMessageFontColor;
        }

        public Drawable getRightBubble() {
            return rightBubble;
        }

        public void setRightBubble(Drawable rightBubble) {
            this.rightBubble = rightBubble;
        }

        public Drawable getLeftBubble() {
            return leftBubble;
        }

        public void setLeftBubble(Drawable leftBubble) {
            this.leftBubble = leftBubble;
        }

        /**
         * Starts at View.GONE from the field initializer, unlike the other fields, which start at
         * 0 or null.
         */
        public int getCheckBoxVisible() {
            return checkBoxVisible;
        }

        /**
         * Any int is stored; the outer setCheckBoxVisible passes its argument straight through,
         * and its comment names View.VISIBLE and View.GONE as the values in use.
         */
        public void setCheckBoxVisible(int checkBoxVisible) {
            this.checkBoxVisible = checkBoxVisible;
        }
    }
}
