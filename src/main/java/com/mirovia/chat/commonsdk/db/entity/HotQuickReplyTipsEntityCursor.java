/*
 * Writes HotQuickReplyTipsEntity objects into an ObjectBox store: put reads property ids taken
 * from HotQuickReplyTipsEntity_, packs all three fields into one native collect call and copies
 * the resulting id back onto the object.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class HotQuickReplyTipsEntityCursor extends Cursor<HotQuickReplyTipsEntity> {
    private static final HotQuickReplyTipsEntity_.HotQuickReplyTipsEntityIdGetter ID_GETTER = HotQuickReplyTipsEntity_.__ID_GETTER;

    private static final int __ID_myUserId = HotQuickReplyTipsEntity_.myUserId.id;
    private static final int __ID_toUserId = HotQuickReplyTipsEntity_.toUserId.id;
    private static final int __ID_timestamp = HotQuickReplyTipsEntity_.timestamp.id;

    public HotQuickReplyTipsEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HotQuickReplyTipsEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(HotQuickReplyTipsEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(HotQuickReplyTipsEntity entity) {
        String myUserId = entity.myUserId;
        // Property id 0 tells the collect call to skip the slot, so a null string is left out
        // rather than stored.
        int __id2 = myUserId != null ? __ID_myUserId : 0;
        String toUserId = entity.toUserId;
        int __id3 = toUserId != null ? __ID_toUserId : 0;

        // Flag 3 marks this one call as both the first and the complete part of the put; an _id of
        // 0 gets a newly assigned id from the store.
        long __assignedId = collect313311(this.cursor, entity._id, 3, __id2, myUserId, __id3, toUserId, 0, null, 0, null, __ID_timestamp, entity.timestamp, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity._id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<HotQuickReplyTipsEntity> {
        public Cursor<HotQuickReplyTipsEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HotQuickReplyTipsEntityCursor(tx, cursor, boxStore);
        }
    }
}
