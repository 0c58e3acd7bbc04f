/*
 * ObjectBox entity storing when a logged-in user, by selfId, clicked the message tab, keyed by
 * _id.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class ClickMsgTabEntity {
    @Id
    public long _id;

    /**
     * 当前登录用户id
     */
    public String selfId;

    /**
     * 点击的时间
     */
    public long timestamp;
}
