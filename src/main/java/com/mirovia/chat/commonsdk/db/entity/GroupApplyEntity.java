/*
 * Row of two strings, groupId and userId, under a long key.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class GroupApplyEntity {
    @Id
    public long _id;

    public String groupId;
    public String userId;
}
