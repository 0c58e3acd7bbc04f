/*
 * Describes how ClickMsgTabEntity is stored in ObjectBox: a long key _id, a String selfId and a
 * long timestamp. Static fields hold the entity id, the names, the property descriptors, the
 * cursor factory and the id getter. Each EntityInfo method just returns one of those fields, so
 * the single shared __INSTANCE serves every caller without per-call state.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ClickMsgTabEntity_ implements EntityInfo<ClickMsgTabEntity> {

    public static final int __ENTITY_ID = 74;

    public static final String __ENTITY_NAME = "ClickMsgTabEntity";

    public static final String __DB_NAME = "ClickMsgTabEntity";

    public static final Class<ClickMsgTabEntity> __ENTITY_CLASS = ClickMsgTabEntity.class;

    public static final CursorFactory<ClickMsgTabEntity> __CURSOR_FACTORY = new ClickMsgTabEntityCursor.Factory();

    static final ClickMsgTabEntityIdGetter __ID_GETTER = new ClickMsgTabEntityIdGetter();

    /**
     * This field must stay above the Property fields. Static initializers run in textual order,
     * and each Property takes this instance, which would still be null if it were declared later.
     */
    public final static ClickMsgTabEntity_ __INSTANCE = new ClickMsgTabEntity_();

    /**
     * The arguments are owner, ordinal, property id, Java type, name, an is-key flag and the
     * stored name. Ordinals count from 0 and ids from 1, so selfId is ordinal 1 with id 2.
     */
    public final static Property<ClickMsgTabEntity> _id = new Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    public final static Property<ClickMsgTabEntity> selfId = new Property<>(__INSTANCE, 1, 2, String.class, "selfId");

    public final static Property<ClickMsgTabEntity> timestamp = new Property<>(__INSTANCE, 2, 3, long.class, "timestamp");

    /**
     * The properties are listed in ordinal order after they are set. If the array were moved above
     * them, it would hold nulls.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ClickMsgTabEntity>[] __ALL_PROPERTIES = new Property[]{
        _id,
        selfId,
        timestamp
    };

    public final static Property<ClickMsgTabEntity> __ID_PROPERTY = _id;
    
    @Override
    public Class<ClickMsgTabEntity> getEntityClass() {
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
    public Property<ClickMsgTabEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ClickMsgTabEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ClickMsgTabEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ClickMsgTabEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Internal
    static final class ClickMsgTabEntityIdGetter implements IdGetter<ClickMsgTabEntity> {
        /**
         * Reads the key field directly, so a null object throws NullPointerException.
         */
        public long getId(ClickMsgTabEntity object) {
            return object._id;
        }
    }

}
