/*
 * One chat history entry in public fields, with no accessors or logic.
 */
package com.mirovia.chat.message.mvp.model.entity;

public class ChatHistoryBean {
    public String content;
    public long date;
    public String from;
    public int status;
    public String type;
    public String userId;
}
