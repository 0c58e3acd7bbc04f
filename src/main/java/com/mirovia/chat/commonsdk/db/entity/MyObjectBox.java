/*
 * Assembles the ObjectBox setup for eighteen local entities. builder() creates a BoxStoreBuilder
 * from the binary model that getModel() produces, then registers each entity's EntityInfo
 * singleton, such as LiveRoomGiftEntity_.__INSTANCE. getModel() first records the highest entity,
 * index and relation IDs. It then calls one private method per entity, each declaring the entity
 * name, its ID/UID pair, its last property and every property with a type code, ID/UID and flags.
 * Names and IDs here must agree with the matching EntityInfo class: for LiveRoomGiftEntity that
 * means entity ID 81 and property IDs 1 to 13.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Has no instance state. Callers use only the static builder(), configure the returned
 * BoxStoreBuilder further, and build the store from it.
 */
public class MyObjectBox {

    /**
     * Returns a new builder on every call, so the model is encoded again each time. An entity
     * added to the schema must appear both in this registration list and in the build calls in
     * getModel(), under the same name.
     */
    public static BoxStoreBuilder builder() {
        // The model bytes go into the constructor, so getModel() has fully run before any entity
        // is registered.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Registration follows the same alphabetical order as the build calls in getModel(), which
        // lets the two lists be compared line by line.
        builder.entity(AccostEntity_.__INSTANCE);
        builder.entity(ChatDetailEntity_.__INSTANCE);
        builder.entity(ClickMsgTabEntity_.__INSTANCE);
        builder.entity(ExpandMenuEntity_.__INSTANCE);
        builder.entity(GroupApplyEntity_.__INSTANCE);
        builder.entity(GroupTemporaryEntity_.__INSTANCE);
        builder.entity(GroupWelcomeEntity_.__INSTANCE);
        builder.entity(HotQuickReplyTipsEntity_.__INSTANCE);
        builder.entity(InviteEntity_.__INSTANCE);
        builder.entity(LiveRoomGiftEntity_.__INSTANCE);
        builder.entity(PickupListEntity_.__INSTANCE);
        builder.entity(RealNameEntity_.__INSTANCE);
        builder.entity(SendFileNoticeEntity_.__INSTANCE);
        builder.entity(TrendsLikeEntity_.__INSTANCE);
        builder.entity(UserChatUpEntity_.__INSTANCE);
        builder.entity(UserClipEntity_.__INSTANCE);
        builder.entity(UserDetailCardEntity_.__INSTANCE);
        builder.entity(UserInfoCardEntity_.__INSTANCE);
        return builder;
    }

