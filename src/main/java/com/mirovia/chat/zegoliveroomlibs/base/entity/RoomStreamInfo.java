/*
 * Mutable record for one stream, holding its id, the owning user, a playing flag, and mic and
 * camera switches.
 */
package com.mirovia.chat.zegoliveroomlibs.base.entity;

public class RoomStreamInfo {
    private String streamId;
    private String userId;
    private boolean isPlaying;
    /**
     * Mic and camera start enabled, and isPlaying starts false.
     */
    private boolean enableMike = true;
    private boolean enableCamera = true;

    public RoomStreamInfo setStreamId(String streamId) {
        this.streamId = streamId;
        return this;
    }

    public RoomStreamInfo setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getUserId() {
        return userId;
    }

    public RoomStreamInfo setIsPlay(boolean isPlaying) {
        this.isPlaying = isPlaying;
        return this;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    /**
     * The id, user and play setters can be chained, but the camera and mic setters return void and
     * cannot.
     */
    public void setEnableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
    }

    public boolean isEnableCamera() {
        return enableCamera;
    }

    public void setEnableMike(boolean enableMike) {
        this.enableMike = enableMike;
    }

    public boolean isEnableMike() {
        return enableMike;
    }
}
