/*
 * Stores one receiver's profile, amount and time as Strings with getters and setters and no logic;
 * it is the element type of RedPacketDetailBean's user list.
 */
package com.mirovia.chat.expose.model;

import java.io.Serializable;

/**
 * A user who opened a red packet: profile, amount received and time.
 */
public class UserEntity implements Serializable {

    private String uid;
    private String nickname;
    private String avatar;
    /**
     * Amount and time are text, so sorting or summing them needs parsing; as Strings, "10" sorts
     * before "9".
     */
    private String amount;
    private String time;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
