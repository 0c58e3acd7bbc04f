/*
 * Describes UserInfoCardEntity to ObjectBox: static fields give the entity's database name, entity
 * id, cursor factory, id reader and one Property per stored field, and the overridden EntityInfo
 * methods just return them. Each Property is built from the shared __INSTANCE, its ordinal
 * (position), its property id, its Java type and its name, and __ALL_PROPERTIES lists them in
 * ordinal order. Queries refer to these static Property objects, while the cursor factory and id
 * getter serve reads and writes of whole objects.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class UserInfoCardEntity_ implements EntityInfo<UserInfoCardEntity> {

    public final static String __DB_NAME = "UserInfoCardEntity";
    /**
     * Entity id returned by getEntityId, paired with the property ids below when ObjectBox matches
     * this class to its stored model.
     */
    public final static int __ENTITY_ID = 89;
    public final static String __ENTITY_NAME = "UserInfoCardEntity";
    public final static Class<UserInfoCardEntity> __ENTITY_CLASS = UserInfoCardEntity.class;
    /**
     * Returned by getCursorFactory; the UserInfoCardEntityCursor it builds does the per-object
     * reads and writes.
     */
    public final static CursorFactory<UserInfoCardEntity> __CURSOR_FACTORY = new UserInfoCardEntityCursor.Factory();
    /**
     * Package-private reader of the _id field, exposed through getIdGetter.
     */
    final static UserInfoCardEntityIdGetter __ID_GETTER = new UserInfoCardEntityIdGetter();

    /**
     * Must stay above the Property fields: static fields initialize in textual order, so a
     * Property declared before this line would receive null as its entity.
     */
    public final static UserInfoCardEntity_ __INSTANCE = new UserInfoCardEntity_();

    /**
     * The only property built with the id flag set to true; its ordinal is 0, its property id 1
     * and its database name "_id", and __ID_PROPERTY points to it.
     */
    public final static Property<UserInfoCardEntity> _id =
            new Property<>(__INSTANCE, 0, 1, long.class, "_id", true, "_id");

    /**
     * For every field here the property id is the ordinal plus one, for example userId is ordinal
     * 1 with id 2 and auctionCnt is ordinal 22 with id 23.
     */
    public final static Property<UserInfoCardEntity> userId =
            new Property<>(__INSTANCE, 1, 2, String.class, "userId");

    public final static Property<UserInfoCardEntity> avatar =
            new Property<>(__INSTANCE, 2, 3, String.class, "avatar");

    public final static Property<UserInfoCardEntity> nickName =
            new Property<>(__INSTANCE, 3, 4, String.class, "nickName");

    public final static Property<UserInfoCardEntity> cardBgUrl =
            new Property<>(__INSTANCE, 4, 5, String.class, "cardBgUrl");

    public final static Property<UserInfoCardEntity> avatarFrame =
            new Property<>(__INSTANCE, 5, 6, String.class, "avatarFrame");

    public final static Property<UserInfoCardEntity> nameColor =
            new Property<>(__INSTANCE, 6, 7, String.class, "nameColor");

    public final static Property<UserInfoCardEntity> isAvatarAuth =
            new Property<>(__INSTANCE, 7, 8, boolean.class, "isAvatarAuth");

    public final static Property<UserInfoCardEntity> isAnchor =
            new Property<>(__INSTANCE, 8, 9, boolean.class, "isAnchor");

    public final static Property<UserInfoCardEntity> age =
            new Property<>(__INSTANCE, 9, 10, String.class, "age");

    public final static Property<UserInfoCardEntity> isVip =
            new Property<>(__INSTANCE, 10, 11, boolean.class, "isVip");

    /**
     * gender, goldStar and auctionCnt are the int-typed properties; isAvatarAuth, isAnchor and
     * isVip are boolean, _id is long and all the rest, age included, are strings.
     */
    public final static Property<UserInfoCardEntity> gender =
            new Property<>(__INSTANCE, 11, 12, int.class, "gender");

    public final static Property<UserInfoCardEntity> goldStar =
            new Property<>(__INSTANCE, 12, 13, int.class, "goldStar");

    public final static Property<UserInfoCardEntity> medialIcon =
            new Property<>(__INSTANCE, 13, 14, String.class, "medialIcon");

    public final static Property<UserInfoCardEntity> sealFrom =
            new Property<>(__INSTANCE, 14, 15, String.class, "sealFrom");

    public final static Property<UserInfoCardEntity> sealName =
            new Property<>(__INSTANCE, 15, 16, String.class, "sealName");

    public final static Property<UserInfoCardEntity> sealImg =
            new Property<>(__INSTANCE, 16, 17, String.class, "sealImg");

    public final static Property<UserInfoCardEntity> sealBgImg =
            new Property<>(__INSTANCE, 17, 18, String.class, "sealBgImg");

    public final static Property<UserInfoCardEntity> sealTextColor =
            new Property<>(__INSTANCE, 18, 19, String.class, "sealTextColor");

    public final static Property<UserInfoCardEntity> richLevelIcon =
            new Property<>(__INSTANCE, 19, 20, String.class, "richLevelIcon");

    public final static Property<UserInfoCardEntity> charmLevelIcon =
            new Property<>(__INSTANCE, 20, 21, String.class, "charmLevelIcon");
    public final static Property<UserInfoCardEntity> nobleLevelIcon =
            new Property<>(__INSTANCE, 21, 22, String.class, "nobleLevelIcon");

    public final static Property<UserInfoCardEntity> auctionCnt =
            new Property<>(__INSTANCE, 22, 23, int.class, "auctionCnt");

    /**
     * Holds 23 properties with each array index equal to that property's ordinal, so a new field
     * belongs both in a declaration above and at its ordinal's slot here.
     */
    public final static Property<UserInfoCardEntity>[] __ALL_PROPERTIES = new Property[]{
            _id,
            userId,
            avatar,
            nickName,
            cardBgUrl,
            avatarFrame,
            nameColor,
            isAvatarAuth,
            isAnchor,
            age,
            isVip,
            gender,
            goldStar,
            medialIcon,
            sealFrom,
            sealName,
            sealImg,
            sealBgImg,
            sealTextColor,
            richLevelIcon,
            charmLevelIcon,
            nobleLevelIcon,
            auctionCnt
    };

    /**
     * Same object as _id, returned by getIdProperty.
     */
    public final static Property<UserInfoCardEntity> __ID_PROPERTY = _id;

    @Override
    public Class<UserInfoCardEntity> getEntityClass() {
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
    public Property<UserInfoCardEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<UserInfoCardEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<UserInfoCardEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<UserInfoCardEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * getId reads the object's _id field directly, so passing null throws NullPointerException.
     */
    static final class UserInfoCardEntityIdGetter implements IdGetter<UserInfoCardEntity> {
        @Override
        public long getId(UserInfoCardEntity object) {
            return object._id;
        }
    }

}
