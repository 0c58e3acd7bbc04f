/*
 * Holds the month-card offer that GoldRechargeActivity turns into a grid item while isBuy is 0.
 * The activity parses id and price to int and double, so both must arrive as numeric text for that
 * conversion to succeed.
 */
package com.mirovia.chat.user.mvp.model.entity;

/**
 * The gold month card offer (/gold-monthly/list).
 */
public class GoldMonthCard {
    private String id;
    private String price;
    /**
     * golds becomes the grid item's golds, and dayGolds fills the daily text shown under the card.
     */
    private int golds;
    private int dayGolds;
    /**
     * 0 means not bought, and only then does the activity offer the card.
     */
    private int isBuy;
    private String expireTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getGolds() {
        return golds;
    }

    public void setGolds(int golds) {
        this.golds = golds;
    }

    public int getDayGolds() {
        return dayGolds;
    }

    public void setDayGolds(int dayGolds) {
        this.dayGolds = dayGolds;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
