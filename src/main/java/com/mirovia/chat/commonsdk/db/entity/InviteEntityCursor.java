/*
 * Writes InviteEntity objects into ObjectBox. One native collect call has room for only a few
 * longs, so put spreads the two strings and ten longs over three calls that must run in this
 * order: the first opens the put, the middle one adds more values, and the last carries the real
 * _id, finishes the write and returns the assigned id, which is copied back onto the entity.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class InviteEntityCursor extends Cursor<InviteEntity> {
    private static final InviteEntity_.InviteEntityIdGetter ID_GETTER = InviteEntity_.__ID_GETTER;

    private static final int __ID_myUserId = InviteEntity_.myUserId.id;
    private static final int __ID_userId = InviteEntity_.userId.id;
    private static final int __ID_inviteInfoTime = InviteEntity_.inviteInfoTime.id;
    private static final int __ID_inviteRealTime = InviteEntity_.inviteRealTime.id;
    private static final int __ID_inviteVoiceTime = InviteEntity_.inviteVoiceTime.id;
    private static final int __ID_inviteAlbumTime = InviteEntity_.inviteAlbumTime.id;
    private static final int __ID_inviteDynamicTime = InviteEntity_.inviteDynamicTime.id;
    private static final int __ID_inviteIntroTime = InviteEntity_.inviteIntroTime.id;
    private static final int __ID_inviteLabelTime = InviteEntity_.inviteLabelTime.id;
    private static final int __ID_inviteHobbyTime = InviteEntity_.inviteHobbyTime.id;
    private static final int __ID_inviteGroupTime = InviteEntity_.inviteGroupTime.id;
    private static final int __ID_inviteGroupEveryBodyTime = InviteEntity_.inviteGroupEveryBodyTime.id;

    public InviteEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, InviteEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(InviteEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(InviteEntity entity) {
        String myUserId = entity.myUserId;
        // A property id of 0 makes the collect call skip the slot, so a null string is not
        // written.
        int __id2 = myUserId != null ? __ID_myUserId : 0;
        String userId = entity.userId;
        int __id3 = userId != null ? __ID_userId : 0;

        // Flag 1 marks the first part of a multi-call put; the key passed here is 0 because the id
        // is only supplied with the final part. Long fields are always written since primitives
        // can't be null.
        collect313311(cursor, 0, 1, __id2, myUserId, __id3, userId, 0, null, 0, null, __ID_inviteInfoTime, entity.inviteInfoTime, __ID_inviteRealTime, entity.inviteRealTime, __ID_inviteVoiceTime, entity.inviteVoiceTime, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Flag 0 marks a middle part: four more longs and no strings.
        collect004000(cursor, 0, 0, __ID_inviteAlbumTime, entity.inviteAlbumTime, __ID_inviteDynamicTime, entity.inviteDynamicTime, __ID_inviteIntroTime, entity.inviteIntroTime, __ID_inviteLabelTime, entity.inviteLabelTime);

        // Flag 2 completes the put with the entity's _id; the fourth long slot is unused, and an
        // _id of 0 gets a newly assigned id.
        long __assignedId = collect004000(cursor, entity._id, 2, __ID_inviteHobbyTime, entity.inviteHobbyTime, __ID_inviteGroupTime, entity.inviteGroupTime, __ID_inviteGroupEveryBodyTime, entity.inviteGroupEveryBodyTime, 0, 0);
        entity._id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<InviteEntity> {
        public Cursor<InviteEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new InviteEntityCursor(tx, cursor, boxStore);
        }
    }
}
