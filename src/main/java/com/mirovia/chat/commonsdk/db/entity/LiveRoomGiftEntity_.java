package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * ObjectBox metadata for {@link LiveRoomGiftEntity}. Makes it possible to reference the entity's
 * three generated companion classes easily.
 *
 * <ul>
 * <li>{@link LiveRoomGiftEntityCursor} Manages entity transactions.</li>
 * <li>{@link LiveRoomGiftEntityCursor.Factory} Instantiates custom Cursors.</li>
 * <li>{@link LiveRoomGiftEntityIdGetter} Finds assigned IDs of objects.</li>
 * </ul>
 *
 */
public final class LiveRoomGiftEntity_ implements EntityInfo<LiveRoomGiftEntity> {

    /**
     * Internal DB name, "LiveRoomGiftEntity".
     */
    public static final String __DB_NAME = "LiveRoomGiftEntity";

    /**
     * Must equal the model ID passed to entityBuilder.id() for "LiveRoomGiftEntity" in MyObjectBox
     * (81). If the two differ, the entity info and the stored model describe different entities.
     */
    public static final int __ENTITY_ID = 81;

    /**
     * Entity name in (Java) source code. "LiveRoomGiftEntity"
     */
    public static final String __ENTITY_NAME = "LiveRoomGiftEntity";

    /**
     * Entity class, {@link LiveRoomGiftEntity} in (Java) source code.
     */
    public static final Class<LiveRoomGiftEntity> __ENTITY_CLASS = LiveRoomGiftEntity.class;

    /**
     * Create objects of class {@link LiveRoomGiftEntity}.
     */
    public static final CursorFactory<LiveRoomGiftEntity> __CURSOR_FACTORY = new LiveRoomGiftEntityCursor.Factory();

    /**
     * Get assigned ID values from {@link LiveRoomGiftEntity}.
     */
    static final LiveRoomGiftEntityIdGetter __ID_GETTER = new LiveRoomGiftEntityIdGetter();

    /**
     * Created before the Property fields below because each of them takes __INSTANCE as its owner.
     * Java runs static initializers in the order they are written, so moving this line below them
     * would pass null.
     */
    public static final LiveRoomGiftEntity_ __INSTANCE = new LiveRoomGiftEntity_();

    /**
     * {@link Property} for "id". Is {@code @}{@link io.objectbox.annotation.Id Id}.
     */
    public final static Property<LiveRoomGiftEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    /**
     * {@link Property} for {@link LiveRoomGiftEntity#roomId}.
     */
    public final static Property<LiveRoomGiftEntity> roomId = new Property<>(__INSTANCE, 1, 2, String.class, "roomId");

    /**
     * {@link Property} for "senderId".
     */
    public final static Property<LiveRoomGiftEntity> senderId = new Property<>(__INSTANCE, 2, 3, String.class, "senderId");

    /**
     * {@link Property} for {@link LiveRoomGiftEntity#senderName}.
     */
    public final static Property<LiveRoomGiftEntity> senderName = new Property<>(__INSTANCE, 3, 4, String.class, "senderName");

    /**
     * {@link Property} for {@link LiveRoomGiftEntity#senderAvatar}.
     */
    public final static Property<LiveRoomGiftEntity> senderAvatar = new Property<>(__INSTANCE, 4, 5, String.class, "senderAvatar");

    /**
     * {@link Property} for {@link LiveRoomGiftEntity#receiverId}.
     */
    public final static Property<LiveRoomGiftEntity> receiverId = new Property<>(__INSTANCE, 5, 6, String.class, "receiverId");

    /**
     * {@link Property} for {@link LiveRoomGiftEntity#receiverName}.
     */
    public final static Property<LiveRoomGiftEntity> receiverName = new Property<>(__INSTANCE, 6, 7, String.class, "receiverName");

    /**
     * {@link Property} for {@link LiveRoomGiftEntity#receiverAvatar}.
     */
    public final static Property<LiveRoomGiftEntity> receiverAvatar = new Property<>(__INSTANCE, 7, 8, String.class, "receiverAvatar");

    /**
     * {@link Property} for {@link LiveRoomGiftEntity#giftName}.
     */
    public final static Property<LiveRoomGiftEntity> giftName = new Property<>(__INSTANCE, 8, 9, String.class, "giftName");

    /**
     * {@link Property} for {@link LiveRoomGiftEntity#giftIcon}.
     */
    public final static Property<LiveRoomGiftEntity> giftIcon = new Property<>(__INSTANCE, 9, 10, String.class, "giftIcon");

    /**
     * {@link Property} for {@link LiveRoomGiftEntity#giftCount}.
     */
    public final static Property<LiveRoomGiftEntity> giftCount = new Property<>(__INSTANCE, 10, 11, String.class, "giftCount");

    /**
     * {@link Property} for {@link LiveRoomGiftEntity#giftPrice}.
     */
    public final static Property<LiveRoomGiftEntity> giftPrice = new Property<>(__INSTANCE, 11, 12, String.class, "giftPrice");

    /**
     * {@link Property} for {@link LiveRoomGiftEntity#timestamp}.
     */
    public final static Property<LiveRoomGiftEntity> timestamp = new Property<>(__INSTANCE, 12, 13, long.class, "timestamp");

    /**
     * Order must follow each Property's ordinal (the second constructor argument, 0 to 12), so
     * that entry i is the property with ordinal i. The third argument is the model property ID,
     * which is always the ordinal plus one here and matches the .id(n, ...) calls in MyObjectBox.
     */
    @SuppressWarnings("unchecked")
    public final static Property<LiveRoomGiftEntity>[] __ALL_PROPERTIES = new Property[] {
        id,
        roomId,
        senderId,
        senderName,
        senderAvatar,
        receiverId,
        receiverName,
        receiverAvatar,
        giftName,
        giftIcon,
        giftCount,
        giftPrice,
        timestamp
    };

    /**
     * Must be the property built with the isId flag set to true. ObjectBox reads and assigns
     * object IDs through it.
     */
    public final static Property<LiveRoomGiftEntity> __ID_PROPERTY = id;

    @Override
    public Class<LiveRoomGiftEntity> getEntityClass() {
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
    public Property<LiveRoomGiftEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LiveRoomGiftEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LiveRoomGiftEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LiveRoomGiftEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the assigned ID of an object.
     */
    static final class LiveRoomGiftEntityIdGetter implements IdGetter<LiveRoomGiftEntity> {
        /**
         * ObjectBox calls this to learn whether an object is new or already stored. An ID of 0
         * means not yet put.
         */
        @Override
        public long getId(LiveRoomGiftEntity object) {
            // Throws NullPointerException on a null object, so callers must never pass null.
            return object.getId();
        }
    }
}
