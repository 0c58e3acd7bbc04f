/*
 * Records, per myUserId and toUserId pair, when the quick-reply tip was last marked, and isShow
 * decides from that time whether the tip may show again. put builds a new entity with the current
 * time and takes the stored row's _id when one exists, so each call overwrites the pair's row.
 */
package com.mirovia.chat.commonsdk.db.dao;

import android.text.TextUtils;

import com.mirovia.chat.commonsdk.db.ObjectBox;
import com.mirovia.chat.commonsdk.db.entity.HotQuickReplyTipsEntity;
import com.mirovia.chat.commonsdk.db.entity.HotQuickReplyTipsEntity_;

import io.objectbox.Box;

/**
 * @Description 快速回复红点提示，24小时内只显示一次
 */
public class HotQuickReplyTipsDao {

    private static HotQuickReplyTipsDao instance = null;

    private HotQuickReplyTipsDao() {
    }

    public static HotQuickReplyTipsDao getInstance() {
        if (instance == null) {
            synchronized (HotQuickReplyTipsDao.class) {
                if (instance == null) {
                    instance = new HotQuickReplyTipsDao();
                }
            }
        }
        return instance;
    }

    private Box<HotQuickReplyTipsEntity> box() {
        return ObjectBox.getInstance().getBoxStore().boxFor(HotQuickReplyTipsEntity.class);
    }

    public void put(String myUserId, String oppId) {
        // Null or empty ids write nothing.
        if (TextUtils.isEmpty(myUserId) || TextUtils.isEmpty(oppId)) return;
        HotQuickReplyTipsEntity entity = new HotQuickReplyTipsEntity();
        entity.myUserId = myUserId;
        entity.toUserId = oppId;
        entity.timestamp = System.currentTimeMillis();
        HotQuickReplyTipsEntity entity1 = query(myUserId, oppId);
        if (entity1 != null) entity._id = entity1._id;
        box().put(entity);
    }

    public HotQuickReplyTipsEntity query(String myId, String otherId) {
        return box().query().equal(HotQuickReplyTipsEntity_.myUserId, myId).and()
                .equal(HotQuickReplyTipsEntity_.toUserId, otherId)
                .build().findFirst();
    }

    public boolean isShow(String myId, String otherId) {
        // Empty ids never show the tip.
        if (TextUtils.isEmpty(myId) || TextUtils.isEmpty(otherId)) return false;
        HotQuickReplyTipsEntity hotQuickReplyTipsEntity = query(myId, otherId);
        // 24*60*60*1000 is 86,400,000 ms. A row stamped 25 hours ago gives 90,000,000 and shows
        // the tip, while exactly 24 hours is not greater and keeps it hidden. No row at all also
        // shows the tip.
        if (hotQuickReplyTipsEntity == null || (hotQuickReplyTipsEntity != null && System.currentTimeMillis() - hotQuickReplyTipsEntity.timestamp > 24 * 60 * 60 * 1000)) {
            return true;
        }
        return false;
    }

    public void clearTable() {
        box().removeAll();
    }
}
