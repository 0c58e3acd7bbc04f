package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes how GroupTemporaryEntity is stored in ObjectBox: a long key _id and two Strings,
 * groupId and userIds. Static fields hold the entity id, the names, the property descriptors, the
 * cursor factory and the id getter. Each EntityInfo method returns one of those fields, so the
 * shared __INSTANCE is the same for all callers. GroupTemporaryEntityCursor copies its property
 * ids from these descriptors.
 */
public final class GroupTemporaryEntity_ implements EntityInfo<GroupTemporaryEntity> {

    public static final int __ENTITY_ID = 77;

    public static final String __ENTITY_NAME = "GroupTemporaryEntity";

    public static final String __DB_NAME = "GroupTemporaryEntity";

    public static final Class<GroupTemporaryEntity> __ENTITY_CLASS = GroupTemporaryEntity.class;

    public static final CursorFactory<GroupTemporaryEntity> __CURSOR_FACTORY = new GroupTemporaryEntityCursor.Factory();

    static final GroupTemporaryEntityIdGetter __ID_GETTER = new GroupTemporaryEntityIdGetter();

    /**
     * This field must stay above the Property fields. Static initializers run in textual order,
     * and each Property takes this instance, which would otherwise still be null.
     */
    public final static GroupTemporaryEntity_ __INSTANCE = new GroupTemporaryEntity_();

    /**
     * The arguments are owner, ordinal, property id, type, name, an is-key flag and the stored
     * name. Ordinals count from 0 and ids from 1, so groupId is ordinal 1 with id 2.
     */
    public final static Property<GroupTemporaryEntity> _id = new Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    public final static Property<GroupTemporaryEntity> groupId = new Property<>(__INSTANCE, 1, 2, String.class, "groupId");

    public final static Property<GroupTemporaryEntity> userIds = new Property<>(__INSTANCE, 2, 3, String.class, "userIds");

    /**
     * The properties are listed in ordinal order after they are initialized. Moved above them, the
     * array would contain nulls.
     */
    @SuppressWarnings("unchecked")
    public final static Property<GroupTemporaryEntity>[] __ALL_PROPERTIES = new Property[]{
        _id,
        groupId,
        userIds
    };

    public final static Property<GroupTemporaryEntity> __ID_PROPERTY = _id;
    
    @Override
    public Class<GroupTemporaryEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<GroupTemporaryEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GroupTemporaryEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GroupTemporaryEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GroupTemporaryEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Internal
    static final class GroupTemporaryEntityIdGetter implements IdGetter<GroupTemporaryEntity> {
        public long getId(GroupTemporaryEntity object) {
            // Reads the key directly, so a null object throws NullPointerException.
            return object._id;
        }
    }

}
