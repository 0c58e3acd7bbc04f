/*
 * Holds one package's fields with no validation. price stays text while days is an int count.
 */
package com.mirovia.chat.user.di.module.entity;

/**
 * A VIP package (/vip/list).
 */
public class VipPackageBean {
    private String id;
    private String title;
    /**
     * Text, not a number, so callers parse it before any arithmetic.
     */
    private String price;
    /**
     * Reads 0 when the response leaves it out.
     */
    private int days;
    private String label;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
