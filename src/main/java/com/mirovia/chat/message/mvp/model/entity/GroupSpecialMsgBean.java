/*
 * A plain holder for one listed entry, set and read through accessors with no validation.
 */
package com.mirovia.chat.message.mvp.model.entity;

/**
 * A "special" group message (one that @-mentions the user, a red packet, an airdrop ...) as
 * listed by "/im/get-special-message": the IM message it refers to and its sender.
 */
public class GroupSpecialMsgBean {

    /**
     * The id of the IM message this entry points to, which is what links the entry back to the
     * message in the chat.
     */
    private String msgId;
    /**
     * The message type is free text; nothing in the class restricts it to known kinds.
     */
    private String msgType;
    private String content;
    private String fromUserId;
    private String nickname;
    private String avatar;
    /**
     * A long with no unit fixed by this class; it is stored and returned unchanged.
     */
    private long time;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
