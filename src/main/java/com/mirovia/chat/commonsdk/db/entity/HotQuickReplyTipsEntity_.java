/*
 * Describes HotQuickReplyTipsEntity to ObjectBox: a singleton instance answers the EntityInfo
 * queries from static fields, and the static block builds one Property per stored field. The store
 * uses the cursor factory and the id getter to open cursors and read _id. The cursor class reads
 * its property ids from here, so ids and field order must stay consistent across both classes.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class HotQuickReplyTipsEntity_ implements EntityInfo<HotQuickReplyTipsEntity> {
    public static final Property<HotQuickReplyTipsEntity> _id;

    public static final Property<HotQuickReplyTipsEntity> myUserId;

    public static final Property<HotQuickReplyTipsEntity> toUserId;

    public static final Property<HotQuickReplyTipsEntity> timestamp;

    static final HotQuickReplyTipsEntity_.HotQuickReplyTipsEntityIdGetter __ID_GETTER;

    public static final HotQuickReplyTipsEntity_ __INSTANCE;

    public static final Property<HotQuickReplyTipsEntity>[] __ALL_PROPERTIES;

    public static final Property<HotQuickReplyTipsEntity> __ID_PROPERTY;

    public static final Class<HotQuickReplyTipsEntity> __ENTITY_CLASS;

    /**
     * Same value getEntityId returns; keep the two equal if either changes.
     */
    public static final int __ENTITY_ID = 79;

    public static final String __ENTITY_NAME = "HotQuickReplyTipsEntity";

    public static final String __DB_NAME = "HotQuickReplyTipsEntity";

    public static final CursorFactory<HotQuickReplyTipsEntity> __CURSOR_FACTORY;

    public Property<HotQuickReplyTipsEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    public Property<HotQuickReplyTipsEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public IdGetter<HotQuickReplyTipsEntity> getIdGetter() {
        return __ID_GETTER;
    }

    public CursorFactory<HotQuickReplyTipsEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public Class<HotQuickReplyTipsEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return "HotQuickReplyTipsEntity";
    }

    public int getEntityId() {
        return 79;
    }

    public String getDbName() {
        return "HotQuickReplyTipsEntity";
    }

    static {
        __ENTITY_CLASS = HotQuickReplyTipsEntity.class;
        __CURSOR_FACTORY = new HotQuickReplyTipsEntityCursor.Factory();
        __ID_GETTER = new HotQuickReplyTipsEntityIdGetter();
        // __INSTANCE is built before the properties because every Property constructor receives
        // it; moving it later would hand them null.
        __INSTANCE = new HotQuickReplyTipsEntity_();
        Class<Long> idType = Long.TYPE;
        // Arguments are ordinal, property id, type, name, an id flag and database name; _id is the
        // only property marked as the id.
        _id = new Property<>(__INSTANCE, 0, 1, idType, "_id", true, "_id");
        // Property ids run from 1 to 4 in field order, one above each ordinal, and these ids are
        // what the cursor passes into its collect call.
        myUserId = new Property<>(__INSTANCE, 1, 2, String.class, "myUserId");
        toUserId = new Property<>(__INSTANCE, 2, 3, String.class, "toUserId");
        timestamp = new Property<>(__INSTANCE, 3, 4, Long.TYPE, "timestamp");
        __ALL_PROPERTIES = new Property[]{_id, myUserId, toUserId, timestamp};
        __ID_PROPERTY = _id;
    }

    /**
     * Returns _id directly, which is 0 until the cursor writes an assigned id back after the first
     * put.
     */
    static final class HotQuickReplyTipsEntityIdGetter implements IdGetter<HotQuickReplyTipsEntity> {
        public long getId(HotQuickReplyTipsEntity object) {
            return object._id;
        }
    }
}
