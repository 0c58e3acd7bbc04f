/*
 * Serializable base room record holding the room id, token and owner id, plus the push stream id
 * and token. Each setter returns this, so calls can chain.
 */
package com.mirovia.chat.zegoliveroomlibs.base.entity;

import java.io.Serializable;

public class RoomInfo implements Serializable {
    private String roomId;
    private String roomToken;
    private String roomOwnerId;
    //push stream info
    private String streamId;
    private String pushStreamToken;

    public String getRoomId() {
        return roomId;
    }

    /**
     * Returns RoomInfo, not the subclass. Chaining on a CallRoomInfo therefore needs a cast before
     * any CallRoomInfo-only method can be called.
     */
    public RoomInfo setRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public RoomInfo setRoomToken(String roomToken) {
        this.roomToken = roomToken;
        return this;
    }

    public String getRoomOwnerId() {
        return roomOwnerId;
    }

    public RoomInfo setRoomOwnerId(String roomOwnerId) {
        this.roomOwnerId = roomOwnerId;
        return this;
    }

    public String getStreamId() {
        return streamId;
    }

    public RoomInfo setStreamId(String streamId) {
        this.streamId = streamId;
        return this;
    }

    public String getPushStreamToken() {
        return pushStreamToken;
    }

    public RoomInfo setPushStreamToken(String pushStreamToken) {
        this.pushStreamToken = pushStreamToken;
        return this;
    }
}
