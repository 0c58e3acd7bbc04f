/*
 * Describes ExpandMenuEntity for ObjectBox: the long key id plus seven value properties, each with
 * its ordinal, id and Java type. ExpandMenuEntityCursor copies the property ids from these
 * Property fields when it loads. Store code reaches this class through __INSTANCE and the
 * EntityInfo getters, and each getter returns one static field, so the values are the same for
 * every caller.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ExpandMenuEntity_ implements EntityInfo<ExpandMenuEntity> {

    public static final int __ENTITY_ID = 75;

    public static final String __ENTITY_NAME = "ExpandMenuEntity";

    public static final String __DB_NAME = "ExpandMenuEntity";

    public static final Class<ExpandMenuEntity> __ENTITY_CLASS = ExpandMenuEntity.class;

    public static final CursorFactory<ExpandMenuEntity> __CURSOR_FACTORY = new ExpandMenuEntityCursor.Factory();

    static final ExpandMenuEntityIdGetter __ID_GETTER = new ExpandMenuEntityIdGetter();

    /**
     * This field must stay above the Property fields. Static initializers run in textual order,
     * and a Property built before it would receive a null owner.
     */
    public final static ExpandMenuEntity_ __INSTANCE = new ExpandMenuEntity_();

    /**
     * The arguments are owner, ordinal, property id, Java type, name, an is-key flag and the
     * stored name. Ordinals run 0 to 7 and ids 1 to 8, so height is ordinal 7 with id 8.
     */
    public final static Property<ExpandMenuEntity> id = new Property<ExpandMenuEntity>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<ExpandMenuEntity> type = new Property<ExpandMenuEntity>(__INSTANCE, 1, 2, String.class, "type");

    public final static Property<ExpandMenuEntity> title = new Property<ExpandMenuEntity>(__INSTANCE, 2, 3, String.class, "title");

    public final static Property<ExpandMenuEntity> icon = new Property<ExpandMenuEntity>(__INSTANCE, 3, 4, String.class, "icon");

    /**
     * The declared types here (int, boolean, float) must match the entity fields whose values the
     * cursor passes for these ids.
     */
    public final static Property<ExpandMenuEntity> enterType = new Property<ExpandMenuEntity>(__INSTANCE, 4, 5, int.class, "enterType");

    public final static Property<ExpandMenuEntity> enterLink = new Property<ExpandMenuEntity>(__INSTANCE, 5, 6, String.class, "enterLink");

    public final static Property<ExpandMenuEntity> isNew = new Property<ExpandMenuEntity>(__INSTANCE, 6, 7, boolean.class, "isNew");

    public final static Property<ExpandMenuEntity> height = new Property<ExpandMenuEntity>(__INSTANCE, 7, 8, float.class, "height");


    /**
     * The properties are listed in ordinal order after they are initialized. If the array were
     * placed above them, it would contain nulls.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ExpandMenuEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            type,
            title,
            icon,
            enterType,
            enterLink,
            isNew,
            height
    };

    /**
     * This is the same object as the id field, and getIdProperty returns it.
     */
    public final static Property<ExpandMenuEntity> __ID_PROPERTY = id;

    @Override
    public Class<ExpandMenuEntity> getEntityClass() {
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
    public Property<ExpandMenuEntity>[] getAllProperties() {
        // Returns the shared static array rather than a copy, so callers must not modify it.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ExpandMenuEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ExpandMenuEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ExpandMenuEntity> getCursorFactory() {
        // The factory builds a fresh ExpandMenuEntityCursor on every createCursor call.
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @io.objectbox.annotation.apihint.Internal
    static final class ExpandMenuEntityIdGetter implements IdGetter<ExpandMenuEntity> {
        public long getId(ExpandMenuEntity object) {
            // Reads the key field directly, so a null object throws NullPointerException.
            return object.id;
        }
    }
}
