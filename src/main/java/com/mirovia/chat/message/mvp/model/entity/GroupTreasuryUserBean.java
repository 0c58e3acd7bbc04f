/*
 * A plain holder of three strings with no checks.
 */
package com.mirovia.chat.message.mvp.model.entity;

/**
 * A contributor to the group treasury, as the treasury popup lists them (avatar and nickname).
 */
public class GroupTreasuryUserBean {

    /**
     * Identifies the contributor; the popup shows only the other two fields.
     */
    private String userId;
    private String nick;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
