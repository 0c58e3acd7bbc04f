/*
 * Writes AccostEntity objects into ObjectBox for an open transaction. put passes the two user ids
 * and the time, each tagged with its property id from AccostEntity_, to one native collect call,
 * then stores the id the store returns back on the object. The nested Factory is how the store
 * creates this cursor.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@io.objectbox.annotation.apihint.Internal
public final class AccostEntityCursor extends Cursor<AccostEntity> {
    private static final AccostEntity_.AccostEntityIdGetter ID_GETTER = AccostEntity_.__ID_GETTER;


    /**
     * Property ids read from AccostEntity_ once, at class load: 2 for fromUserId, 3 for toUserId,
     * 4 for accostTime.
     */
    private final static int __ID_fromUserId = AccostEntity_.fromUserId.id;
    private final static int __ID_toUserId = AccostEntity_.toUserId.id;
    private final static int __ID_accostTime = AccostEntity_.accostTime.id;

    public AccostEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AccostEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(AccostEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(AccostEntity entity) {
        String fromUserId = entity.fromUserId;
        // A null string is sent with id 0, which leaves that slot empty.
        int __id1 = fromUserId != null ? __ID_fromUserId : 0;
        String toUserId = entity.toUserId;
        int __id2 = toUserId != null ? __ID_toUserId : 0;
        // The id/value pairs after toUserId that carry 0 are unused by this entity.
        long __assignedId = collect313311(cursor, entity._id, 3, __id1, fromUserId, __id2, toUserId, 0, null, 0, null, __ID_accostTime, entity.accostTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the id back means a later put of the same object updates its row.
        entity._id = __assignedId;
        return __assignedId;
    }


    @io.objectbox.annotation.apihint.Internal
    static final class Factory implements CursorFactory<AccostEntity> {
        @Override
        public Cursor<AccostEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new AccostEntityCursor(tx, cursor, boxStore);
        }
    }
}
