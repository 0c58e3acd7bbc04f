/*
 * Holds one record with both a cash amount and a gold amount. Only one of the two matters, and
 * type decides which.
 */
package com.mirovia.chat.user.di.module.entity;

/**
 * A points conversion record (/point/change-log): type 1 is cash, otherwise gold.
 */
public class IntegralTransRecordBean {
    /**
     * Only 1 means cash; every other value, including the unset default 0, falls into the gold
     * case.
     */
    private int type;
    /**
     * Cash side of the record, kept as text.
     */
    private String price;
    /**
     * Gold side of the record, also text here, whereas the package type holds gold as an int.
     */
    private String gold;
    private String point;
    /**
     * Raw timestamp text, not parsed here.
     */
    private String created_at;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
