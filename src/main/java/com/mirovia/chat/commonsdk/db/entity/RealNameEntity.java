/*
 * ObjectBox entity holding a user id, name, phone, id card, an isNeedAuth flag and a certify id,
 * with _id as the store key.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class RealNameEntity {

    @Id
    public long _id;
    public String userId;
    public String realName;
    public String phone;
    public String idCard;
    public boolean isNeedAuth;
    public String certifyID;


    public RealNameEntity() {
    }

    /**
     * This leaves _id at 0, so the first put gets a new id from the store.
     */
    public RealNameEntity(String userId, String realName, String phone, String idCard, boolean isNeedAuth, String certifyID) {
        this.userId = userId;
        this.realName = realName;
        this.phone = phone;
        this.idCard = idCard;
        this.isNeedAuth = isNeedAuth;
        this.certifyID = certifyID;
    }
}
