package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Describes how GroupWelcomeEntity is stored in ObjectBox: a long key _id and three Strings,
 * groupId, msgId and userId. Static fields hold the entity id, the names, the property
 * descriptors, the cursor factory and the id getter. Each EntityInfo method returns one of those
 * fields, so the shared __INSTANCE has no per-call state. GroupWelcomeEntityCursor copies its
 * property ids from these descriptors.
 */
public final class GroupWelcomeEntity_ implements EntityInfo<GroupWelcomeEntity> {

    public static final int __ENTITY_ID = 78;

    public static final String __ENTITY_NAME = "GroupWelcomeEntity";

    public static final String __DB_NAME = "GroupWelcomeEntity";

    public static final Class<GroupWelcomeEntity> __ENTITY_CLASS = GroupWelcomeEntity.class;

    public static final CursorFactory<GroupWelcomeEntity> __CURSOR_FACTORY = new GroupWelcomeEntityCursor.Factory();

    static final GroupWelcomeEntityIdGetter __ID_GETTER = new GroupWelcomeEntityIdGetter();

    /**
     * This field must stay above the Property fields. Static initializers run in textual order,
     * and each Property takes this instance, which would be null if it were declared later.
     */
    public final static GroupWelcomeEntity_ __INSTANCE = new GroupWelcomeEntity_();

    /**
     * The arguments are owner, ordinal, property id, type, name, an is-key flag and the stored
     * name. Ordinals start at 0 and ids at 1, so userId is ordinal 3 with id 4.
     */
    public final static Property<GroupWelcomeEntity> _id = new Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    public final static Property<GroupWelcomeEntity> groupId = new Property<>(__INSTANCE, 1, 2, String.class, "groupId");

    public final static Property<GroupWelcomeEntity> msgId = new Property<>(__INSTANCE, 2, 3, String.class, "msgId");

    public final static Property<GroupWelcomeEntity> userId = new Property<>(__INSTANCE, 3, 4, String.class, "userId");

    /**
     * The properties are listed in ordinal order after they are set. Placed above them, the array
     * would hold nulls.
     */
    @SuppressWarnings("unchecked")
    public final static Property<GroupWelcomeEntity>[] __ALL_PROPERTIES = new Property[]{
        _id,
        groupId,
        msgId,
        userId
    };

    public final static Property<GroupWelcomeEntity> __ID_PROPERTY = _id;
    
    @Override
    public Class<GroupWelcomeEntity> getEntityClass() {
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
    public Property<GroupWelcomeEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GroupWelcomeEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GroupWelcomeEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GroupWelcomeEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Internal
    static final class GroupWelcomeEntityIdGetter implements IdGetter<GroupWelcomeEntity> {
        public long getId(GroupWelcomeEntity object) {
            // Reads the key directly, so a null object throws NullPointerException.
            return object._id;
        }
    }

}
