package com.mirovia.chat.commonsdk.db.dao;

import com.mirovia.chat.commonsdk.db.ObjectBox;
import com.mirovia.chat.commonsdk.db.entity.GroupTemporaryEntity;
import com.mirovia.chat.commonsdk.db.entity.GroupTemporaryEntity_;

import io.objectbox.Box;

import java.util.Arrays;

/**
 * @Description 群聊选择成员
 */
public class GroupTemporaryDao {

    private static GroupTemporaryDao instance = null;

    private GroupTemporaryDao() {
    }

    public static GroupTemporaryDao getInstance() {
        if (instance == null) {
            synchronized (GroupTemporaryDao.class) {
                if (instance == null) {
                    instance = new GroupTemporaryDao();
                }
            }
        }
        return instance;
    }

    private Box<GroupTemporaryEntity> box() {
        return ObjectBox.getInstance().getBoxStore().boxFor(GroupTemporaryEntity.class);
    }

    /**
     * An oppId not yet stored is appended to the userIds of the group's row, made if the group has
     * none; when a match is found it is stored unchanged.
     */
    public void put(String groupId, String oppId) {
        GroupTemporaryEntity entity = queryByUserId(groupId, oppId);
        if (entity == null) {
            GroupTemporaryEntity groupEntity = queryByGroupId(groupId);
            entity = groupEntity != null ? groupEntity : new GroupTemporaryEntity();
            entity.groupId = groupId;
            // If userIds starts as null, string concatenation yields "null" followed by the id and
            // a comma.
            entity.userIds = entity.userIds + oppId + ",";
        }
        box().put(entity);
    }

    public GroupTemporaryEntity queryByUserId(String groupId, String oppId) {
        // Ids are matched whole in each of the group's rows, after the "null" prefix put leaves on
        // a row's first id.
        for (GroupTemporaryEntity entity : box().query().equal(GroupTemporaryEntity_.groupId, groupId).build().find()) {
            if (Arrays.asList(entity.userIds.replaceFirst("^null", "").split(",")).contains(oppId)) {
                return entity;
            }
        }
        return null;
    }

    public boolean isSelected(String groupId, String oppId) {
        return queryByUserId(groupId, oppId) != null ? true : false;
    }

    public GroupTemporaryEntity queryByGroupId(String groupId) {
        return box().query().equal(GroupTemporaryEntity_.groupId, groupId).build().findFirst();
    }

    /**
     * Removes only the first row for the group; does nothing if none exists.
     */
    public void remove(String groupId) {
        GroupTemporaryEntity entity = queryByGroupId(groupId);
        if (entity != null) {
            box().remove(entity);
        }
    }
}
