/*
 * A read-only share payload with getters only; nothing is checked or defaulted, so callers see
 * null for any field never set.
 */
package com.mirovia.live.mvp.model.entity;

/**
 * What the server gives for sharing a voice-party room: the room topic and notice as title and
 * text, the host avatar as image and the web link of the room.
 */
public class LiveRoomShare {

    private String topic;
    private String content;
    private String avatar;
    private String shareUrl;

    public String getTopic() {
        return topic;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
