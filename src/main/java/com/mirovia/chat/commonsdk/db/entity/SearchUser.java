/*
 * Plain mutable holder of three strings with getters and setters and no checks. id is kept as
 * text, and every field stays null until set.
 */
package com.mirovia.chat.commonsdk.db.entity;

/**
 * A user searched for on the recharge-for-others screen (stored as JSON in the preferences).
 */
public class SearchUser {

    private String id;
    private String nickname;
    private String head;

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

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }
}
