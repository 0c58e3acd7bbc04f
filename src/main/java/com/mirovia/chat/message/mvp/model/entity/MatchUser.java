/*
 * Holds two display nicknames for a match: the local user's and the matched user's.
 */
package com.mirovia.chat.message.mvp.model.entity;

public class MatchUser {
    //我的昵称
    private String nameNick;
    //匹配到的用户昵称
    private String toNameNick;

    public String getNameNick() {
        return nameNick;
    }

    public void setNameNick(String nameNick) {
        this.nameNick = nameNick;
    }

    public String getToNameNick() {
        return toNameNick;
    }

    public void setToNameNick(String toNameNick) {
        this.toNameNick = toNameNick;
    }
}
