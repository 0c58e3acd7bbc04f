/*
 * Describes InviteEntity to ObjectBox: a singleton answers the EntityInfo queries from static
 * fields, while the static block builds one Property for each of the thirteen stored fields in
 * declaration order. The cursor reads each Property's id from here when it packs values, and the
 * store uses the factory and id getter to open cursors and read _id, so a field added to
 * InviteEntity needs a Property here and a slot in the cursor's put.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class InviteEntity_ implements EntityInfo<InviteEntity> {
    public static final Property<InviteEntity> _id;

    public static final Property<InviteEntity> myUserId;

    public static final Property<InviteEntity> userId;

    public static final Property<InviteEntity> inviteInfoTime;

    public static final Property<InviteEntity> inviteRealTime;

    public static final Property<InviteEntity> inviteVoiceTime;

    public static final Property<InviteEntity> inviteAlbumTime;
    public static final Property<InviteEntity> inviteDynamicTime;
    public static final Property<InviteEntity> inviteIntroTime;
    public static final Property<InviteEntity> inviteLabelTime;
    public static final Property<InviteEntity> inviteHobbyTime;
    public static final Property<InviteEntity> inviteGroupTime;
    public static final Property<InviteEntity> inviteGroupEveryBodyTime;
    static final InviteEntity_.InviteEntityIdGetter __ID_GETTER;

    public static final InviteEntity_ __INSTANCE;

    public static final Property<InviteEntity>[] __ALL_PROPERTIES;

    public static final Property<InviteEntity> __ID_PROPERTY;

    public static final Class<InviteEntity> __ENTITY_CLASS;

    /**
     * Mirrors the value getEntityId returns; the two must stay equal.
     */
    public static final int __ENTITY_ID = 80;

    public static final String __ENTITY_NAME = "InviteEntity";

    public static final String __DB_NAME = "InviteEntity";

    public static final CursorFactory<InviteEntity> __CURSOR_FACTORY;

    public Property<InviteEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    public Property<InviteEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public IdGetter<InviteEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<InviteEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public Class<InviteEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return "InviteEntity";
    }

    public int getEntityId() {
        return 80;
    }

    public String getDbName() {
        return "InviteEntity";
    }

    static {
        __ENTITY_CLASS = InviteEntity.class;
        __CURSOR_FACTORY = new InviteEntityCursor.Factory();
        __ID_GETTER = new InviteEntityIdGetter();
        // Created before any Property since each Property constructor takes it; reordering would
        // pass null.
        __INSTANCE = new InviteEntity_();
        Class<Long> idType = Long.TYPE;
        // Arguments are ordinal, property id, type, name, id flag and database name; only _id sets
        // the id flag.
        _id = new Property<>(__INSTANCE, 0, 1, idType, "_id", true, "_id");
        myUserId = new Property<>(__INSTANCE, 1, 2, String.class, "myUserId");
        userId = new Property<>(__INSTANCE, 2, 3, String.class, "userId");
        // Ordinals run 0 to 12 and ids 1 to 13, each id one above its ordinal; for example
        // inviteInfoTime is ordinal 3 and id 4, and id 4 is what the cursor passes for it.
        inviteInfoTime = new Property<>(__INSTANCE, 3, 4, Long.TYPE, "inviteInfoTime");
        inviteRealTime = new Property<>(__INSTANCE, 4, 5, Long.TYPE, "inviteRealTime");
        inviteVoiceTime = new Property<>(__INSTANCE, 5, 6, Long.TYPE, "inviteVoiceTime");
        inviteAlbumTime = new Property<>(__INSTANCE, 6, 7, Long.TYPE, "inviteAlbumTime");
        inviteDynamicTime = new Property<>(__INSTANCE, 7, 8, Long.TYPE, "inviteDynamicTime");
        inviteIntroTime = new Property<>(__INSTANCE, 8, 9, Long.TYPE, "inviteIntroTime");
        inviteLabelTime = new Property<>(__INSTANCE, 9, 10, Long.TYPE, "inviteLabelTime");
        inviteHobbyTime = new Property<>(__INSTANCE, 10, 11, Long.TYPE, "inviteHobbyTime");
        inviteGroupTime = new Property<>(__INSTANCE, 11, 12, Long.TYPE, "inviteGroupTime");
        inviteGroupEveryBodyTime = new Property<>(__INSTANCE, 12, 13, Long.TYPE, "inviteGroupEveryBodyTime");
        // Array order follows the ordinals, so the index of each Property equals its ordinal.
        __ALL_PROPERTIES = new Property[]{_id, myUserId, userId, inviteInfoTime, inviteRealTime, inviteVoiceTime, inviteAlbumTime, inviteDynamicTime, inviteIntroTime, inviteLabelTime, inviteHobbyTime, inviteGroupTime, inviteGroupEveryBodyTime};
        __ID_PROPERTY = _id;
    }

    /**
     * Returns _id directly, which stays 0 until the cursor writes the assigned id back after put.
     */
    static final class InviteEntityIdGetter implements IdGetter<InviteEntity> {
        public long getId(InviteEntity object) {
            return object._id;
        }
    }
}
