/*
 * Writes GroupWelcomeEntity objects through an ObjectBox cursor handle. put sends groupId, msgId,
 * userId and the key in a single collect call, using the first three string arguments, and writes
 * the returned key back into _id. Property ids are read from GroupWelcomeEntity_ when the class
 * loads, and the nested Factory makes a cursor for a given transaction.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

@Internal
public final class GroupWelcomeEntityCursor extends Cursor<GroupWelcomeEntity> {
    private static final GroupWelcomeEntity_.GroupWelcomeEntityIdGetter ID_GETTER = GroupWelcomeEntity_.__ID_GETTER;


    private static final int __ID_groupId = GroupWelcomeEntity_.groupId.id;
    private static final int __ID_msgId = GroupWelcomeEntity_.msgId.id;
    private static final int __ID_userId = GroupWelcomeEntity_.userId.id;

    public GroupWelcomeEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GroupWelcomeEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(GroupWelcomeEntity entity) {
        // Reads _id through the shared id getter.
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(GroupWelcomeEntity entity) {
        String groupId = entity.groupId;
        int id2 = groupId != null ? __ID_groupId : 0;
        String msgId = entity.msgId;
        int id3 = msgId != null ? __ID_msgId : 0;
        String userId = entity.userId;
        // Flag 3 makes this one call both open and complete the put, so no follow-up call is
        // needed. An _id of 0 makes the store assign a new key. Every remaining slot is passed
        // with id 0.
        int id4 = userId != null ? __ID_userId : 0;
        // Single call writes all three strings (null ones skipped via property id 0) and yields the entity id
        return entity._id = collect313311(this.cursor, entity._id, 3, id2, groupId, id3, msgId, id4, userId, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    @Internal
    static final class Factory implements CursorFactory<GroupWelcomeEntity> {
        @Override
        public Cursor<GroupWelcomeEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Each call returns a new cursor wrapping the given native handle.
            return new GroupWelcomeEntityCursor(tx, cursor, boxStore);
        }
    }
}
