/*
 * Plain mutable holder of three strings, each with a getter and setter and no checks, so any of
 * them is null until set.
 */
package com.mirovia.chat.commonsdk.db.entity;

/**
 * An account saved on the login screen for quick re-login (stored as JSON in the preferences).
 */
public class LoginInfoBean {

    private String phone;
    private String password;
    private String avatar;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
