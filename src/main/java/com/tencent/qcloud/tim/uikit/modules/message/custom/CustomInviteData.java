/*
 * Plain mutable holder for an invitation card's fields. No setter checks its value, so every
 * getter may return null until the field has been set.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * Payload of a chat-vip invitation card (custom type 1152): picture, title, text and the inviting user.
 */
public class CustomInviteData {

    /**
     * Picture address kept as given; nothing here loads or validates it.
     */
    private String img;
    private String title;
    private String content;
    /**
     * Kept as a plain string ID and never resolved to a user here.
     */
    private String inviteUserId;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getInviteUserId() {
        return inviteUserId;
    }

    public void setInviteUserId(String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }
}
