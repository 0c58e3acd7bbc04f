/*
 * Describes TrendsLikeEntity to ObjectBox: its names, entity id, five Property constants, id
 * property, id getter and cursor factory. These are kept in static fields and returned by the
 * EntityInfo methods. TrendsLikeEntityCursor reads the property ids and the id getter from here,
 * and the Property constants can also be used to build queries.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.EntityInfo;

/**
 * Properties for entity "TrendsLikeEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class TrendsLikeEntity_ implements EntityInfo<TrendsLikeEntity> {

    public static final String __DB_NAME = "TrendsLikeEntity";

    public static final int __ENTITY_ID = 85;

    public static final String __ENTITY_NAME = "TrendsLikeEntity";

    public static final Class<TrendsLikeEntity> __ENTITY_CLASS = TrendsLikeEntity.class;

    public static final io.objectbox.internal.CursorFactory<TrendsLikeEntity> __CURSOR_FACTORY = new TrendsLikeEntityCursor.Factory();

    static final TrendsLikeEntityIdGetter __ID_GETTER = new TrendsLikeEntityIdGetter();

    /**
     * This must be declared before the Property fields, because each one is built with __INSTANCE
     * and static initializers run in order; declared later, it would still be null.
     */
    public final static TrendsLikeEntity_ __INSTANCE = new TrendsLikeEntity_();

    /**
     * _id has ordinal 0 and property id 1 and is marked as the id property. The other properties
     * run up to ordinal 4 and id 5, and the cursor sends those ids, for example 5 for isLike.
     */
    public final static io.objectbox.Property<TrendsLikeEntity> _id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    public final static io.objectbox.Property<TrendsLikeEntity> myUserId = new io.objectbox.Property<>(__INSTANCE, 1, 2,
        String.class, "myUserId");

    public final static io.objectbox.Property<TrendsLikeEntity> trendId = new io.objectbox.Property<>(__INSTANCE, 2, 3,
        String.class, "trendId");

    public final static io.objectbox.Property<TrendsLikeEntity> trendsUserId = new io.objectbox.Property<>(__INSTANCE, 3, 4,
        String.class, "trendsUserId");

    /**
     * This is a boolean property, which the cursor stores as 1 for true and 0 for false.
     */
    public final static io.objectbox.Property<TrendsLikeEntity> isLike = new io.objectbox.Property<>(__INSTANCE, 4, 5,
        boolean.class, "isLike");

    /**
     * The entries follow ordinals 0 to 4, and getAllProperties returns this same array.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<TrendsLikeEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
        _id,
        myUserId,
        trendId,
        trendsUserId,
        isLike
    };

    public final static io.objectbox.Property<TrendsLikeEntity> __ID_PROPERTY = _id;

    @Override
    public Class<TrendsLikeEntity> getEntityClass() {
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
    public io.objectbox.Property<TrendsLikeEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<TrendsLikeEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<TrendsLikeEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<TrendsLikeEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads _id directly; TrendsLikeEntityCursor.getId calls it through __ID_GETTER.
     */
    static final class TrendsLikeEntityIdGetter implements io.objectbox.internal.IdGetter<TrendsLikeEntity> {
        @Override
        public long getId(TrendsLikeEntity object) {
            return object._id;
        }
    }

}
