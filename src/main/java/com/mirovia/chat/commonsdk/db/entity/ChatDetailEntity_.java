/*
 * Describes ChatDetailEntity to ObjectBox: database name, entity id, Java class, cursor factory,
 * id getter and one Property per field. The Property constants double as query keys and carry the
 * ordinal and property id that ChatDetailEntityCursor reads when writing an object. Each
 * overridden getter returns a static constant, so every instance reports the same metadata.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ChatDetailEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ChatDetailEntity_ implements EntityInfo<ChatDetailEntity> {

    public static final String __DB_NAME = "ChatDetailEntity";
    public static final int __ENTITY_ID = 73;
    public static final String __ENTITY_NAME = "ChatDetailEntity";
    public static final Class<ChatDetailEntity> __ENTITY_CLASS = ChatDetailEntity.class;
    public static final CursorFactory<ChatDetailEntity> __CURSOR_FACTORY = new ChatDetailEntityCursor.Factory();

    /**
     * Shared with ChatDetailEntityCursor, which reads _id through it.
     */
    @io.objectbox.annotation.apihint.Internal
    static final ChatDetailEntityIdGetter __ID_GETTER = new ChatDetailEntityIdGetter();

    /**
     * Must be declared before the Property constants, which take it as their owning entity;
     * declared after them, it would still be null when they are built.
     */
    @SuppressWarnings("unchecked")
    public static final ChatDetailEntity_ __INSTANCE = new ChatDetailEntity_();

    /**
     * Arguments are ordinal 0, property id 1, type, name, an id flag set to true, and the database
     * name.
     */
    public static final io.objectbox.Property<ChatDetailEntity> _id = new io.objectbox.Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    /**
     * Ordinal 1, property id 2; the cursor copies this id into __ID_selfUserId.
     */
    public static final io.objectbox.Property<ChatDetailEntity> selfUserId = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "selfUserId");

    public static final io.objectbox.Property<ChatDetailEntity> otherUserId = new io.objectbox.Property<>(__INSTANCE, 2, 3, String.class, "otherUserId");

    public static final io.objectbox.Property<ChatDetailEntity> lastFeedId = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "lastFeedId");

    /**
     * Array order follows the ordinals 0 to 3.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<ChatDetailEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            _id,
            selfUserId,
            otherUserId,
            lastFeedId
    };

    public static final io.objectbox.Property<ChatDetailEntity> __ID_PROPERTY = _id;

    @Override
    public Class<ChatDetailEntity> getEntityClass() {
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
    public IdGetter<ChatDetailEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<ChatDetailEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ChatDetailEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ChatDetailEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Reads _id directly from the object; 0 there means it has not been stored yet.
     */
    final static class ChatDetailEntityIdGetter implements IdGetter<ChatDetailEntity> {
        @Override
        public long getId(ChatDetailEntity object) {
            return object._id;
        }
    }

}
