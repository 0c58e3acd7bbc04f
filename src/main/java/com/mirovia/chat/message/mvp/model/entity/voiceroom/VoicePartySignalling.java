/*
 * Read-only carrier for a voice-room signal: a type code, the room and seat it concerns, a target
 * user, and the room owner's id, name and avatar. It has only getters, so its values are set
 * outside this class.
 */
package com.mirovia.chat.message.mvp.model.entity.voiceroom;

public class VoicePartySignalling {
    private int type;
    private String roomId;
    private int seatNum;
    private String seatType;
    private String targetUserId;//目标id
    private String ownerId;     //房主id
    private String ownerName;   //房主姓名
    private String ownerAvatar; //房主头像

    public int getType() {
        return type;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public String getTargetUserId() {
        return targetUserId;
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

    public String getSeatType() {
        return seatType;
    }
}
