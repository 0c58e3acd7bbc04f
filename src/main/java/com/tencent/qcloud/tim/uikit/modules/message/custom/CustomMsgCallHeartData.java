/*
 * Mutable holder for one call heartbeat. The getters return exactly what was set, so the strings
 * start null and duration starts at 0.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * Heartbeat of a running voice or video call (custom type 1118): the room and both users, and how long the call has run.
 */
public class CustomMsgCallHeartData {

    private String roomId;
    private String fromUserId;
    private String toUserId;
    /**
     * A long with no unit fixed here; an unset heartbeat reads as 0 rather than as missing.
     */
    private long duration;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
