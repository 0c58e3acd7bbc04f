/*
 * Plain mutable holder of two strings with getters and setters and no checks; both stay null until
 * set.
 */
package com.mirovia.chat.commonsdk.model;

/**
 * Client data handed to the customer service web page: the user id and nickname.
 */
public class ServiceConfigBean2 {

    private String uid;
    private String nickName;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
