/*
 * Describes SendFileNoticeEntity to ObjectBox: its names, entity id, two properties, id property,
 * id getter and cursor factory. These are kept in static fields and returned by the EntityInfo
 * methods. SendFileNoticeEntityCursor reads userId's property id and the id getter from here.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.EntityInfo;

/**
 * Properties for entity "SendFileNoticeEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class SendFileNoticeEntity_ implements EntityInfo<SendFileNoticeEntity> {

    public static final String __DB_NAME = "SendFileNoticeEntity";

    public static final int __ENTITY_ID = 84;

    public static final String __ENTITY_NAME = "SendFileNoticeEntity";

    public static final Class<SendFileNoticeEntity> __ENTITY_CLASS = SendFileNoticeEntity.class;

    public static final io.objectbox.internal.CursorFactory<SendFileNoticeEntity> __CURSOR_FACTORY = new SendFileNoticeEntityCursor.Factory();

    static final SendFileNoticeEntityIdGetter __ID_GETTER = new SendFileNoticeEntityIdGetter();

    /**
     * This must stay above the Property fields, since each one is built with __INSTANCE and static
     * fields initialize in order; if it moved below them, they would get null.
     */
    public final static SendFileNoticeEntity_ __INSTANCE = new SendFileNoticeEntity_();

    /**
     * _id has ordinal 0 and property id 1 and is flagged true as the id property; userId below has
     * ordinal 1 and id 2.
     */
    public final static io.objectbox.Property<SendFileNoticeEntity> _id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    public final static io.objectbox.Property<SendFileNoticeEntity> userId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "userId");

    /**
     * The entries are in ordinal order, and getAllProperties hands out this array itself.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<SendFileNoticeEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        _id,
        userId
    };

    public final static io.objectbox.Property<SendFileNoticeEntity> __ID_PROPERTY = _id;

    @Override
    public Class<SendFileNoticeEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public io.objectbox.Property<SendFileNoticeEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<SendFileNoticeEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<SendFileNoticeEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<SendFileNoticeEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Returns _id as is, which stays 0 until the first put writes back an assigned id.
     */
    static final class SendFileNoticeEntityIdGetter implements io.objectbox.internal.IdGetter<SendFileNoticeEntity> {
        @Override
        public long getId(SendFileNoticeEntity object) {
            return object._id;
        }
    }

}
