/*
 * ObjectBox entity storing a user's detail card as a raw JSON string next to that user's id.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class UserDetailCardEntity {

    @Id
    public long _id;
    public String userId;
    public String dataJson;

    /**
     * The no-argument constructor lets ObjectBox build instances when reading rows.
     */
    public UserDetailCardEntity(){}

    public UserDetailCardEntity(String userId, String dataJson) {
        this.userId = userId;
        this.dataJson = dataJson;
    }
}
