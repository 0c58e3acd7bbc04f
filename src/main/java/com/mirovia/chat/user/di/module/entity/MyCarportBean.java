/*
 * Holds five strings with plain getters and setters. Nothing is parsed, so the status and the end
 * time stay as text.
 */
package com.mirovia.chat.user.di.module.entity;

/**
 * A car in the user's garage (/cars/mycar); status "1" is the car being driven.
 */
public class MyCarportBean {
    private String id;
    private String name;
    private String img;
    /**
     * Kept as text; nothing here compares it with the current time.
     */
    private String end_time;
    /**
     * A String, so it must be compared with equals; any value other than "1" is a car not being
     * driven.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
