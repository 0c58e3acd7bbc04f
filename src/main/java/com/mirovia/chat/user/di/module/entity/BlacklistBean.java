/*
 * Holds one row as a mutable record filled field by field. It defines no equality, so two rows for
 * the same user compare by reference and only id identifies the user. The time is kept as raw
 * text, with no parsing or formatting.
 */
package com.mirovia.chat.user.di.module.entity;

import com.mirovia.chat.expose.model.Adornment;

/**
 * A blocked user (/black/list).
 */
public class BlacklistBean {
    private String id;
    private String nickname;
    private String avatar;
    /** When the user was blocked. */
    private String time;
    /**
     * Stored by reference, so the setter shares the caller's Adornment object rather than copying
     * it. It stays null when absent.
     */
    private Adornment adornment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Adornment getAdornment() {
        return adornment;
    }

    public void setAdornment(Adornment adornment) {
        this.adornment = adornment;
    }
}
