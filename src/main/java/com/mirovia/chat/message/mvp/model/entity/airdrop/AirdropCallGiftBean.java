/*
 * Plain holder for one gift of an airdrop batch, with getters and setters only, so every field
 * stays null or 0 until something sets it.
 */
package com.mirovia.chat.message.mvp.model.entity.airdrop;

/**
 * One gift of an airdrop batch: its picture and how many of it the batch holds.
 */
public class AirdropCallGiftBean {

    private String giftId;
    private String giftName;
    private String giftImg;
    /**
     * Left at 0 when no count is set, since an int field cannot be null; nothing here checks that
     * the count is positive.
     */
    private int giftNum;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }
}
