/*
 * Writes PickupListEntity objects into an ObjectBox store. The Factory builds a cursor for a
 * transaction and a native cursor handle, and the static fields copy property ids from
 * PickupListEntity_. put packs the four string fields into one native call and stores the returned
 * id back on the entity.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class PickupListEntityCursor extends Cursor<PickupListEntity> {
    /**
     * PickupListEntity_.__CURSOR_FACTORY hands this out, so the store can make a cursor bound to a
     * given transaction.
     */
    static final class Factory implements io.objectbox.internal.CursorFactory<PickupListEntity> {

        @Override
        public Cursor<PickupListEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new PickupListEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final PickupListEntity_.PickupListEntityIdGetter ID_GETTER = PickupListEntity_.__ID_GETTER;

    /**
     * These are read from PickupListEntity_, so put always sends the ids declared there, such as 2
     * for myUserId.
     */
    private static final int __ID_myUserId = PickupListEntity_.myUserId.id;
    private static final int __ID_userId = PickupListEntity_.userId.id;
    private static final int __ID_userNickname = PickupListEntity_.userNickname.id;
    private static final int __ID_userAvatar = PickupListEntity_.userAvatar.id;

    public PickupListEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PickupListEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(PickupListEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(PickupListEntity entity) {
        String myUserId = entity.myUserId;
        // A null string gets id 0 in place of its property id, which marks that slot as unused so
        // no value is written for it.
        int __id1 = myUserId != null ? __ID_myUserId : 0;
        String userId = entity.userId;
        int __id2 = userId != null ? __ID_userId : 0;
        String userNickname = entity.userNickname;
        int __id3 = userNickname != null ? __ID_userNickname : 0;
        String userAvatar = entity.userAvatar;
        int __id4 = userAvatar != null ? __ID_userAvatar : 0;

        // All four strings fit one collect400000 call, so FIRST and COMPLETE are passed together
        // and this single call both writes the values and returns the id; an _id of 0 gets a new
        // id from the store.
        long __assignedId = collect400000(cursor, entity._id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, myUserId, __id2, userId, __id3,
                userNickname, __id4, userAvatar);

        // Writing the id back makes a later put of the same object update that object instead of
        // adding another.
        entity._id = __assignedId;
        return __assignedId;
    }
}
