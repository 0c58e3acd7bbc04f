/*
 * Event carrying the chat partner's ID, name and avatar, plus flags for group chat and for being
 * in front. The name, avatar and front setters return this, so those calls can be chained.
 * setChatId and setGroup return nothing and must be called as separate statements.
 */
package com.mirovia.chat.expose.model;

public class GetChatIdEvent {
    public static final String TAG = "GETChatIdEvent";
    private String ChatId;//对方Id
    private String mChatUserName;//对方用户名
    private String mChatUserAvatar;//对方头像
    /**
     * Stays false until setFront is called.
     */
    private boolean isFront;//True为前端
    private boolean isGroup;//是不是群聊

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public String getChatId() {
        return ChatId;
    }

    public void setChatId(String chatId) {
        ChatId = chatId;
    }

    public boolean isFront() {
        return isFront;
    }

    public String getmChatUserAvatar() {
        return mChatUserAvatar;
    }

    public GetChatIdEvent setmChatUserAvatar(String mChatUserAvatar) {
        this.mChatUserAvatar = mChatUserAvatar;
        return this;
    }

    public String getmChatUserName() {
        return mChatUserName;
    }

    public GetChatIdEvent setmChatUserName(String mChatUserName) {
        this.mChatUserName = mChatUserName;
        return this;
    }

    public GetChatIdEvent setFront(boolean front) {
        isFront = front;
        return this;
    }
}
