/*
 * Holds one group member's id, avatar, nickname and role. Members count as equal by userId alone,
 * and hashCode uses the same single field, so in a HashSet two entries with the same id but
 * different names merge into one. clone gives a shallow copy.
 */
package com.mirovia.chat.message.mvp.model.entity;

import java.util.Objects;

public class GroupMember implements Cloneable {
    public String userId;
    public String userAvatar;
    public String userNickname;
    public int userRole;

    public GroupMember() {

    }

    public GroupMember(String userId, String userAvatar, String userNickname) {
        this.userId = userId;
        this.userAvatar = userAvatar;
        this.userNickname = userNickname;
    }

    public GroupMember(String userId, String userAvatar, String userNickname, int userRole) {
        this.userId = userId;
        this.userAvatar = userAvatar;
        this.userNickname = userNickname;
        this.userRole = userRole;
    }

    /**
     * Requires this.userId to be non-null, because equals is called on it; a null userId on the
     * other member just gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof GroupMember) {
            GroupMember groupMember = (GroupMember) obj;
            return this.userId.equals(groupMember.userId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId);
    }

    /**
     * Object.clone copies the fields one by one; since the class implements Cloneable, the catch
     * branch cannot run and the result is never null.
     */
    public Object clone() {
        GroupMember groupMember = null;
        try {
            groupMember = (GroupMember) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return groupMember;
    }
}
