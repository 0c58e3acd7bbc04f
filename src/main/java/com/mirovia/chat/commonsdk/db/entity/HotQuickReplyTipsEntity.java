/*
 * Plain record pairing two user ids with a long timestamp, stored through ObjectBox.
 */
package com.mirovia.chat.commonsdk.db.entity;

public class HotQuickReplyTipsEntity {
    public long _id;
    public String myUserId;
    public String toUserId;
    public long timestamp;
}
