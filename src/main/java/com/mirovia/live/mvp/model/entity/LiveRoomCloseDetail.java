/*
 * Read-only summary of a closed live room: owner details, join and gift counts, duration, follow
 * state and a block title and message. Nothing here sets the fields, so counts read 0, isFollowed
 * false and strings null when absent.
 */
package com.mirovia.live.mvp.model.entity;

public class LiveRoomCloseDetail {

    private String roomId;
    private String topic;
    private String ownerId;
    private String ownerName;
    private String ownerAvatar;
    private int joinCnt;
    private int giftNum;
    private int duration;
    private boolean isFollowed;
    /**
     * blockTitle and blockMessage are separate strings; either may be null on its own.
     */
    private String blockTitle;
    private String blockMessage;

    public String getRoomId() {
        return roomId;
    }

    public String getTopic() {
        return topic;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public int getJoinCnt() {
        return joinCnt;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isFollowed() {
        return isFollowed;
    }

    public String getBlockTitle() {
        return blockTitle;
    }

    public String getBlockMessage() {
        return blockMessage;
    }
}
