/*
 * Carries one bidding record between two users: the sender's and receiver's id, avatar and
 * nickname, a description and status, and the message, days, gift, price, count and bid values.
 * All of these are strings. Every setter returns this, so a record can be built in one chain, for
 * example new BiddingProcess().setSessionId(id).setAmount(a). Only getGiftPrice changes what it
 * returns. Every other getter hands back the stored value, which is null if it was never set.
 */
package com.mirovia.uikit.chat.base.entity;

import android.text.TextUtils;

public class BiddingProcess {
    private String sessionId;
    private String fromUserId;
    private String fromUserAvatar;
    private String fromUserNickname;

    private String toUserId;
    private String toUserAvatar;
    private String toUserNickname;
    private String desc;
    /**
     * Stored as given; nothing here checks it against the VPAuctionStatus constants, which hold
     * the same PENDING and BIDDING strings.
     */
    private String auctionStatus;       //PENDING,BIDDING

    private String content;         //拍下时的留言
    private String days;            //拍下有效天数
    private String giftName;        //礼物名称
    private String giftImg;         //礼物缩略图
    private String giftPrice;       //礼物金贝数
    private String numOfAuctions;   //共拍下次数
    /**
     * Kept as text like the other numeric fields; no parsing or range check happens in this class.
     */
    private String amount;          //出价

    /**
     * Returns this so calls can be chained; every setter in the class follows the same pattern.
     */
    public BiddingProcess setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Substitutes "0" when the price is null or empty, since TextUtils.isEmpty covers both: null
     * gives "0", "" gives "0", and "25" gives "25". The field keeps its raw value, so the default
     * is applied on each read only.
     */
    public String getGiftPrice() {
        return TextUtils.isEmpty(giftPrice) ? "0" : giftPrice;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public BiddingProcess setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
        return this;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public BiddingProcess setFromUserAvatar(String fromUserAvatar) {
        this.fromUserAvatar = fromUserAvatar;
        return this;
    }

    public String getFromUserNickname() {
        return fromUserNickname;
    }

    public BiddingProcess setFromUserNickname(String fromUserNickname) {
        this.fromUserNickname = fromUserNickname;
        return this;
    }

    public String getToUserId() {
        return toUserId;
    }

    public BiddingProcess setToUserId(String toUserId) {
        this.toUserId = toUserId;
        return this;
    }

    public String getToUserAvatar() {
        return toUserAvatar;
    }

    public BiddingProcess setToUserAvatar(String toUserAvatar) {
        this.toUserAvatar = toUserAvatar;
        return this;
    }

    public String getToUserNickname() {
        return toUserNickname;
    }

    public BiddingProcess setToUserNickname(String toUserNickname) {
        this.toUserNickname = toUserNickname;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public BiddingProcess setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getAuctionStatus() {
        return auctionStatus;
    }

    public BiddingProcess setAuctionStatus(String auctionStatus) {
        this.auctionStatus = auctionStatus;
        return this;
    }

    public String getContent() {
        return content;
    }

    public BiddingProcess setContent(String content) {
        this.content = content;
        return this;
    }

    public String getDays() {
        return days;
    }

    public BiddingProcess setDays(String days) {
        this.days = days;
        return this;
    }

    public String getGiftName() {
        return giftName;
    }

    public BiddingProcess setGiftName(String giftName) {
        this.giftName = giftName;
        return this;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public BiddingProcess setGiftImg(String giftImg) {
        this.giftImg = giftImg;
        return this;
    }

    /**
     * Stores the raw value, including null or an empty string; the fallback to "0" lives only in
     * getGiftPrice.
     */
    public BiddingProcess setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
        return this;
    }

    public String getNumOfAuctions() {
        return numOfAuctions;
    }

    public BiddingProcess setNumOfAuctions(String numOfAuctions) {
        this.numOfAuctions = numOfAuctions;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public BiddingProcess setAmount(String amount) {
        this.amount = amount;
        return this;
    }
}
