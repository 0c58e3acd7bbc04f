/*
 * Holds one group entry as private fields with plain getters and setters; other code fills it and
 * reads it back, and nothing here checks, derives or links values. Java serialization covers the
 * whole bean because every field is a String or an int.
 */
package com.mirovia.chat.expose.model;

import java.io.Serializable;

/**
 * A group the user recently visited or belongs to ({@code type} "member" = the user's own group), with its online count, rank and unread @-mentions.
 */
public class RecentVisitorGroupBean implements Serializable {

    private String groupId;
    /**
     * A String code, so callers match it with equals on text rather than with an int comparison;
     * it is null when never set.
     */
    private String type;
    private String name;
    private String faceUrl;
    private int onlineNums;
    private int rank;
    private int atMsgNums;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getOnlineNums() {
        return onlineNums;
    }

    public void setOnlineNums(int onlineNums) {
        this.onlineNums = onlineNums;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getAtMsgNums() {
        return atMsgNums;
    }

    public void setAtMsgNums(int atMsgNums) {
        this.atMsgNums = atMsgNums;
    }
}
