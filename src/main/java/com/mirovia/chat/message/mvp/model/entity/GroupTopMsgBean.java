/*
 * A plain holder filled through setters; every field may be null or zero if the data lacked it.
 */
package com.mirovia.chat.message.mvp.model.entity;

/**
 * The message pinned at the top of a group chat ("/im/group-top-new"): its text, who sent it and,
 * for gift headlines, who received it.
 */
public class GroupTopMsgBean {

    private String content;
    private String senderName;
    private String senderAvatar;
    /**
     * The receiver name is only meaningful for gift headlines, so it can be empty for other pinned
     * messages.
     */
    private String receiverName;
    /**
     * The kind of pinned message, held as a long and returned unchanged.
     */
    private long type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public void setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }
}
