/*
 * Describes RealNameEntity to ObjectBox: its names, entity id, seven Property constants, id
 * property, id getter and cursor factory. All of these are static and returned through the
 * EntityInfo methods. RealNameEntityCursor reads the property ids and the id getter from here, and
 * the Property constants can also be used to build queries.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.EntityInfo;

/**
 * Properties for entity "RealNameEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class RealNameEntity_ implements EntityInfo<RealNameEntity> {

    public static final String __DB_NAME = "RealNameEntity";

    public static final int __ENTITY_ID = 83;

    public static final String __ENTITY_NAME = "RealNameEntity";

    public static final Class<RealNameEntity> __ENTITY_CLASS = RealNameEntity.class;

    /**
     * Lets the store create RealNameEntityCursor instances; getCursorFactory returns this shared
     * factory.
     */
    public static final io.objectbox.internal.CursorFactory<RealNameEntity> __CURSOR_FACTORY = new RealNameEntityCursor.Factory();

    static final RealNameEntityIdGetter __ID_GETTER = new RealNameEntityIdGetter();

    /**
     * This is declared before the Property fields because static initializers run top to bottom.
     * Each Property is built with __INSTANCE, which would be null if it came later.
     */
    public final static RealNameEntity_ __INSTANCE = new RealNameEntity_();

    /**
     * The third argument is the property id the cursor sends to the store, running from 1 for _id
     * to 7 for certifyID. The true flag marks _id as the id property.
     */
    public final static io.objectbox.Property<RealNameEntity> _id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    public final static io.objectbox.Property<RealNameEntity> userId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "userId");

    public final static io.objectbox.Property<RealNameEntity> realName = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "realName");

    public final static io.objectbox.Property<RealNameEntity> phone = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "phone");

    public final static io.objectbox.Property<RealNameEntity> idCard = new io.objectbox.Property<>(__INSTANCE, 4, 5, String.class, "idCard");

    /**
     * This is declared as boolean, yet the cursor writes it as the number 1 or 0.
     */
    public final static io.objectbox.Property<RealNameEntity> isNeedAuth = new io.objectbox.Property<>(__INSTANCE, 5, 6, boolean.class, "isNeedAuth");

    public final static io.objectbox.Property<RealNameEntity> certifyID = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "certifyID");

    /**
     * The entries follow the ordinals 0 to 6. getAllProperties returns this array as is, so any
     * change to it is seen by every caller.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<RealNameEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            _id,
            userId,
            realName,
            phone,
            idCard,
            isNeedAuth,
            certifyID
    };

    public final static io.objectbox.Property<RealNameEntity> __ID_PROPERTY = _id;

    @Override
    public Class<RealNameEntity> getEntityClass() {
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
    public io.objectbox.Property<RealNameEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<RealNameEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<RealNameEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<RealNameEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    static final class RealNameEntityIdGetter implements io.objectbox.internal.IdGetter<RealNameEntity> {
        @Override
        public long getId(RealNameEntity object) {
            return object._id;
        }
    }

}
