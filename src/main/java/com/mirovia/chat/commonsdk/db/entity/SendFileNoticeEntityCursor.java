/*
 * Writes SendFileNoticeEntity objects, which have only a user id besides _id, into an ObjectBox
 * store in a single native call. The Factory builds the cursor, and put returns the id the store
 * assigns.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class SendFileNoticeEntityCursor extends Cursor<SendFileNoticeEntity> {
    static final class Factory implements io.objectbox.internal.CursorFactory<SendFileNoticeEntity> {

        @Override
        public Cursor<SendFileNoticeEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SendFileNoticeEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final SendFileNoticeEntity_.SendFileNoticeEntityIdGetter ID_GETTER = SendFileNoticeEntity_.__ID_GETTER;

    /**
     * The id of userId is read from SendFileNoticeEntity_, which declares it as 2.
     */
    private static final int __ID_userId = SendFileNoticeEntity_.userId.id;


    public SendFileNoticeEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, SendFileNoticeEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SendFileNoticeEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(SendFileNoticeEntity entity) {
        String userId = entity.userId;
        // A null userId is sent with id 0, so nothing is written for it.
        int __id2 = userId != null ? __ID_userId : 0;

        // One call carries both FIRST and COMPLETE. userId fills the first string pair, and every
        // other pair is id 0 with value 0 or null.
        long __assignedId = collect313311(cursor, entity._id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id2, userId, 0, null, 0,
                null, 0, null, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0);
        entity._id = __assignedId;
        return __assignedId;
    }
}
