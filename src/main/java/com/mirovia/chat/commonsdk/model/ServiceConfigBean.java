/*
 * Plain mutable holder of three strings with getters and setters. sig is opaque text with no
 * checks, and every field stays null until set.
 */
package com.mirovia.chat.commonsdk.model;

/**
 * The customer service login of the current user: IM user id, name and signature.
 */
public class ServiceConfigBean {

    private String userId;
    private String username;
    private String sig;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }
}
