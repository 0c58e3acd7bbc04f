/*
 * Holds the id and name of the newly opened temporary group; both are null when the answer leaves
 * them out.
 */
package com.mirovia.chat.mvp.model.entity.temporary;

/**
 * Answer of /spring/temporary/create: the temporary group chat the server opened, which the main
 * screen then enters.
 */
public class TemporaryCreateBean {

    private String groupId;
    private String groupName;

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
}
