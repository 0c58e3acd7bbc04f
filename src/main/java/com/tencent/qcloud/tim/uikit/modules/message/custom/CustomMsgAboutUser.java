/*
 * Mutable pair of a user ID and the name to show for it. Neither is checked or linked, so the name
 * may not match the ID.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * A user named in an @ or private group notice: ID and nickname.
 */
public class CustomMsgAboutUser {

    private String userId;
    private String name;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
