/*
 * A plain holder set and read through its accessors; nothing here sorts members or checks the
 * values.
 */
package com.mirovia.chat.message.mvp.model.entity;

/**
 * A group member in the prestige (weiwang) ranking: who they are and how much prestige they
 * earned in the period.
 */
public class ChatMemberBean {

    private String userId;
    private String nickname;
    private String avatar;
    private int gender;
    /**
     * Prestige is stored as text, so ordering members by it would need numeric parsing. rank
     * already carries the order as a number.
     */
    private String weiwang;
    private int rank;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getWeiwang() {
        return weiwang;
    }

    public void setWeiwang(String weiwang) {
        this.weiwang = weiwang;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
