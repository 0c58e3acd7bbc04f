/*
 * Pairs a user id with an online flag; the fields have no setters.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ConversationOnlineBean {

    boolean onLine;
    String userId;

    public String getUserId() {
        return userId;
    }

    public boolean isOnline() {
        return onLine;
    }
}
