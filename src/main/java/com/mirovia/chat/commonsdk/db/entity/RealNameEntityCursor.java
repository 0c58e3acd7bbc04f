/*
 * Writes RealNameEntity objects into an ObjectBox store through two native collect calls, because
 * its five string fields do not fit in one call. The Factory builds the cursor for a transaction,
 * and the static fields hold property ids copied from RealNameEntity_. put returns the id the
 * store assigns and writes it back to the entity.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class RealNameEntityCursor extends Cursor<RealNameEntity> {
    static final class Factory implements io.objectbox.internal.CursorFactory<RealNameEntity> {

        @Override
        public Cursor<RealNameEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new RealNameEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final RealNameEntity_.RealNameEntityIdGetter ID_GETTER = RealNameEntity_.__ID_GETTER;

    private static final int __ID_userId = RealNameEntity_.userId.id;
    private static final int __ID_realName = RealNameEntity_.realName.id;
    private static final int __ID_phone = RealNameEntity_.phone.id;
    private static final int __ID_idCard = RealNameEntity_.idCard.id;
    private static final int __ID_isNeedAuth = RealNameEntity_.isNeedAuth.id;
    private static final int __ID_certifyID = RealNameEntity_.certifyID.id;


    public RealNameEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, RealNameEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(RealNameEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(RealNameEntity entity) {
        String userId = entity.userId;
        // Each null string is sent with id 0, so its slot is left unwritten.
        int __id1 = userId != null ? __ID_userId : 0;
        String realName = entity.realName;
        int __id2 = realName != null ? __ID_realName : 0;
        String phone = entity.phone;
        int __id3 = phone != null ? __ID_phone : 0;
        String idCard = entity.idCard;
        int __id4 = idCard != null ? __ID_idCard : 0;
        String certifyID = entity.certifyID;
        int __id6 = certifyID != null ? __ID_certifyID : 0;

        // This is the first half of a two-step put: PUT_FLAG_FIRST with key 0 sends the first four
        // strings, and its return value is ignored. It must run before the COMPLETE call below.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, userId, __id2, realName, __id3, phone, __id4, idCard);
        // This call finishes the put with the entity's _id, the fifth string and the boolean,
        // which is sent as 1 or 0 under __ID_isNeedAuth. Every other pair is id 0 and unused, and
        // the call's result is the assigned id.
        long __assignedId = collect313311(cursor, entity._id, PUT_FLAG_COMPLETE, __id6, certifyID, 0, null, 0, null, 0, null,
                __ID_isNeedAuth, entity.isNeedAuth ? 1 : 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        entity._id = __assignedId;
        return __assignedId;
    }
}
