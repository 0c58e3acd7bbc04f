/*
 * Writes LiveRoomGiftEntity objects into ObjectBox through the entity's getters. Each native
 * collect call has only a few string slots, so put spreads the eleven strings over three calls
 * that must run in order: the first opens the put, the second adds more strings, and the third
 * adds the last strings with the timestamp, passes the real id, completes the write and returns
 * the assigned id, which is set back on the entity.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class LiveRoomGiftEntityCursor extends Cursor<LiveRoomGiftEntity> {
    private static final LiveRoomGiftEntity_.LiveRoomGiftEntityIdGetter ID_GETTER = LiveRoomGiftEntity_.__ID_GETTER;

    private static final int __ID_roomId = LiveRoomGiftEntity_.roomId.id;
    private static final int __ID_senderId = LiveRoomGiftEntity_.senderId.id;
    private static final int __ID_senderName = LiveRoomGiftEntity_.senderName.id;
    private static final int __ID_senderAvatar = LiveRoomGiftEntity_.senderAvatar.id;
    private static final int __ID_receiverId = LiveRoomGiftEntity_.receiverId.id;
    private static final int __ID_receiverName = LiveRoomGiftEntity_.receiverName.id;
    private static final int __ID_receiverAvatar = LiveRoomGiftEntity_.receiverAvatar.id;
    private static final int __ID_giftName = LiveRoomGiftEntity_.giftName.id;
    private static final int __ID_giftIcon = LiveRoomGiftEntity_.giftIcon.id;
    private static final int __ID_giftCount = LiveRoomGiftEntity_.giftCount.id;
    private static final int __ID_giftPrice = LiveRoomGiftEntity_.giftPrice.id;
    private static final int __ID_timestamp = LiveRoomGiftEntity_.timestamp.id;

    public LiveRoomGiftEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LiveRoomGiftEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(LiveRoomGiftEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(LiveRoomGiftEntity entity) {
        String roomId = entity.getRoomId();
        // Property id 0 means skip, so a null field is left out of the record rather than stored.
        int __id2 = roomId != null ? __ID_roomId : 0;
        String senderId = entity.getSenderId();
        int __id3 = senderId != null ? __ID_senderId : 0;
        String senderName = entity.getSenderName();
        int __id4 = senderName != null ? __ID_senderName : 0;
        String senderAvatar = entity.getSenderAvatar();
        int __id5 = senderAvatar != null ? __ID_senderAvatar : 0;

        // Flag 1 opens the put with key 0, since the real id is only passed with the final part;
        // this call holds roomId and the three sender strings.
        collect400000(cursor, 0, 1, __id2, roomId, __id3, senderId, __id4, senderName, __id5, senderAvatar);
        String receiverId = entity.getReceiverId();
        int __id6 = receiverId != null ? __ID_receiverId : 0;
        String receiverName = entity.getReceiverName();
        int __id7 = receiverName != null ? __ID_receiverName : 0;
        String receiverAvatar = entity.getReceiverAvatar();
        int __id8 = receiverAvatar != null ? __ID_receiverAvatar : 0;
        String giftName = entity.getGiftName();
        int __id9 = giftName != null ? __ID_giftName : 0;

        // Flag 0 marks a middle part carrying the three receiver strings and giftName.
        collect400000(cursor, 0, 0, __id6, receiverId, __id7, receiverName, __id8, receiverAvatar, __id9, giftName);
        String giftIcon = entity.getGiftIcon();
        int __id10 = giftIcon != null ? __ID_giftIcon : 0;
        String giftCount = entity.getGiftCount();
        int __id11 = giftCount != null ? __ID_giftCount : 0;
        String giftPrice = entity.getGiftPrice();
        int __id12 = giftPrice != null ? __ID_giftPrice : 0;

        // Flag 2 completes the put with the entity's id; the fourth string slot is unused. An id
        // of 0 gets a new id from the store, which setId then records so a later put updates the
        // same record.
        long __assignedId = collect313311(this.cursor, entity.getId(), 2, __id10, giftIcon, __id11, giftCount, __id12, giftPrice, 0, null, __ID_timestamp, entity.getTimestamp(), 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<LiveRoomGiftEntity> {
        public Cursor<LiveRoomGiftEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LiveRoomGiftEntityCursor(tx, cursor, boxStore);
        }
    }
}
