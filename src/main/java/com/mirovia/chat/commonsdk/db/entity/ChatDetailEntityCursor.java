/*
 * Writes ChatDetailEntity objects into ObjectBox within a transaction. put hands selfUserId,
 * otherUserId and lastFeedId, each tagged with its property id from ChatDetailEntity_, to one
 * native collect call and records the returned id on the object. The nested Factory builds this
 * cursor for the store.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

@io.objectbox.annotation.apihint.Internal
public final class ChatDetailEntityCursor extends Cursor<ChatDetailEntity> {
    private static final ChatDetailEntity_.ChatDetailEntityIdGetter ID_GETTER = ChatDetailEntity_.__ID_GETTER;


    /**
     * Ids 2, 3 and 4, taken once from the Property constants in ChatDetailEntity_.
     */
    private final static int __ID_selfUserId = ChatDetailEntity_.selfUserId.id;
    private final static int __ID_otherUserId = ChatDetailEntity_.otherUserId.id;
    private final static int __ID_lastFeedId = ChatDetailEntity_.lastFeedId.id;

    public ChatDetailEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ChatDetailEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ChatDetailEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ChatDetailEntity entity) {
        String selfUserId = entity.selfUserId;
        // Any null string is sent with id 0, so its slot is skipped.
        int __id1 = selfUserId != null ? __ID_selfUserId : 0;
        String otherUserId = entity.otherUserId;
        int __id2 = otherUserId != null ? __ID_otherUserId : 0;
        String lastFeedId = entity.lastFeedId;
        int __id3 = lastFeedId != null ? __ID_lastFeedId : 0;
        // Every pair after the three strings carries id 0, because the entity has no other field
        // besides _id, which is passed separately.
        long __assignedId = collect313311(cursor, entity._id, 3, __id1, selfUserId, __id2, otherUserId, __id3, lastFeedId, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the assigned id back makes a later put of the same object update its row.
        entity._id = __assignedId;
        return __assignedId;
    }


    @io.objectbox.annotation.apihint.Internal
    static final class Factory implements CursorFactory<ChatDetailEntity> {
        @Override
        public Cursor<ChatDetailEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ChatDetailEntityCursor(tx, cursor, boxStore);
        }
    }
}
