/*
 * Describes AccostEntity to ObjectBox: its database name, entity id, Java class, cursor factory,
 * id getter and one Property per field. The Property constants also serve as query keys, and each
 * carries an ordinal and a property id that AccostEntityCursor reads when it writes an object. The
 * overridden getters return the static constants, so every instance reports the same metadata.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "AccostEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class AccostEntity_ implements EntityInfo<AccostEntity> {

    public static final String __DB_NAME = "AccostEntity";
    public static final int __ENTITY_ID = 72;
    public static final String __ENTITY_NAME = "AccostEntity";
    public static final Class<AccostEntity> __ENTITY_CLASS = AccostEntity.class;
    public static final CursorFactory<AccostEntity> __CURSOR_FACTORY = new AccostEntityCursor.Factory();

    /**
     * Shared with AccostEntityCursor, which reads _id through it.
     */
    @io.objectbox.annotation.apihint.Internal
    static final AccostEntityIdGetter __ID_GETTER = new AccostEntityIdGetter();

    /**
     * Declared before the Property constants below, which take it as their owning entity; placed
     * after them, it would still be null when they are built.
     */
    @SuppressWarnings("unchecked")
    public static final AccostEntity_ __INSTANCE = new AccostEntity_();

    /**
     * Arguments are ordinal 0, property id 1, type, name, an id flag set to true, and the database
     * name.
     */
    public static final io.objectbox.Property<AccostEntity> _id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    /**
     * Ordinal 1, property id 2; AccostEntityCursor copies this id into __ID_fromUserId.
     */
    public static final io.objectbox.Property<AccostEntity> fromUserId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "fromUserId");

    public static final io.objectbox.Property<AccostEntity> toUserId = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "toUserId");

    public static final io.objectbox.Property<AccostEntity> accostTime = new io.objectbox.Property<>(__INSTANCE, 3, 4, long.class, "accostTime");

    /**
     * Array order follows the ordinals 0 to 3.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<AccostEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            _id,
            fromUserId,
            toUserId,
            accostTime
    };

    public static final io.objectbox.Property<AccostEntity> __ID_PROPERTY = _id;

    @Override
    public Class<AccostEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * DB name of the entity as clear text.
     */
    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<AccostEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<AccostEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<AccostEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<AccostEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads _id directly from the object; 0 there means the object has not been stored yet.
     */
    final static class AccostEntityIdGetter implements IdGetter<AccostEntity> {
        @Override
        public long getId(AccostEntity object) {
            return object._id;
        }
    }

}
