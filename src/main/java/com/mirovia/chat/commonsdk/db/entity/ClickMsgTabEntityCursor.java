/*
 * Writes ClickMsgTabEntity objects into ObjectBox inside a transaction. put passes selfId and
 * timestamp, each tagged with its property id from ClickMsgTabEntity_, to one native collect call,
 * then stores the returned id on the object. Factory creates this cursor for the store.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@io.objectbox.annotation.apihint.Internal
public final class ClickMsgTabEntityCursor extends Cursor<ClickMsgTabEntity> {
    private static final ClickMsgTabEntity_.ClickMsgTabEntityIdGetter ID_GETTER = ClickMsgTabEntity_.__ID_GETTER;


    /**
     * Property ids read from ClickMsgTabEntity_ once, at class load.
     */
    private final static int __ID_selfId = ClickMsgTabEntity_.selfId.id;
    private final static int __ID_timestamp = ClickMsgTabEntity_.timestamp.id;

    public ClickMsgTabEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ClickMsgTabEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ClickMsgTabEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ClickMsgTabEntity entity) {
        String selfId = entity.selfId;
        // A null selfId is passed with id 0, leaving that slot empty.
        int __id1 = selfId != null ? __ID_selfId : 0;
        long __assignedId = collect313311(cursor, entity._id, 3, __id1, selfId, 0, null, 0, null, 0, null, __ID_timestamp, entity.timestamp, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // A new object leaves with its assigned id, so saving it again updates the same row.
        entity._id = __assignedId;
        return __assignedId;
    }


    @io.objectbox.annotation.apihint.Internal
    static final class Factory implements CursorFactory<ClickMsgTabEntity> {
        @Override
        public Cursor<ClickMsgTabEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ClickMsgTabEntityCursor(tx, cursor, boxStore);
        }
    }
}
