/*
 * ObjectBox entity for one accost from fromUserId to toUserId at accostTime, keyed by _id.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class AccostEntity {

    @Id
    public long _id;

    //发起搭讪的人
    public String fromUserId;

    //接收搭讪的人
    public String toUserId;

    //搭讪时间
    public long accostTime;
}
