/*
 * Plain mutable holder for a target room id, a gift id, a user id and two int flags, each with a
 * getter and setter and no validation.
 */
package com.mirovia.chat.mvp.model.entity;

public class JumpLive {

    private String toRoomId;
    /**
     * Both flags are ints rather than booleans, and nothing here limits them to 0 or 1, so readers
     * must decide how other values are treated.
     */
    private int isJoinRoom;
    private int isOpenGiftPannel;
    private String giftId;
    private String userId;

    public String getToRoomId() {
        return this.toRoomId;
    }

    public void setToRoomId(String toRoomId) {
        this.toRoomId = toRoomId;
    }

    public void setIsJoinRoom(int isJoinRoom) {
        this.isJoinRoom = isJoinRoom;
    }

    public int getIsJoinRoom() {
        return this.isJoinRoom;
    }

    public void setIsOpenGiftPannel(int isOpenGiftPannel) {
        this.isOpenGiftPannel = isOpenGiftPannel;
    }

    public int getIsOpenGiftPannel() {
        return this.isOpenGiftPannel;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftId() {
        return this.giftId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return this.userId;
    }
}
