/*
 * Records which user applied to join which group, one row per groupId and userId pair. put adds
 * the pair only when queryByUserId finds no row, and isApply reports whether the pair is stored.
 */
package com.mirovia.chat.commonsdk.db.dao;

import com.mirovia.chat.commonsdk.db.ObjectBox;
import com.mirovia.chat.commonsdk.db.entity.GroupApplyEntity;
import com.mirovia.chat.commonsdk.db.entity.GroupApplyEntity_;

import io.objectbox.Box;

/**
 * @Description 申请想加入群聊的列表
 */
public class GroupApplyDao {

    private static GroupApplyDao instance = null;

    private GroupApplyDao() {
    }

    public static GroupApplyDao getInstance() {
        if (instance == null) {
            synchronized (GroupApplyDao.class) {
                if (instance == null) {
                    instance = new GroupApplyDao();
                }
            }
        }
        return instance;
    }

    private Box<GroupApplyEntity> box() {
        return ObjectBox.getInstance().getBoxStore().boxFor(GroupApplyEntity.class);
    }

    public void put(String groupId, String oppId) {
        GroupApplyEntity entity = queryByUserId(groupId, oppId);
        if (entity == null) {
            entity = new GroupApplyEntity();
            entity.groupId = groupId;
            entity.userId = oppId;
        }
        // A row that already exists is written back unchanged, so repeated calls add nothing.
        box().put(entity);
    }

    public GroupApplyEntity queryByUserId(String groupId, String oppId) {
        // Both ids must match; the same user applying to a different group is a separate row.
        return box().query().equal(GroupApplyEntity_.groupId, groupId).and().equal(GroupApplyEntity_.userId,oppId).build().findFirst();
    }

    public boolean isApply(String groupId, String oppId) {
        return queryByUserId(groupId, oppId) != null ? true : false;
    }

    public void clearTable() {
        box().removeAll();
    }
}
