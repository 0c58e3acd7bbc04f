/*
 * Holds the live state of one seal between the server answer and the buy-or-use step, storing
 * values without checking them. Price and display duration are kept as the text received, so any
 * reader that needs numbers must parse them itself. backpackId stays null unless it is set on
 * purpose.
 */
package com.mirovia.chat.message.mvp.model.entity.imconfig;

/**
 * The current state of a seal ("/spring/friend/seal_realtime_info") before it is bought or used:
 * its look, its price now and how long it lasts. {@link #backpackId} is not sent by the server;
 * the presenter copies it in when the seal comes from the backpack.
 */
public class SealRealTimeInfoBean {

    /** "0" for a seal with a custom name. */
    private String sealId;
    private String sealName;
    /** 1: the seal takes a custom name. */
    private int type;
    private String bgImg;
    private String logo;
    /**
     * Color kept as text in whatever format the server sends; nothing here parses or checks it.
     */
    private String textColor;
    private String displayDuration;
    /**
     * Passed back through getRealtimePrice exactly as stored, so a blank or non-numeric price
     * reaches the reader unchanged.
     */
    private String realtimePrice;
    /**
     * Null for a seal that did not come from the backpack, because only an explicit setBackpackId
     * call fills it.
     */
    private String backpackId;

    public String getSealId() {
        return sealId;
    }

    public void setSealId(String sealId) {
        this.sealId = sealId;
    }

    public String getSealName() {
        return sealName;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getDisplayDuration() {
        return displayDuration;
    }

    public void setDisplayDuration(String displayDuration) {
        this.displayDuration = displayDuration;
    }

    public String getRealtimePrice() {
        return realtimePrice;
    }

    public void setRealtimePrice(String realtimePrice) {
        this.realtimePrice = realtimePrice;
    }

    public String getBackpackId() {
        return backpackId;
    }

    public void setBackpackId(String backpackId) {
        this.backpackId = backpackId;
    }
}
