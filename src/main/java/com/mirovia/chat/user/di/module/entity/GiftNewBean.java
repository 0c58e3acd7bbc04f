/*
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape.
 * Adding or removing a field changes that id and stops older serialized instances from being read
 * back.
 */
package com.mirovia.chat.user.di.module.entity;

import java.io.Serializable;

/**
 * A gift on a user's gift wall (/spring/user/gifts/list, /gift/user-gift-list) with how many were received.
 */
public class GiftNewBean implements Serializable {
    private String id;
    private String title;
    private String img;
    private String price;
    /**
     * An int count that defaults to 0, while price stays a string.
     */
    private int num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
