/*
 * Plain mutable holder of one wall entry with getters and setters and no checks. The sender
 * carries a nickname and an avatar, the receiver only a nickname, and the gift is given by name,
 * not by id.
 */
package com.mirovia.chat.commonsdk.model;

/**
 * An entry of the home gift wall: who sent which gift, how many, to whom, and whether it locks the wall.
 */
public class GiftWallBean {

    private String fromUserNickname;
    private String fromUserAvatar;
    private String toUserNickname;
    private String giftName;
    /**
     * Starts at 0 and is stored as given, so zero or negative values are kept.
     */
    private int count;
    /**
     * False until set.
     */
    private boolean lockScreen;

    public String getFromUserNickname() {
        return fromUserNickname;
    }

    public void setFromUserNickname(String fromUserNickname) {
        this.fromUserNickname = fromUserNickname;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public void setFromUserAvatar(String fromUserAvatar) {
        this.fromUserAvatar = fromUserAvatar;
    }

    public String getToUserNickname() {
        return toUserNickname;
    }

    public void setToUserNickname(String toUserNickname) {
        this.toUserNickname = toUserNickname;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isLockScreen() {
        return lockScreen;
    }

    public void setLockScreen(boolean lockScreen) {
        this.lockScreen = lockScreen;
    }
}
