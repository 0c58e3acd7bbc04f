/*
 * Describes PickupListEntity to ObjectBox: its names, entity id, property list, id property, id
 * getter and cursor factory. All of these are held in static fields and returned by the EntityInfo
 * methods, and the Property constants can also be used to build queries. PickupListEntityCursor
 * reads the property ids and the id getter from here, so changing a property id here changes what
 * put writes.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.EntityInfo;

/**
 * Properties for entity "PickupListEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PickupListEntity_ implements EntityInfo<PickupListEntity> {

    public static final String __DB_NAME = "PickupListEntity";

    public static final int __ENTITY_ID = 82;

    public static final String __ENTITY_NAME = "PickupListEntity";

    public static final Class<PickupListEntity> __ENTITY_CLASS = PickupListEntity.class;

    public static final io.objectbox.internal.CursorFactory<PickupListEntity> __CURSOR_FACTORY = new PickupListEntityCursor.Factory();

    static final PickupListEntityIdGetter __ID_GETTER = new PickupListEntityIdGetter();

    /**
     * This must stay above the Property fields. Java runs static initializers in order, and each
     * Property is built with __INSTANCE, which would still be null if it were declared later.
     */
    public final static PickupListEntity_ __INSTANCE = new PickupListEntity_();

    /**
     * The arguments are ordinal, property id, type, name, an is-id flag and the database name. The
     * cursor uses the property id, so _id has id 1 and myUserId below has id 2.
     */
    public final static io.objectbox.Property<PickupListEntity> _id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    public final static io.objectbox.Property<PickupListEntity> myUserId = new io.objectbox.Property<>(__INSTANCE, 1, 2,
        String.class, "myUserId");

    public final static io.objectbox.Property<PickupListEntity> userId = new io.objectbox.Property<>(__INSTANCE, 2, 3,
        String.class, "userId");

    public final static io.objectbox.Property<PickupListEntity> userNickname = new io.objectbox.Property<>(__INSTANCE, 3, 4,
        String.class, "userNickname");

    public final static io.objectbox.Property<PickupListEntity> userAvatar = new io.objectbox.Property<>(__INSTANCE, 4, 5,
        String.class, "userAvatar");

    /**
     * The entries are listed in ordinal order, 0 for _id through 4 for userAvatar.
     * getAllProperties returns this same array, so a change to it is seen by every caller.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<PickupListEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        _id,
        myUserId,
        userId,
        userNickname,
        userAvatar
    };

    public final static io.objectbox.Property<PickupListEntity> __ID_PROPERTY = _id;

    @Override
    public Class<PickupListEntity> getEntityClass() {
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
    public io.objectbox.Property<PickupListEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<PickupListEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<PickupListEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<PickupListEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads _id directly; PickupListEntityCursor.getId uses this same instance through
     * __ID_GETTER.
     */
    static final class PickupListEntityIdGetter implements io.objectbox.internal.IdGetter<PickupListEntity> {
        @Override
        public long getId(PickupListEntity object) {
            return object._id;
        }
    }

}
