/*
 * Holds three prices as strings with no parsing or range checks. Each stays null until its setter
 * runs, so an unset price reads as null rather than zero.
 */
package com.mirovia.chat.user.di.module.entity;

/**
 * The user's call and message prices (/user/cost-config).
 */
public class ChargeSetBean {
    private String voicePrice;
    private String videoPrice;
    private String msgPrice;

    public String getVoicePrice() {
        return voicePrice;
    }

    public void setVoicePrice(String voicePrice) {
        this.voicePrice = voicePrice;
    }

    public String getVideoPrice() {
        return videoPrice;
    }

    public void setVideoPrice(String videoPrice) {
        this.videoPrice = videoPrice;
    }

    public String getMsgPrice() {
        return msgPrice;
    }

    public void setMsgPrice(String msgPrice) {
        this.msgPrice = msgPrice;
    }
}
