/*
 * Returns the outcome of one sign-in as three plain fields with getters and setters and no logic;
 * days is an int that reads 0 if the source omitted it.
 */
package com.mirovia.chat.expose.model;

import java.io.Serializable;

/**
 * Result of a sign-in: the reward received (title and icon) and the streak day reached.
 */
public class SignResult implements Serializable {

    private String title;
    private String img;
    private int days;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }
}
