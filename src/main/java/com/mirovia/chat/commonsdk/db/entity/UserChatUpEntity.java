/*
 * ObjectBox entity holding myUserId, userId and the isOut flag under a store-assigned _id.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * <pre>
 *     Description : 用户私聊飞机头数据库实体
 * </pre>
 */
@Entity
public class UserChatUpEntity {

    @Id
    public long _id;
    /**
     * 是我的数据
     */
    public String myUserId;
    public String userId;
    /**
     * 单聊的飞机头 true-弹出自己的飞机头 false-弹出对方飞机头
     */
    public boolean isOut;

    /**
     * Produces text such as UserClipEntity{_id=3, myUserId='a', userId='b', isOut=true}; null
     * strings print as 'null'.
     */
    @Override
    public String toString() {
        return "UserClipEntity{" +
                "_id=" + _id +
                ", myUserId='" + myUserId + '\'' +
                ", userId='" + userId + '\'' +
                ", isOut=" + isOut +
                '}';
    }
}
