/*
 * Stores the current user's like state per trend in ObjectBox, one row per myUserId and trendId
 * pair, through a lazily created singleton. put matches a stored row on both ids and takes its _id
 * so the save overwrites it, and isLike reads the stored flag back.
 */
package com.mirovia.chat.commonsdk.db.dao;

import android.text.TextUtils;

import com.mirovia.chat.commonsdk.db.ObjectBox;
import com.mirovia.chat.commonsdk.db.entity.TrendsLikeEntity;
import com.mirovia.chat.commonsdk.db.entity.TrendsLikeEntity_;

import io.objectbox.Box;

import javax.annotation.Nullable;

public class TrendsLikeDao {
    //点赞动态dao
    private static TrendsLikeDao instance;

    private TrendsLikeDao() {

    }

    public static TrendsLikeDao getInstance() {
        if (null == instance) {
            synchronized (TrendsLikeDao.class) {
                if (null == instance) {
                    instance = new TrendsLikeDao();
                }
            }
        }
        return instance;
    }

    private Box<TrendsLikeEntity> box() {
        return ObjectBox.getInstance().getBoxStore().boxFor(TrendsLikeEntity.class);
    }

    public void put(TrendsLikeEntity model) {
        TrendsLikeEntity existing = queryByTrendsId(model.myUserId, model.trendId);
        if (null != existing) {
            model._id = existing._id;
        }

        box().put(model);
    }

    @Nullable
    public TrendsLikeEntity queryByTrendsId(String myUid, String trendId) {
        // Both conditions must hold, so a row for the same trend under a different myUserId is not
        // returned.
        return box().query().equal(TrendsLikeEntity_.myUserId, myUid).and().equal(TrendsLikeEntity_.trendId, trendId).build().findFirst();
    }

    public boolean isLike(String myUid, String trendId) {
        // Null or empty ids return false at once without touching the store.
        if (TextUtils.isEmpty(myUid) || TextUtils.isEmpty(trendId)) return false;

        TrendsLikeEntity model = queryByTrendsId(myUid, trendId);
        // A row can exist with isLike false, so finding it is not enough.
        return model != null && model.isLike;
    }
}
