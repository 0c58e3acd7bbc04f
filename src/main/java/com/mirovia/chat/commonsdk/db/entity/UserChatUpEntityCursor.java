/*
 * Writes UserChatUpEntity objects into an ObjectBox store with one native call. The Factory builds
 * the cursor for a transaction, and the static fields copy property ids from UserChatUpEntity_.
 * put sends two strings and the isOut flag, then stores the returned id on the entity.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class UserChatUpEntityCursor extends Cursor<UserChatUpEntity> {
    static final class Factory implements io.objectbox.internal.CursorFactory<UserChatUpEntity> {

        @Override
        public Cursor<UserChatUpEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new UserChatUpEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final UserChatUpEntity_.UserChatUpEntityIdGetter ID_GETTER = UserChatUpEntity_.__ID_GETTER;

    private static final int __ID_myUserId = UserChatUpEntity_.myUserId.id;
    private static final int __ID_userId = UserChatUpEntity_.userId.id;
    private static final int __ID_isOut = UserChatUpEntity_.isOut.id;

    public UserChatUpEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, UserChatUpEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UserChatUpEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(UserChatUpEntity entity) {
        String myUserId = entity.myUserId;
        // Null strings are sent with id 0, so they are not written.
        int __id1 = myUserId != null ? __ID_myUserId : 0;
        String userId = entity.userId;
        int __id2 = userId != null ? __ID_userId : 0;

        // Both strings take the first two string pairs, and the next two (0, null) pairs are
        // unused. isOut goes as 1 or 0 under __ID_isOut, and all remaining pairs are 0.
        long __assignedId = collect313311(cursor, entity._id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, myUserId, __id2, userId, 0,
                null, 0, null, __ID_isOut, entity.isOut ? 1 : 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // Writing back the id lets a second put of this object update it instead of adding a new
        // one.
        entity._id = __assignedId;
        return __assignedId;
    }
}
