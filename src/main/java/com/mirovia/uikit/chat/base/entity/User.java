/*
 * Serializable base user that holds an id, a nickname and an avatar, each with a getter and a
 * chaining setter. The setters return User, so a subclass that chains them gets back a User, not
 * its own type.
 */
package com.mirovia.uikit.chat.base.entity;

import java.io.Serializable;

/**
 * A user of a live room as the server sends it (id, nickname, avatar). Room admins, seat users
 * and online users extend it. The setters return this user so calls can be chained.
 */
public class User implements Serializable {
    protected String userId;
    protected String nickname;
    protected String avatar;

    public String getUserId() {
        return userId;
    }

    public User setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public User setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getAvatar() {
        return avatar;
    }

    public User setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }
}
