/*
 * Read-only room summary. Only ownerAvatar has a setter, so the other fields can only be filled by
 * reflection, as a JSON library does.
 */
package com.mirovia.chat.group.mvp.model.entity;

import java.util.List;

public class GroupRoomBean {

    private String roomId;
    private String groupName;
    private Integer onlineCnt;
    private String topic;
    private String ownerId;
    private String theme;
    private String icon;
    private List<String> avatarList;
    private String ownerAvatar;

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getTheme() {
        return theme;
    }

    public String getTopic() {
        return topic;
    }

    /**
     * The Integer is null when the count was never set. Unboxing it into an int then throws
     * NullPointerException.
     */
    public Integer getOnlineCnt() {
        return onlineCnt;
    }

    /**
     * Returned as stored, so it may be null.
     */
    public List<String> getAvatarList() {
        return avatarList;
    }

    public String getIcon() {
        return icon;
    }
}
