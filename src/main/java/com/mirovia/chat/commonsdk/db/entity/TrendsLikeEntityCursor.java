/*
 * Writes TrendsLikeEntity objects into an ObjectBox store with one native call per put. The
 * Factory builds the cursor for a transaction, and the static fields copy property ids from
 * TrendsLikeEntity_. put sends three strings and the isLike flag, then stores the assigned id on
 * the entity.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class TrendsLikeEntityCursor extends Cursor<TrendsLikeEntity> {
    static final class Factory implements io.objectbox.internal.CursorFactory<TrendsLikeEntity> {

        @Override
        public Cursor<TrendsLikeEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TrendsLikeEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final TrendsLikeEntity_.TrendsLikeEntityIdGetter ID_GETTER = TrendsLikeEntity_.__ID_GETTER;

    private static final int __ID_myUserId = TrendsLikeEntity_.myUserId.id;
    private static final int __ID_trendId = TrendsLikeEntity_.trendId.id;
    private static final int __ID_trendsUserId = TrendsLikeEntity_.trendsUserId.id;
    private static final int __ID_isLike = TrendsLikeEntity_.isLike.id;

    public TrendsLikeEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, TrendsLikeEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(TrendsLikeEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(TrendsLikeEntity entity) {
        String myUserId = entity.myUserId;
        // Null strings are sent with id 0, so the store leaves them unwritten.
        int __id1 = myUserId != null ? __ID_myUserId : 0;
        String trendId = entity.trendId;
        int __id2 = trendId != null ? __ID_trendId : 0;
        String trendsUserId = entity.trendsUserId;
        int __id3 = trendsUserId != null ? __ID_trendsUserId : 0;

        // The three strings fill the first three pairs, and the (0, null) pair after them is
        // unused. isLike follows as 1 or 0 under its id, so true is sent as (5, 1).
        long __assignedId = collect313311(cursor, entity._id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, myUserId, __id2, trendId, __id3,
                trendsUserId, 0, null, __ID_isLike, entity.isLike ? 1 : 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // Storing the id back means that putting the same object again updates it.
        entity._id = __assignedId;
        return __assignedId;
    }
}
