package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes how GroupApplyEntity is stored in ObjectBox: a long key _id and two Strings, groupId
 * and userId. Static fields hold the entity id, the names, the property descriptors, the cursor
 * factory and the id getter. Each EntityInfo method returns one of them, so the shared __INSTANCE
 * carries no per-call state.
 */
public final class GroupApplyEntity_ implements EntityInfo<GroupApplyEntity> {

    public static final int __ENTITY_ID = 76;

    public static final String __ENTITY_NAME = "GroupApplyEntity";

    public static final String __DB_NAME = "GroupApplyEntity";

    public static final Class<GroupApplyEntity> __ENTITY_CLASS = GroupApplyEntity.class;

    public static final CursorFactory<GroupApplyEntity> __CURSOR_FACTORY = new GroupApplyEntityCursor.Factory();

    static final GroupApplyEntityIdGetter __ID_GETTER = new GroupApplyEntityIdGetter();

    /**
     * This field must stay above the Property fields. Static initializers run in textual order,
     * and each Property needs this instance to be non-null.
     */
    public final static GroupApplyEntity_ __INSTANCE = new GroupApplyEntity_();

    /**
     * The arguments are owner, ordinal, property id, type, name, an is-key flag and the stored
     * name. Ordinals start at 0 and ids at 1, so userId is ordinal 2 with id 3.
     */
    public final static Property<GroupApplyEntity> _id = new Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    public final static Property<GroupApplyEntity> groupId = new Property<>(__INSTANCE, 1, 2, String.class, "groupId");

    public final static Property<GroupApplyEntity> userId = new Property<>(__INSTANCE, 2, 3, String.class, "userId");

    /**
     * The properties are listed in ordinal order after they are set. Placed above them, the array
     * would hold nulls.
     */
    @SuppressWarnings("unchecked")
    public final static Property<GroupApplyEntity>[] __ALL_PROPERTIES = new Property[]{
        _id,
        groupId,
        userId
    };

    public final static Property<GroupApplyEntity> __ID_PROPERTY = _id;
    
    @Override
    public Class<GroupApplyEntity> getEntityClass() {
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
    public Property<GroupApplyEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GroupApplyEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GroupApplyEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GroupApplyEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Internal
    static final class GroupApplyEntityIdGetter implements IdGetter<GroupApplyEntity> {
        public long getId(GroupApplyEntity object) {
            // Reads the key directly, so a null object throws NullPointerException.
            return object._id;
        }
    }

}
