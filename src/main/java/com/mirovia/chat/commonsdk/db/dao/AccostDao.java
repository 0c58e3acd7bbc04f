/*
 * Keeps the last time the logged-in user accosted a target user, one row per sender and target
 * pair. updateAccostData reuses the row that queryByUserId finds, or makes a new one, and stamps
 * it with the current time.
 */
package com.mirovia.chat.commonsdk.db.dao;

import android.text.TextUtils;

import com.mirovia.chat.commonsdk.db.ObjectBox;
import com.mirovia.chat.commonsdk.db.entity.AccostEntity;
import com.mirovia.chat.commonsdk.db.entity.AccostEntity_;
import com.mirovia.chat.commonsdk.model.LoginUserService;

import io.objectbox.Box;

/**
 * @Description 搭讪数据
 */
public class AccostDao {
    private static AccostDao instance = null;

    private AccostDao() {
    }

    public static AccostDao getInstance() {
        if (instance == null) {
            synchronized (InviteDao.class) {
                if (instance == null) {
                    instance = new AccostDao();
                }
            }
        }
        return instance;
    }

    private Box<AccostEntity> box() {
        return ObjectBox.getInstance().getBoxStore().boxFor(AccostEntity.class);
    }

    public AccostEntity queryByUserId(String oppId) {
        // A null or empty oppId returns null without querying.
        if (TextUtils.isEmpty(oppId)) return null;
        // The sender side always comes from LoginUserService, so only rows of the current login
        // are found.
        return box().query().equal(AccostEntity_.fromUserId, LoginUserService.getInstance().getId()).and().equal(AccostEntity_.toUserId, oppId).build().findFirst();
    }

    public void updateAccostData(String toId) {
        AccostEntity entity = queryByUserId(toId);
        if (entity == null) {
            entity = new AccostEntity();
        }
        entity.toUserId = toId;
        entity.accostTime = System.currentTimeMillis();
        // fromUserId is set again from the current login on every write, which matches what
        // queryByUserId searches for.
        entity.fromUserId = LoginUserService.getInstance().getId();
        box().put(entity);
    }

    public void clearTable() {
        box().removeAll();
    }
}
