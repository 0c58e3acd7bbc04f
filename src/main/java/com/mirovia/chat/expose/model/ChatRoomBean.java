/*
 * Serializable description of a group chat, holding its name, ID, face image URL and a count num,
 * with plain getters and setters.
 */
package com.mirovia.chat.expose.model;

import java.io.Serializable;

/**
 * Every field is a String or int, so instances serialize without extra handling.
 */
public class ChatRoomBean implements Serializable {

    private String groupName;// 群名称
    private String groupID;// 群Id
    private String faceUrl;
    private int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
