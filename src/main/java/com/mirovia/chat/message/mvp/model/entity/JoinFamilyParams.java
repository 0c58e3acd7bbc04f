/*
 * A plain holder read by the notice display; no field is checked, so a missing groupId leaves
 * nothing to open.
 */
package com.mirovia.chat.message.mvp.model.entity;

/**
 * The family (group) a user has just joined, as carried by the "joined a family" IM notice: the
 * group to open, its picture, the notice text and whether the join task is already done.
 */
public class JoinFamilyParams {

    private String groupId;
    private String groupName;
    /**
     * The picture shown beside the group name in the notice.
     */
    private String groupImg;
    private String content;
    /** 1: the join task is done (the notice offers "go to see"), otherwise its reward waits. */
    private int taskStatus;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupImg() {
        return groupImg;
    }

    public void setGroupImg(String groupImg) {
        this.groupImg = groupImg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }
}
