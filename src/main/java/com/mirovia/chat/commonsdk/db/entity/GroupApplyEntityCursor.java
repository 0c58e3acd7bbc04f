/*
 * Writes GroupApplyEntity objects through an ObjectBox cursor handle. put sends groupId, userId
 * and the key in one collect call and stores the returned key back into _id. Property ids are
 * copied from GroupApplyEntity_ when the class loads, and the nested Factory builds a cursor for a
 * given transaction.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

@Internal
public final class GroupApplyEntityCursor extends Cursor<GroupApplyEntity> {
    private static final GroupApplyEntity_.GroupApplyEntityIdGetter ID_GETTER = GroupApplyEntity_.__ID_GETTER;


    private static final int __ID_groupId = GroupApplyEntity_.groupId.id;
    private static final int __ID_userId = GroupApplyEntity_.userId.id;

    public GroupApplyEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GroupApplyEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(GroupApplyEntity entity) {
        // Reads _id through the shared id getter.
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(GroupApplyEntity entity) {
        String groupId = entity.groupId;
        int id2 = groupId != null ? __ID_groupId : 0;
        String userId = entity.userId;
        // Flag 3 marks the call as both first and complete, so no second call follows. An _id of 0
        // makes the store assign a new key. Every unused slot is passed with id 0.
        int id3 = userId != null ? __ID_userId : 0;
        // Single call writes both strings (null ones skipped via property id 0) and yields the entity id
        return entity._id = collect313311(this.cursor, entity._id, 3, id2, groupId, id3, userId, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    @Internal
    static final class Factory implements CursorFactory<GroupApplyEntity> {
        @Override
        public Cursor<GroupApplyEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Each call returns a new cursor wrapping the given native handle.
            return new GroupApplyEntityCursor(tx, cursor, boxStore);
        }
    }
}
