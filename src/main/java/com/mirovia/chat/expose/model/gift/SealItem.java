/*
 * Holds one seal as the server describes it: an id, a title, an icon reference and a price, all
 * kept as strings. Being Serializable, a whole SealItem can be put into an Intent extra or Bundle
 * and read back unchanged.
 */
package com.mirovia.chat.expose.model.gift;

import java.io.Serializable;

/**
 * An official seal (stamp) that can be put on a message, with its price in gold.
 */
public class SealItem implements Serializable {

    private String id;
    private String title;
    private String icon;
    /**
     * Text, not a number: callers must parse it before any arithmetic, and priceSuffix is shown
     * after it.
     */
    private String price;
    private String priceSuffix;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceSuffix() {
        return priceSuffix;
    }

    public void setPriceSuffix(String priceSuffix) {
        this.priceSuffix = priceSuffix;
    }
}
