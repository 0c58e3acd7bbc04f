/*
 * ObjectBox entity linking the current user and a chat partner to the feed id of the current chat
 * content, keyed by _id.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class ChatDetailEntity {

    @Id
    public long _id;
    /*
     * 当前用户id
     */
    public String selfUserId;

    /*
     * 聊天对方id
     */
    public String otherUserId;

    /*
     * 当前聊天内容的 feedId
     */
    public String lastFeedId;


}
