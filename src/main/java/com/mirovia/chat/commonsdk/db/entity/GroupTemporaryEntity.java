/*
 * Row pairing a groupId string with one userIds string, under a long key.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class GroupTemporaryEntity {
    @Id
    public long _id;

    public String groupId;
    public String userIds;
}
