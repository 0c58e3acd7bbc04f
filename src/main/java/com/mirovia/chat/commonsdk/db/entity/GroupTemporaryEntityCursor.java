/*
 * Writes GroupTemporaryEntity objects through an ObjectBox cursor handle. put sends groupId,
 * userIds and the key in a single collect call and writes the returned key back into _id. Property
 * ids are read from GroupTemporaryEntity_ when the class loads, and the nested Factory creates a
 * cursor for a given transaction and native handle.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

@Internal
public final class GroupTemporaryEntityCursor extends Cursor<GroupTemporaryEntity> {
    private static final GroupTemporaryEntity_.GroupTemporaryEntityIdGetter ID_GETTER = GroupTemporaryEntity_.__ID_GETTER;


    private static final int __ID_groupId = GroupTemporaryEntity_.groupId.id;
    private static final int __ID_userIds = GroupTemporaryEntity_.userIds.id;

    public GroupTemporaryEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GroupTemporaryEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(GroupTemporaryEntity entity) {
        // Reads _id through the shared id getter.
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(GroupTemporaryEntity entity) {
        String groupId = entity.groupId;
        int id2 = groupId != null ? __ID_groupId : 0;
        String userIds = entity.userIds;
        // Flag 3 makes this one call both open and complete the put. An _id of 0 makes the store
        // assign a fresh key. userIds is stored as one string, not as a list.
        int id3 = userIds != null ? __ID_userIds : 0;
        // Single call writes both strings (null ones skipped via property id 0) and yields the entity id
        return entity._id = collect313311(this.cursor, entity._id, 3, id2, groupId, id3, userIds, 0, null, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    @Internal
    static final class Factory implements CursorFactory<GroupTemporaryEntity> {
        @Override
        public Cursor<GroupTemporaryEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Each call returns a new cursor over the given native handle.
            return new GroupTemporaryEntityCursor(tx, cursor, boxStore);
        }
    }
}
