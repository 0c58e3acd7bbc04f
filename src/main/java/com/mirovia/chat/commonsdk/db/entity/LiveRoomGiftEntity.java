/*
 * Record of one gift sent in a live room: sender, receiver and gift details plus a timestamp, all
 * held as strings except id and timestamp. Objects come only from build(), and each setter but
 * setId returns this so fields can be set in a chain; LiveRoomGiftEntityCursor reads the fields
 * through the getters and writes the store's id back through setId. Sorting uses the timestamp,
 * newest first.
 */
package com.mirovia.chat.commonsdk.db.entity;

public class LiveRoomGiftEntity implements Comparable<LiveRoomGiftEntity> {
    private long id;
    private String roomId;//房间ID
    private String senderId;//发送人ID
    private String senderName;//发送人姓名
    private String senderAvatar;//发送人头像

    /**
     * 接收人信息
     */
    private String receiverId;
    private String receiverName;
    private String receiverAvatar;

    /**
     * 礼物信息
     */
    private String giftName;//礼物名
    private String giftIcon;//礼物图标
    /**
     * Count and price are stored as text, so a non-numeric value is accepted as is.
     */
    private String giftCount;//礼物数量
    private String giftPrice;//礼物价格
    private long timestamp;//时间戳

    /**
     * Sole way to create an instance from outside, since the constructor is private; every field
     * starts null or 0.
     */
    public static LiveRoomGiftEntity build() {
        return new LiveRoomGiftEntity();
    }

    private LiveRoomGiftEntity() {
    }

    /**
     * Returns void, unlike the other setters, so it can't be chained; the cursor calls it to store
     * the assigned id.
     */
    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return this.id;
    }

    public String getRoomId() {
        return roomId;
    }

    public LiveRoomGiftEntity setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public String getSenderId() {
        return senderId;
    }

    public LiveRoomGiftEntity setSenderId(String senderId) {
        this.senderId = senderId;
        return this;
    }

    public String getSenderName() {
        return senderName;
    }

    public LiveRoomGiftEntity setSenderName(String senderName) {
        this.senderName = senderName;
        return this;
    }

    public String getSenderAvatar() {
        return senderAvatar;
    }

    public LiveRoomGiftEntity setSenderAvatar(String senderAvatar) {
        this.senderAvatar = senderAvatar;
        return this;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public LiveRoomGiftEntity setReceiverId(String receiverId) {
        this.receiverId = receiverId;
        return this;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public LiveRoomGiftEntity setReceiverName(String receiverName) {
        this.receiverName = receiverName;
        return this;
    }

    public String getReceiverAvatar() {
        return receiverAvatar;
    }

    public LiveRoomGiftEntity setReceiverAvatar(String receiverAvatar) {
        this.receiverAvatar = receiverAvatar;
        return this;
    }

    public String getGiftName() {
        return giftName;
    }

    public LiveRoomGiftEntity setGiftName(String giftName) {
        this.giftName = giftName;
        return this;
    }

    public LiveRoomGiftEntity setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
        return this;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public LiveRoomGiftEntity setGiftCount(String giftCount) {
        this.giftCount = giftCount;
        return this;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public LiveRoomGiftEntity setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
        return this;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public LiveRoomGiftEntity setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * Orders by descending timestamp by comparing the other object's timestamp to this one: with
     * this at 100 and o at 200 the result is 1, so this sorts after o and newer gifts come first.
     * Equal timestamps compare as 0.
     */
    @Override
    public int compareTo(LiveRoomGiftEntity o) {
        return Long.compare(o.getTimestamp(), this.timestamp);
    }
}
