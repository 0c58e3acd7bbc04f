/*
 * Holds five strings with plain getters and setters. Nothing is parsed, so price stays text and
 * callers convert it themselves.
 */
package com.mirovia.chat.user.di.module.entity;

/**
 * Details of a car (/cars/info).
 */
public class CarInfoBean {
    private String id;
    private String name;
    private String img;
    /**
     * Stored as given next to img; this class neither loads nor checks it.
     */
    private String svga;
    private String price;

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

    public String getSvga() {
        return svga;
    }

    public void setSvga(String svga) {
        this.svga = svga;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
