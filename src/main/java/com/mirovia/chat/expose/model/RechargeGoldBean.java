/*
 * Describes one purchasable gold package as private fields with getters and setters and no logic.
 * Every field is a primitive or a String, so Java serialization covers the whole bean.
 */
package com.mirovia.chat.expose.model;

import java.io.Serializable;

/**
 * A gold package of the recharge list: its id, gold amount, bonus gold, price and label.
 */
public class RechargeGoldBean implements Serializable {

    private int id;
    private int golds;
    private int give_golds;
    /**
     * A double price is binary floating point, so 0.1 + 0.2 gives 0.30000000000000004; round or
     * format it before showing or comparing it.
     */
    private double price;
    /**
     * Like the other int fields, this reads 0 when the source never set it.
     */
    private int best;
    private String content;
    private String img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGolds() {
        return golds;
    }

    public void setGolds(int golds) {
        this.golds = golds;
    }

    public int getGive_golds() {
        return give_golds;
    }

    public void setGive_golds(int give_golds) {
        this.give_golds = give_golds;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getBest() {
        return best;
    }

    public void setBest(int best) {
        this.best = best;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
