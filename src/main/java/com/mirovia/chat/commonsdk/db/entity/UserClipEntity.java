/*
 * ObjectBox entity row pairing myUserId with userId, with a flag for direction and a flag for
 * whether the popup was already shown; toString prints every field.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class UserClipEntity {

    /**
     * Zero marks an object not yet stored; ObjectBox assigns the id on put.
     */
    @Id
    public long _id;
    public String myUserId;
    public String userId;
    public boolean isOut;// 收发人

    public boolean hasShowPop;//是否弹过操盘手弹窗

    @Override
    public String toString() {
        return "UserClipEntity{" +
                "_id=" + _id +
                ", myUserId='" + myUserId + '\'' +
                ", userId='" + userId + '\'' +
                ", isOut=" + isOut +
                ", hasShowPop=" + hasShowPop +
                '}';
    }
}
