/*
 * Plain ObjectBox entity whose public fields map onto the PickupListEntity properties that
 * MyObjectBox declares, keyed by the long _id.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class PickupListEntity {
    @Id
    public long _id;
    public String myUserId;
    public String userId;
    public String userNickname;
    public String userAvatar;

    public PickupListEntity() {

    }

    /**
     * Leaves _id at 0, so ObjectBox assigns a new key when the object is put.
     */
    public PickupListEntity(String myUserId, String userId, String userNickname, String userAvatar) {
        this.myUserId = myUserId;
        this.userId = userId;
        this.userNickname = userNickname;
        this.userAvatar = userAvatar;
    }
}
