/*
 * Row of three strings, groupId, msgId and userId, under a long key.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class GroupWelcomeEntity {
    @Id
    public long _id;

    public String groupId;
    public String msgId;
    public String userId;
}
