/*
 * ObjectBox entity recording an isLike flag for a trendId, together with myUserId and
 * trendsUserId, keyed by a store-assigned _id.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class TrendsLikeEntity {
    @Id
    public long _id;

    /**
     * 是我的动态
     */
    public String myUserId;

    public String trendId;
    public String trendsUserId;
    public boolean isLike;

    public TrendsLikeEntity() {
    }

    /**
     * This leaves _id at 0, so the first put stores a new object.
     */
    public TrendsLikeEntity(String myUserId, String trendId, String trendsUserId ,boolean isLike) {
        this.myUserId = myUserId;
        this.trendId = trendId;
        this.trendsUserId = trendsUserId;
        this.isLike = isLike;
    }
}
