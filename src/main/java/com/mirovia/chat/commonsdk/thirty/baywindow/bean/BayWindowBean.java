/*
 * Holds the data for one item that BayWindowHelper queues and passes to its view's setData. It has
 * seventeen private fields, each with a getter and a setter, plus a toString that
 * BayWindowHelper.addData writes to the log.
 */
package com.mirovia.chat.commonsdk.thirty.baywindow.bean;

/**
 * Has only the implicit no-argument constructor, so every value is filled in through the setters,
 * which store what they are given without checks.
 */
public class BayWindowBean {


    /**
     * avatar : string
     * createAt : 0
     * customType : 0
     * giftID : 0
     * img : string
     * level : 0
     * nickName : string
     * num : 2
     * oldTime : 0
     * reviceUserVoiceRoom : false
     * sendUserVoiceRoom : false
     * title : string
     * toAvatar : string
     * toNickName : string
     * toUserID : string
     * totalCoin : 0
     * userID : string
     */

    private String avatar;
    /**
     * Until set, the String fields hold null, the int fields 0 and the two booleans false,
     * matching the zero and false samples in the comment above.
     */
    private int createAt;
    private int customType;
    private int giftID;
    private String img;
    private int level;
    private String nickName;
    private int num;
    private int oldTime;
    private boolean reviceUserVoiceRoom;
    private boolean sendUserVoiceRoom;
    private String title;
    private String toAvatar;
    private String toNickName;
    private String toUserID;
    private int totalCoin;
    private String userID;

    /**
     * Each getter returns the stored value as it is, null included, and each setter overwrites it.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCreateAt() {
        return createAt;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public int getCustomType() {
        return customType;
    }

    public void setCustomType(int customType) {
        this.customType = customType;
    }

    public int getGiftID() {
        return giftID;
    }

    public void setGiftID(int giftID) {
        this.giftID = giftID;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getOldTime() {
        return oldTime;
    }

    public void setOldTime(int oldTime) {
        this.oldTime = oldTime;
    }

    /**
     * The two boolean properties use the is prefix for their getters, e.g. isReviceUserVoiceRoom,
     * while all other fields use get.
     */
    public boolean isReviceUserVoiceRoom() {
        return reviceUserVoiceRoom;
    }

    public void setReviceUserVoiceRoom(boolean reviceUserVoiceRoom) {
        this.reviceUserVoiceRoom = reviceUserVoiceRoom;
    }

    public boolean isSendUserVoiceRoom() {
        return sendUserVoiceRoom;
    }

    public void setSendUserVoiceRoom(boolean sendUserVoiceRoom) {
        this.sendUserVoiceRoom = sendUserVoiceRoom;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToAvatar() {
        return toAvatar;
    }

    public void setToAvatar(String toAvatar) {
        this.toAvatar = toAvatar;
    }

    public String getToNickName() {
        return toNickName;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public String getToUserID() {
        return toUserID;
    }

    public void setToUserID(String toUserID) {
        this.toUserID = toUserID;
    }

    public int getTotalCoin() {
        return totalCoin;
    }

    public void setTotalCoin(int totalCoin) {
        this.totalCoin = totalCoin;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * Each String field is wrapped in single quotes, so an unset one prints as 'null' and an empty
     * one as ''; ints and booleans print bare, in the same order as the fields are declared.
     */
    @Override
    public String toString() {
        return "BayWindowBean{" +
                "avatar='" + avatar + '\'' +
                ", createAt=" + createAt +
                ", customType=" + customType +
                ", giftID=" + giftID +
                ", img='" + img + '\'' +
                ", level=" + level +
                ", nickName='" + nickName + '\'' +
                ", num=" + num +
                ", oldTime=" + oldTime +
                ", reviceUserVoiceRoom=" + reviceUserVoiceRoom +
                ", sendUserVoiceRoom=" + sendUserVoiceRoom +
                ", title='" + title + '\'' +
                ", toAvatar='" + toAvatar + '\'' +
                ", toNickName='" + toNickName + '\'' +
                ", toUserID='" + toUserID + '\'' +
                ", totalCoin=" + totalCoin +
                ", userID='" + userID + '\'' +
                '}';
    }
}
