/*
 * Carries the seat-up check answer to the caller that then publishes on the seat; it has no logic,
 * so seatNum is 0 and the three strings are null until set.
 */
package com.mirovia.chat.message.mvp.model.entity.voiceroom;

/**
 * The answer of the seat-up check of a voice room ("/spring/chat-room/vp/seat_up_check"): the seat
 * taken and the stream to publish on it, with its push and pull tokens.
 */
public class VoiceRoomOnCheck {

    /**
     * 0 when the answer had no seat number, since an int cannot be null.
     */
    private int seatNum;
    private String streamId;
    private String pushStreamToken;
    private String pullStreamToken;

    public int getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public String getPushStreamToken() {
        return pushStreamToken;
    }

    public void setPushStreamToken(String pushStreamToken) {
        this.pushStreamToken = pushStreamToken;
    }

    public String getPullStreamToken() {
        return pullStreamToken;
    }

    public void setPullStreamToken(String pullStreamToken) {
        this.pullStreamToken = pullStreamToken;
    }
}
