/*
 * A plain holder filled and read through its accessors, with no checks or conversions. Each
 * instance names exactly one receiver, so a draw for several receivers needs one bean per
 * receiver.
 */
package com.mirovia.chat.message.mvp.model.entity;

/**
 * One gift drawn from a blind box (or sent as a single gift) for one receiver: the screens send
 * each of them as its own gift message.
 */
public class BoxGiftBean {

    private String giftId;
    private String giftName;
    /**
     * The gift's image and its second picture field are both stored as given; a getter returns
     * null when nothing was set.
     */
    private String giftImg;
    private String giftSvg;
    /**
     * The play count is an int, unlike the coin value and gift count below.
     */
    private int giftPlayNum;
    /**
     * The coin value and gift count are kept as text, so any arithmetic on them needs parsing
     * first, and a non-numeric value would fail there.
     */
    private String giftCoin;
    private String giftNum;
    /**
     * The receiver's id, name and avatar travel with the gift, so a message can be built from this
     * bean alone without another user lookup.
     */
    private String toUserId;
    private String toUserName;
    private String toUserAvatar;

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

    public String getGiftSvg() {
        return giftSvg;
    }

    public void setGiftSvg(String giftSvg) {
        this.giftSvg = giftSvg;
    }

    public int getGiftPlayNum() {
        return giftPlayNum;
    }

    public void setGiftPlayNum(int giftPlayNum) {
        this.giftPlayNum = giftPlayNum;
    }

    public String getGiftCoin() {
        return giftCoin;
    }

    public void setGiftCoin(String giftCoin) {
        this.giftCoin = giftCoin;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToUserAvatar() {
        return toUserAvatar;
    }

    public void setToUserAvatar(String toUserAvatar) {
        this.toUserAvatar = toUserAvatar;
    }
}
