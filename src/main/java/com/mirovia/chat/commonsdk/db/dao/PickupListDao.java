/*
 * Keeps one pickup list row per myUserId and userId pair. put copies the stored row's _id onto the
 * incoming entity so it overwrites that row, and isPickup reports whether the pair has a row.
 */
package com.mirovia.chat.commonsdk.db.dao;

import android.text.TextUtils;

import com.mirovia.chat.commonsdk.db.ObjectBox;
import com.mirovia.chat.commonsdk.db.entity.PickupListEntity;
import com.mirovia.chat.commonsdk.db.entity.PickupListEntity_;

import io.objectbox.Box;

/**
 * @Description  摇一摇数据
 */
public class PickupListDao {

    private static PickupListDao instance = null;

    private PickupListDao() {
    }

    public static PickupListDao getInstance() {
        if (instance == null) {
            synchronized (PickupListDao.class) {
                if (instance == null) {
                    instance = new PickupListDao();
                }
            }
        }
        return instance;
    }

    private Box<PickupListEntity> box() {
        return ObjectBox.getInstance().getBoxStore().boxFor(PickupListEntity.class);
    }

    public void put(PickupListEntity entity) {
        PickupListEntity entity1 = queryByUserId(entity.myUserId, entity.userId);
        // The incoming entity replaces every field of the stored row, not only the ids.
        if (entity1 != null) entity._id = entity1._id;
        box().put(entity);
    }

    public PickupListEntity queryByUserId(String myId, String oppId) {
        // Null or empty ids return null, so isPickup is false for them and put inserts a fresh
        // row.
        if (TextUtils.isEmpty(myId) || TextUtils.isEmpty(oppId)) return null;
        return box().query().equal(PickupListEntity_.userId, oppId).and().equal(PickupListEntity_.myUserId, myId).build().findFirst();
    }

    public boolean isPickup(String myId, String oppId){
        return queryByUserId(myId, oppId) != null ? true : false;
    }

    public void clearTable() {
        box().removeAll();
    }
}
