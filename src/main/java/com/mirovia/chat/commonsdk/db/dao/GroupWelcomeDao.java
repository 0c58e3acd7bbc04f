/*
 * Tracks group helper welcome rows, one per groupId, msgId and userId triple. put looks the triple
 * up and copies the existing _id onto the incoming entity so that row is overwritten, and
 * isWelcome reports whether the triple has a row.
 */
package com.mirovia.chat.commonsdk.db.dao;

import com.mirovia.chat.commonsdk.db.ObjectBox;
import com.mirovia.chat.commonsdk.db.entity.GroupWelcomeEntity;
import com.mirovia.chat.commonsdk.db.entity.GroupWelcomeEntity_;

import io.objectbox.Box;

/**
* @Description  群助手欢迎列表
*/
public class GroupWelcomeDao {

    private static GroupWelcomeDao instance = null;

    private GroupWelcomeDao() {
    }

    public static GroupWelcomeDao getInstance() {
        if (instance == null) {
            synchronized (GroupWelcomeDao.class) {
                if (instance == null) {
                    instance = new GroupWelcomeDao();
                }
            }
        }
        return instance;
    }

    private Box<GroupWelcomeEntity> box() {
        return ObjectBox.getInstance().getBoxStore().boxFor(GroupWelcomeEntity.class);
    }

    public void put(GroupWelcomeEntity entity) {
        GroupWelcomeEntity entity1 = queryByUserId(entity.groupId, entity.msgId, entity.userId);
        // Without the copied _id, box().put would add a new row for the same triple instead of
        // replacing the old one.
        if (entity1 != null) entity._id = entity1._id;
        box().put(entity);
    }

    public GroupWelcomeEntity queryByUserId(String groupId, String msgId, String userId) {
        // All three ids must match; the same user welcomed for another msgId is a separate row.
        return box().query().equal(GroupWelcomeEntity_.groupId, groupId).and().equal(GroupWelcomeEntity_.msgId, msgId).and().equal(GroupWelcomeEntity_.userId, userId).build().findFirst();
    }

    public boolean isWelcome(String groupId, String msgId, String userId){
        return queryByUserId(groupId, msgId, userId) != null ? true : false;
    }

    public void clearTable() {
        box().removeAll();
    }
}
