/*
 * Holds a level number with a color string and two image strings, and is marked Serializable.
 */
package com.mirovia.chat.commonsdk.model;

import java.io.Serializable;

public class RichLevelBean implements Serializable {
    private int level;
    private String color;
    private String bgImg;
    private String img;

    public int getLevel() {
        return level;
    }

    public String getColor() {
        return color;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getImg() {
        return img;
    }

    /**
     * Each setter returns this, so new RichLevelBean().setLevel(3).setColor(c) sets two values in
     * one expression.
     */
    public RichLevelBean setLevel(int level) {
        this.level = level;
        return this;
    }

    public RichLevelBean setColor(String color) {
        this.color = color;
        return this;
    }

    public RichLevelBean setBgImg(String bgImg) {
        this.bgImg = bgImg;
        return this;
    }

    public RichLevelBean setImg(String img) {
        this.img = img;
        return this;
    }
}