    /**
     * The three last* calls come first. Then each entity method opens its entity with
     * modelBuilder.entity(...) and closes it with entityDone() before the next one opens. build()
     * finally returns the encoded schema as a byte array.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // 89 with this UID is the pair that buildEntityUserInfoCardEntity assigns, the highest
        // entity ID in use, so a new entity would be numbered above 89 and this call would move to
        // it.
        modelBuilder.lastEntityId(89, 5454304405918973056L);
        // Index ID 7 and this UID equal the indexId(7, ...) on LiveRoomGiftEntity.roomId, the only
        // property in this model that declares an index.
        modelBuilder.lastIndexId(7, 3676403675957173829L);
        // Zero fits the entity methods below, none of which declares a relation.
        modelBuilder.lastRelationId(0, 0L);
        buildEntityAccostEntity(modelBuilder);
        buildEntityChatDetailEntity(modelBuilder);
        buildEntityClickMsgTabEntity(modelBuilder);
        buildEntityExpandMenuEntity(modelBuilder);
        buildEntityGroupApplyEntity(modelBuilder);
        buildEntityGroupTemporaryEntity(modelBuilder);
        buildEntityGroupWelcomeEntity(modelBuilder);
        buildEntityHotQuickReplyTipsEntity(modelBuilder);
        buildEntityInviteEntity(modelBuilder);
        buildEntityLiveRoomGiftEntity(modelBuilder);
        buildEntityPickupListEntity(modelBuilder);
        buildEntityRealNameEntity(modelBuilder);
        buildEntitySendFileNoticeEntity(modelBuilder);
        buildEntityTrendsLikeEntity(modelBuilder);
        buildEntityUserChatUpEntity(modelBuilder);
        buildEntityUserClipEntity(modelBuilder);
        buildEntityUserDetailCardEntity(modelBuilder);
        buildEntityUserInfoCardEntity(modelBuilder);
        return modelBuilder.build();
    }

    /**
     * Each entity method has the same shape: the entity ID/UID, then lastPropertyId repeating the
     * ID/UID of its highest-numbered property (here accostTime, 4), then flags(1) on the entity,
     * then properties in ascending ID order. Type code 6 is the one used for long fields and 9 for
     * String fields, as the Property declarations in LiveRoomGiftEntity_ show for id, timestamp
     * and roomId.
     */
    private static void buildEntityAccostEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AccostEntity");
        // Entity IDs run consecutively from 72 here to 89 in UserInfoCardEntity, one per entity in
        // alphabetical order.
        entityBuilder.id(72, 4628626125535378776L).lastPropertyId(4, 477762104819121122L);
        entityBuilder.flags(1);
        // The key is property ID 1 with flags(1), as in most entities here. LiveRoomGiftEntity_
        // passes true for the id flag on its matching Property.
        entityBuilder.property("_id", 6).id(1, 1192194248204026844L).flags(1);
        entityBuilder.property("fromUserId", 9).id(2, 4647160198015823280L);
        entityBuilder.property("toUserId", 9).id(3, 6755203486618632998L);
        // In this model flags(4) appears on every non-key property with type code 1, 5, 6 or 7 and
        // never on a String property.
        entityBuilder.property("accostTime", 6).id(4, 477762104819121122L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityChatDetailEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ChatDetailEntity");
        // lastPropertyId repeats the ID and UID of lastFeedId, the fourth and last property.
        entityBuilder.id(73, 4837857308659390491L).lastPropertyId(4, 8068931498333799828L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 3099878769014979970L).flags(1);
        entityBuilder.property("selfUserId", 9).id(2, 6588973551580922456L);
        entityBuilder.property("otherUserId", 9).id(3, 269865397778929717L);
        entityBuilder.property("lastFeedId", 9).id(4, 8068931498333799828L);
        entityBuilder.entityDone();
    }

    private static void buildEntityClickMsgTabEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ClickMsgTabEntity");
        // Only two properties follow the key, so lastPropertyId is 3 with the UID of timestamp.
        entityBuilder.id(74, 4416046850938866765L).lastPropertyId(3, 5175477497292786817L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 1915319894760114645L).flags(1);
        entityBuilder.property("selfId", 9).id(2, 2689727845441721489L);
        entityBuilder.property("timestamp", 6).id(3, 5175477497292786817L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityExpandMenuEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ExpandMenuEntity");
        entityBuilder.id(75, 5934459193748487713L).lastPropertyId(8, 2218155338892140407L);
        entityBuilder.flags(1);
        // Like LiveRoomGiftEntity, this key is named id rather than _id. Its flags are 129 instead
        // of the 1 used on every other key property in this model.
        entityBuilder.property("id", 6).id(1, 6177344259214660602L).flags(129);
        entityBuilder.property("type", 9).id(2, 8775395447086341314L);
        entityBuilder.property("title", 9).id(3, 4148698839461070657L);
        entityBuilder.property("icon", 9).id(4, 7968471050532486092L);
        // enterType uses type code 5, shared with gender, goldStar and auctionCnt. height below
        // uses 7, the only property with that code.
        entityBuilder.property("enterType", 5).id(5, 8594671742291289550L).flags(4);
        entityBuilder.property("enterLink", 9).id(6, 4372179473778740722L);
        entityBuilder.property("isNew", 1).id(7, 7693556843074517960L).flags(4);
        entityBuilder.property("height", 7).id(8, 2218155338892140407L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityGroupApplyEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GroupApplyEntity");
        // lastPropertyId 3 pairs with the UID of userId, the last property.
        entityBuilder.id(76, 396452560944059172L).lastPropertyId(3, 8215808899525672354L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 2628708209875254482L).flags(1);
        entityBuilder.property("groupId", 9).id(2, 735044990378647921L);
        entityBuilder.property("userId", 9).id(3, 8215808899525672354L);
        entityBuilder.entityDone();
    }

    private static void buildEntityGroupTemporaryEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GroupTemporaryEntity");
        // lastPropertyId 3 pairs with the UID of userIds.
        entityBuilder.id(77, 6504682197739164729L).lastPropertyId(3, 6700419287359485482L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 6539017086282483547L).flags(1);
        entityBuilder.property("groupId", 9).id(2, 8132654286715548304L);
        // Despite the plural name, userIds uses String type code 9, like the single userId fields
        // elsewhere.
        entityBuilder.property("userIds", 9).id(3, 6700419287359485482L);
        entityBuilder.entityDone();
    }

    private static void buildEntityGroupWelcomeEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GroupWelcomeEntity");
        // lastPropertyId 4 pairs with the UID of userId, which comes after msgId.
        entityBuilder.id(78, 1796459500084922541L).lastPropertyId(4, 4813545973035713622L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 6369397994145903611L).flags(1);
        entityBuilder.property("groupId", 9).id(2, 9048003793839206260L);
        entityBuilder.property("msgId", 9).id(3, 8640358420975461710L);
        entityBuilder.property("userId", 9).id(4, 4813545973035713622L);
        entityBuilder.entityDone();
    }

    private static void buildEntityHotQuickReplyTipsEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("HotQuickReplyTipsEntity");
        // lastPropertyId 4 pairs with the UID of timestamp.
        entityBuilder.id(79, 228600361190422900L).lastPropertyId(4, 5758857389856227789L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 471788138788605498L).flags(1);
        entityBuilder.property("myUserId", 9).id(2, 8379919928842068779L);
        entityBuilder.property("toUserId", 9).id(3, 3128528048644600880L);
        entityBuilder.property("timestamp", 6).id(4, 5758857389856227789L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityInviteEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("InviteEntity");
        // Thirteen properties give lastPropertyId 13 with the UID of inviteGroupEveryBodyTime. The
        // ten time properties with IDs 4 to 13 all use type 6 and flags(4).
        entityBuilder.id(80, 8002221072018537258L).lastPropertyId(13, 6363626593668291131L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 8643871328679108393L).flags(1);
        entityBuilder.property("myUserId", 9).id(2, 3710986692588331244L);
        entityBuilder.property("userId", 9).id(3, 1062547661655710812L);
        entityBuilder.property("inviteInfoTime", 6).id(4, 1071954773576057748L).flags(4);
        entityBuilder.property("inviteRealTime", 6).id(5, 3551812629432382790L).flags(4);
        entityBuilder.property("inviteVoiceTime", 6).id(6, 904808632958871156L).flags(4);
        entityBuilder.property("inviteAlbumTime", 6).id(7, 8895747517413815561L).flags(4);
        entityBuilder.property("inviteDynamicTime", 6).id(8, 7825992161336954242L).flags(4);
        entityBuilder.property("inviteIntroTime", 6).id(9, 8986369805160941395L).flags(4);
        entityBuilder.property("inviteLabelTime", 6).id(10, 5524070785482973962L).flags(4);
        entityBuilder.property("inviteHobbyTime", 6).id(11, 2913491937575276288L).flags(4);
        entityBuilder.property("inviteGroupTime", 6).id(12, 4045071654827723249L).flags(4);
        entityBuilder.property("inviteGroupEveryBodyTime", 6).id(13, 6363626593668291131L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityLiveRoomGiftEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("LiveRoomGiftEntity");
        // ID 81 equals __ENTITY_ID in LiveRoomGiftEntity_. lastPropertyId 13 matches the property
        // ID given to the timestamp Property there.
        entityBuilder.id(81, 3822991802851282464L).lastPropertyId(13, 7166036183818430407L);
        entityBuilder.flags(1);
        // IDs 1 to 13 here equal the third constructor argument of each Property in
        // LiveRoomGiftEntity_. The second argument is this ID minus one and matches the Property's
        // position in __ALL_PROPERTIES; for example, roomId has ID 2 and position 1.
        entityBuilder.property("id", 6).id(1, 6213243236640908510L).flags(1);
        // roomId is the only indexed property. It carries flags(2048) and indexId(7, ...), whose
        // ID and UID equal the lastIndexId pair in getModel(), so a further index would take a
        // higher ID and change that call as well.
        entityBuilder.property("roomId", 9).id(2, 3147621571157064009L).flags(2048).indexId(7, 3676403675957173829L);
        entityBuilder.property("senderId", 9).id(3, 7753046845870328012L);
        entityBuilder.property("senderName", 9).id(4, 6031722882979441670L);
        entityBuilder.property("senderAvatar", 9).id(5, 3462097889997148897L);
        entityBuilder.property("receiverId", 9).id(6, 9049944203092989930L);
        entityBuilder.property("receiverName", 9).id(7, 4637430569841514671L);
        entityBuilder.property("receiverAvatar", 9).id(8, 6235634758454498892L);
        entityBuilder.property("giftName", 9).id(9, 823788760814547772L);
        entityBuilder.property("giftIcon", 9).id(10, 1069451603575111627L);
        // giftCount and giftPrice use String type code 9, matching String.class in
        // LiveRoomGiftEntity_, so numeric use requires parsing them first.
        entityBuilder.property("giftCount", 9).id(11, 166805211436054205L);
        entityBuilder.property("giftPrice", 9).id(12, 7633332654108589930L);
        // timestamp uses type 6, matching long.class in LiveRoomGiftEntity_, and it is the last
        // property, so its ID/UID is the pair in lastPropertyId.
        entityBuilder.property("timestamp", 6).id(13, 7166036183818430407L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityPickupListEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("PickupListEntity");
        // lastPropertyId 5 pairs with userAvatar. The five properties match, one for one, the
        // fields of the PickupListEntity class: its long _id key and four public Strings.
        entityBuilder.id(82, 2623899372440358609L).lastPropertyId(5, 8328713161134409924L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 926897552039231802L).flags(1);
        entityBuilder.property("myUserId", 9).id(2, 7384473188663695918L);
        entityBuilder.property("userId", 9).id(3, 6135348554150780386L);
        entityBuilder.property("userNickname", 9).id(4, 6137743792630453610L);
        entityBuilder.property("userAvatar", 9).id(5, 8328713161134409924L);
        entityBuilder.entityDone();
    }

    private static void buildEntityRealNameEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("RealNameEntity");
        // lastPropertyId 7 points at certifyID, which follows isNeedAuth.
        entityBuilder.id(83, 3162253524869986415L).lastPropertyId(7, 8774253559728343668L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 3617153730434522364L).flags(1);
        entityBuilder.property("userId", 9).id(2, 2991175044895286707L);
        entityBuilder.property("realName", 9).id(3, 7136752954102771932L);
        entityBuilder.property("phone", 9).id(4, 564112873850166237L);
        entityBuilder.property("idCard", 9).id(5, 2137338942210093076L);
        entityBuilder.property("isNeedAuth", 1).id(6, 4726365745812177720L).flags(4);
        entityBuilder.property("certifyID", 9).id(7, 8774253559728343668L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySendFileNoticeEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SendFileNoticeEntity");
        // The smallest entity in the model has only the key and userId, so lastPropertyId is 2.
        entityBuilder.id(84, 8360389111623665394L).lastPropertyId(2, 7614717060293787555L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 46162772203773715L).flags(1);
        entityBuilder.property("userId", 9).id(2, 7614717060293787555L);
        entityBuilder.entityDone();
    }

    private static void buildEntityTrendsLikeEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TrendsLikeEntity");
        // lastPropertyId 5 pairs with isLike, the only flagged non-key property here.
        entityBuilder.id(85, 3819893201603469691L).lastPropertyId(5, 1602080952006072770L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 6505673138528315139L).flags(1);
        entityBuilder.property("myUserId", 9).id(2, 7302294502896271514L);
        entityBuilder.property("trendId", 9).id(3, 9154571219220126668L);
        entityBuilder.property("trendsUserId", 9).id(4, 4243911670006015813L);
        entityBuilder.property("isLike", 1).id(5, 1602080952006072770L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityUserChatUpEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserChatUpEntity");
        // lastPropertyId 4 pairs with isOut.
        entityBuilder.id(86, 1820535200383084897L).lastPropertyId(4, 9066814522899209034L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 19213153649773229L).flags(1);
        entityBuilder.property("myUserId", 9).id(2, 4737734260275238633L);
        entityBuilder.property("userId", 9).id(3, 1813373429554940031L);
        entityBuilder.property("isOut", 1).id(4, 9066814522899209034L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityUserClipEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserClipEntity");
        // isOut keeps ID 4 and hasShowPop follows as 5, so lastPropertyId repeats hasShowPop's
        // pair.
        entityBuilder.id(87, 685675992453530173L).lastPropertyId(5, 4580874220312331814L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 8097477954167301752L).flags(1);
        entityBuilder.property("myUserId", 9).id(2, 6045998309763902315L);
        entityBuilder.property("userId", 9).id(3, 7141944914325511891L);
        entityBuilder.property("isOut", 1).id(4, 4257777848894014152L).flags(4);
        entityBuilder.property("hasShowPop", 1).id(5, 4580874220312331814L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityUserDetailCardEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserDetailCardEntity");
        // Two properties follow the key, so lastPropertyId is 3 with the UID of dataJson.
        entityBuilder.id(88, 6526402970981280967L).lastPropertyId(3, 6147095209960841610L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 6578947190776640477L).flags(1);
        entityBuilder.property("userId", 9).id(2, 8635831804849581825L);
        entityBuilder.property("dataJson", 9).id(3, 6147095209960841610L);
        entityBuilder.entityDone();
    }

    private static void buildEntityUserInfoCardEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("UserInfoCardEntity");
        // This entity has the highest ID, 89, so its ID/UID pair is the one repeated in
        // lastEntityId. Property IDs run 1 to 23 without gaps, which makes lastPropertyId equal to
        // the property count.
        entityBuilder.id(89, 5454304405918973056L).lastPropertyId(23, 8330675913991325158L);
        entityBuilder.flags(1);
        entityBuilder.property("_id", 6).id(1, 331517730507001051L).flags(1);
        entityBuilder.property("userId", 9).id(2, 4663084670645052064L);
        entityBuilder.property("avatar", 9).id(3, 3678944622390666365L);
        entityBuilder.property("nickName", 9).id(4, 6509424031102843852L);
        entityBuilder.property("cardBgUrl", 9).id(5, 1071009416728367985L);
        entityBuilder.property("avatarFrame", 9).id(6, 1988077918608864803L);
        entityBuilder.property("nameColor", 9).id(7, 8880357435798438150L);
        entityBuilder.property("isAvatarAuth", 1).id(8, 6210362772545825845L).flags(4);
        entityBuilder.property("isAnchor", 1).id(9, 7303097844991560394L).flags(4);
        // age uses String type code 9, while gender, goldStar and auctionCnt use type 5.
        entityBuilder.property("age", 9).id(10, 5743704544628688528L);
        entityBuilder.property("isVip", 1).id(11, 1558312453775599878L).flags(4);
        entityBuilder.property("gender", 5).id(12, 1697333551011403040L).flags(4);
        entityBuilder.property("goldStar", 5).id(13, 8506318378974464521L).flags(4);
        entityBuilder.property("medialIcon", 9).id(14, 6685700938784999506L);
        entityBuilder.property("sealFrom", 9).id(15, 6954134307943875635L);
        entityBuilder.property("sealName", 9).id(16, 8427053918375641391L);
        entityBuilder.property("sealImg", 9).id(17, 3250521519950817395L);
        entityBuilder.property("sealBgImg", 9).id(18, 8751361101082729220L);
        entityBuilder.property("sealTextColor", 9).id(19, 3307407863682504165L);
        entityBuilder.property("richLevelIcon", 9).id(20, 8707153009113313784L);
        entityBuilder.property("charmLevelIcon", 9).id(21, 7642785170508789376L);
        entityBuilder.property("nobleLevelIcon", 9).id(22, 8135067100067063857L);
        entityBuilder.property("auctionCnt", 5).id(23, 8330675913991325158L).flags(4);
        entityBuilder.entityDone();
    }
}
