package com.mirovia.chat.message.mvp.model.entity;

/**
 * Conversation information
 */
public class UnAnsweredConversation {
    /**
     * isDelete defaults to false when not set.
     */
    public String userID;
    public boolean isDelete;//Delete failed conversation
}
