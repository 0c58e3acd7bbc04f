/*
 * Holds five strings with plain getters and setters and no parsing, so newPrice arrives as text.
 */
package com.mirovia.chat.user.di.module.entity;

/**
 * A car on sale (/cars/list); type "1", "2" or "3" is its group in the shop.
 */
public class CarListBean {
    private String id;
    private String name;
    private String img;
    private String newPrice;
    /**
     * A String, so it must be compared with equals rather than ==. Any value outside the three
     * groups is kept unchanged.
     */
    private String type;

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

    public String getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
