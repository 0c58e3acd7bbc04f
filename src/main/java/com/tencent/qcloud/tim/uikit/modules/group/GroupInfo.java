/*
 * Holds a group's display data on top of ChatInfo, with the conversation type fixed to group.
 */
package com.tencent.qcloud.tim.uikit.modules.group;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * A group chat: the ChatInfo of a group plus its name, notice, owner and the app's group type
 * ("1", "2", ...).
 */
public class GroupInfo extends ChatInfo {

    /**
     * These are plain holders with no checks; they stay null (memberCount 0) until their setters
     * are called.
     */
    private String groupName;
    private String groupType;
    private String notice;
    private String owner;
    private int memberCount;

    /**
     * Each instance gets the V2TIM_GROUP type at construction, so callers need not set it.
     */
    public GroupInfo() {
        setType(V2TIMConversation.V2TIM_GROUP);
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }
}
