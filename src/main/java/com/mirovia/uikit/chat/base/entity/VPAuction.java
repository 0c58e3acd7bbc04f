/*
 * Holds the state of one auction session: status, the message, days and gift fields, the bid
 * amount and counts, the sender and receiver identities, and seat info for a host, a guest and a
 * list of bidders. Setters come in two styles. Those for status, content, days, gift id, name and
 * image, host, guest and bidder return this and chain. Those for sessionId, giftCoin, amount, the
 * counts and the user fields return void. A chain therefore has to end before any void setter,
 * e.g. a.setStatus(s).setHost(h); a.setAmount(x);
 */
package com.mirovia.uikit.chat.base.entity;

import com.mirovia.uikit.chat.layout.seat.adapter.MikeSeatInfo;

import java.util.List;

public class VPAuction {
    private String sessionId;
    /**
     * Any string is stored; nothing checks it against VPAuctionStatus.
     */
    private String status;
    private String content;             //拍下时填写留言内容
    private String days;                //拍下天数
    private String giftId;              //礼物ID
    private String giftName;            //礼物名称
    private String giftImg;             //礼物缩略图
    /**
     * Unlike BiddingProcess.getGiftPrice, getGiftCoin returns this raw, so it may be null or
     * empty.
     */
    private String giftCoin;            //礼物价值（金贝数）
    /**
     * Bid kept as text; no numeric parsing or comparison with giftCoin happens here.
     */
    private String amount;              //出价
    private String numOfAuctions;
    private String fromUserId;
    private String fromUserAvatar;
    private String fromUserNickname;
    private String toUserId;
    private String toUserAvatar;
    private String toUserNickname;
    /**
     * An int, unlike the string count in numOfAuctions; it reads 0 until set.
     */
    private int myNumOfAuctions;        //“我”参与了多少次拍下活动

    /**
     * host and guest are separate fields here, whereas VPImBody reads either key into a single
     * host field.
     */
    private MikeSeatInfo host;
    private MikeSeatInfo guest;
    /**
     * Stored and returned by reference, not copied, so a caller that edits the list from getBidder
     * changes this object's list. It is null until setBidder is called.
     */
    private List<MikeSeatInfo> bidder;

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }

    public String getDays() {
        return days;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public MikeSeatInfo getHost() {
        return host;
    }

    public MikeSeatInfo getGuest() {
        return guest;
    }

    public List<MikeSeatInfo> getBidder() {
        return bidder;
    }

    public VPAuction setStatus(String status) {
        this.status = status;
        return this;
    }

    public VPAuction setContent(String content) {
        this.content = content;
        return this;
    }

    public VPAuction setDays(String days) {
        this.days = days;
        return this;
    }

    public VPAuction setGiftId(String giftId) {
        this.giftId = giftId;
        return this;
    }

    public VPAuction setGiftName(String giftName) {
        this.giftName = giftName;
        return this;
    }

    public VPAuction setGiftImg(String giftImg) {
        this.giftImg = giftImg;
        return this;
    }

    public VPAuction setHost(MikeSeatInfo host) {
        this.host = host;
        return this;
    }

    public VPAuction setGuest(MikeSeatInfo guest) {
        this.guest = guest;
        return this;
    }

    public VPAuction setBidder(List<MikeSeatInfo> bidder) {
        this.bidder = bidder;
        return this;
    }

    public String getGiftCoin() {
        return giftCoin;
    }

    public void setGiftCoin(String giftCoin) {
        this.giftCoin = giftCoin;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNumOfAuctions() {
        return numOfAuctions;
    }

    public void setNumOfAuctions(String numOfAuctions) {
        this.numOfAuctions = numOfAuctions;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public void setFromUserAvatar(String fromUserAvatar) {
        this.fromUserAvatar = fromUserAvatar;
    }

    public String getFromUserNickname() {
        return fromUserNickname;
    }

    public void setFromUserNickname(String fromUserNickname) {
        this.fromUserNickname = fromUserNickname;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserAvatar() {
        return toUserAvatar;
    }

    public void setToUserAvatar(String toUserAvatar) {
        this.toUserAvatar = toUserAvatar;
    }

    public String getToUserNickname() {
        return toUserNickname;
    }

    public void setToUserNickname(String toUserNickname) {
        this.toUserNickname = toUserNickname;
    }

    public int getMyNumOfAuctions() {
        return myNumOfAuctions;
    }

    public void setMyNumOfAuctions(int myNumOfAuctions) {
        this.myNumOfAuctions = myNumOfAuctions;
    }

}
