/*
 * Keeps one row per selfId holding a click timestamp that the caller sets, and isClicked reports
 * whether that click is under three days old. put reuses an existing row's _id, so a user's row is
 * overwritten.
 */
package com.mirovia.chat.commonsdk.db.dao;

import android.text.TextUtils;

import com.mirovia.chat.commonsdk.db.ObjectBox;
import com.mirovia.chat.commonsdk.db.entity.ClickMsgTabEntity;
import com.mirovia.chat.commonsdk.db.entity.ClickMsgTabEntity_;

import io.objectbox.Box;

public class ClickMsgTabDao {

    private static ClickMsgTabDao instance = null;

    private ClickMsgTabDao() {
    }

    public static ClickMsgTabDao getInstance() {
        if (instance == null) {
            synchronized (ClickMsgTabDao.class) {
                if (instance == null) {
                    instance = new ClickMsgTabDao();
                }
            }
        }
        return instance;
    }

    private Box<ClickMsgTabEntity> box() {
        return ObjectBox.getInstance().getBoxStore().boxFor(ClickMsgTabEntity.class);
    }

    public void put(ClickMsgTabEntity entity) {
        ClickMsgTabEntity entity1 = queryByUserId(entity.selfId);
        if (entity1 != null) entity._id = entity1._id;
        box().put(entity);
    }

    public ClickMsgTabEntity queryByUserId(String self) {
        // A null or empty id gives null, so isClicked returns false for it.
        if (TextUtils.isEmpty(self)) return null;
        return box().query().equal(ClickMsgTabEntity_.selfId, self).build().findFirst();
    }

    public boolean isClicked(String self){
        ClickMsgTabEntity entity = queryByUserId(self);
        if (entity == null) return false;
        // Integer division truncates to whole days: 2 days 23 hours gives 2 and returns true,
        // while exactly 3 days gives 3 and returns false.
        if ((System.currentTimeMillis() - entity.timestamp)/1000/60/60/24 < 3) {
            return true;
        }
        return false;
    }

    public void clearTable() {
        box().removeAll();
    }
}
