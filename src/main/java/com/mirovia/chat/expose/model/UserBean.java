/*
 * Serializable base record for a user's id, display id, avatar, nickname, verification status and
 * a time string. The setters store raw values, while getId and getNickname normalise on read.
 * UserCache in this package extends it.
 */
package com.mirovia.chat.expose.model;

import android.text.TextUtils;

import java.io.Serializable;

public class UserBean implements Serializable {

    private String avatar;
    private String id;
    private String nickname;
    private String displayID;
    private int real_verify_status;

    private String time;

    /**
     * Falls back to the string "1" when id is null or empty, so this getter never returns null;
     * setId("") followed by getId() yields "1".
     */
    public String getId() {
        return !TextUtils.isEmpty(id) ? id : "1";
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDisplayID(String displayID) {
        this.displayID = displayID;
    }

    public String getDisplayID() {
        return displayID;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * A null or empty nickname yields "" rather than null. Only "\n" is removed, so "Ann\r\nLee"
     * comes back as "Ann\rLee".
     */
    public String getNickname() {
        // 去掉昵称中的换行
        return !TextUtils.isEmpty(nickname) ? nickname.replace("\n", "") : "";
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setReal_verify_status(int real_verify_status) {
        this.real_verify_status = real_verify_status;
    }

    public int getReal_verify_status() {
        return real_verify_status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    /**
     * Prints the raw fields, so an unset id shows as null here even though getId() reports "1".
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "displayID='" + displayID + '\'' +
                ", id='" + id + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", real_verify_status=" + real_verify_status +
                ", time='" + time + '\'' +
                '}';
    }
}
