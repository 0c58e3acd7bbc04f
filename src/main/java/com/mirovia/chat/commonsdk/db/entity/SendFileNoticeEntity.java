/*
 * ObjectBox entity holding one user id under a store-assigned _id key.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class SendFileNoticeEntity {

    @Id
    public long _id;
    public String userId;
}
