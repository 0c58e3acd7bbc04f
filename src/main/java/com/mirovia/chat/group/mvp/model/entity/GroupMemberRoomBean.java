/*
 * Read-only room entry with avatar, nickname, room and owner fields. Its fields are private and it
 * has no setters, so values can only be filled by reflection, as a JSON library does.
 */
package com.mirovia.chat.group.mvp.model.entity;

public class GroupMemberRoomBean {

    private String avatar;
    private String nickname;
    private String roomId;
    private String ownerId;
    private String ownerAvatar;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }
}
