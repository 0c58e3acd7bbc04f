/*
 * Declares the data calls a message presenter makes through MessageContract.Model, plus a View
 * type that adds nothing to YiQiBaseView. MessageModule binds MessageModel to this Model, so any
 * code asking for it receives that class. Most methods return an RxJava Observable of
 * ResponseWrapBean around the payload; hotGif and searchGifByKeyword instead return an Observable
 * of GifData with no wrapper. Many calls repeat signatures from MainContract.Model, such as
 * follow, giftSend, giveBlackBox, checkTask and sendKnapsackGiftV2, and the two interfaces are
 * declared separately, so a change to one signature is not carried over to the other. The
 * interface holds no state and fixes no call order between its methods.
 */
package com.mirovia.chat.message.mvp.contract;

import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.mirovia.chat.commonsdk.base.YiQiBaseView;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.expose.model.CallChargeData;
import com.mirovia.chat.expose.model.ExclusiveGreeting;
import com.mirovia.chat.expose.model.ExclusiveGreetingSimple;
import com.mirovia.chat.expose.model.GoldPigRedPacketResultBean;
import com.mirovia.chat.expose.model.GoldPigRedPacketStatus;
import com.mirovia.chat.expose.model.GoldRedPacketResultBean;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.RedPacketDetailBean;
import com.mirovia.chat.expose.model.RedReceiveBean;
import com.mirovia.chat.expose.model.TrendsBean;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.model.UserMissionHint;
import com.mirovia.chat.expose.model.WalletBean;
import com.mirovia.chat.expose.model.group.GroupApplyMemberBean;
import com.mirovia.chat.expose.model.group.GroupManagersBean;
import com.mirovia.chat.expose.net.entity.GroupEnterChatBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.message.mvp.model.entity.AudioConvertBean;
import com.mirovia.chat.message.mvp.model.entity.BoxGiftBean;
import com.mirovia.chat.message.mvp.model.entity.C2CChatData;
import com.mirovia.chat.message.mvp.model.entity.ChatBanner;
import com.mirovia.chat.message.mvp.model.entity.ChatMemberBean;
import com.mirovia.chat.message.mvp.model.entity.GoddessBean;
import com.mirovia.chat.message.mvp.model.entity.GroupChatData;
import com.mirovia.chat.message.mvp.model.entity.GroupEnterEventBean;
import com.mirovia.chat.message.mvp.model.entity.GroupSpecialMsgBean;
import com.mirovia.chat.message.mvp.model.entity.GroupTopMsgBean;
import com.mirovia.chat.message.mvp.model.entity.GroupTreasuryUserBean;
import com.mirovia.chat.message.mvp.model.entity.GroupType;
import com.mirovia.chat.message.mvp.model.entity.IntimateIllustrate;
import com.mirovia.chat.message.mvp.model.entity.MatchUser;
import com.mirovia.chat.message.mvp.model.entity.NewPeopleGiftBean;
import com.mirovia.chat.message.mvp.model.entity.QinMiDuBean;
import com.mirovia.chat.message.mvp.model.entity.VoiceBackgMatchBean;
import com.mirovia.chat.message.mvp.model.entity.VpMenu;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropCallBean;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropDetailBean;
import com.mirovia.chat.message.mvp.model.entity.chatroom.ChatRoomManagerBean;
import com.mirovia.chat.message.mvp.model.entity.info.SampleUserInfoBean;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputTextQuickReplyLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.gif.GifData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.UserDetailCardData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * Nests Model and View; MessageModule's binding targets the nested Model type.
 */
public interface MessageContract {

    /**
     * Declares requests and wrapped result types only; the bound implementation performs each
     * call.
     */
    interface Model extends IModel {
        /**
         * Same signature as MainContract.Model.goldQuickRecharge: no arguments and a list of
         * RechargeGoldBean.
         */
        Observable<ResponseWrapBean<List<RechargeGoldBean>>> goldQuickRecharge();

        /**
         * Takes a String type, while callVoiceMatch and exitVoiceMatch take no argument at all.
         */
        Observable<ResponseWrapBean<Object>> cancelVoiceMatch(String type);

        /**
         * level, type and source are plain ints whose values are fixed by the server API.
         */
        Observable<ResponseWrapBean<Object>> reportUser(String userId, String feedId, String resourceId, int level, int type, String screenshots, String text, int source);

        /**
         * Returns an untyped Object payload; unfollowsUser is the matching reverse call here,
         * where MainContract names it cancelFollow.
         */
        Observable<ResponseWrapBean<Object>> follow(String userId);

        /**
         * The parameter is named otherUserId here and userId in MainContract, but both are a
         * single String.
         */
        Observable<ResponseWrapBean<Object>> addRecent(String otherUserId);

        /**
         * The user id comes before the call type, as in MainContract.Model.callUser.
         */
        Observable<ResponseWrapBean<Object>> callUser(String toUserId, String callType, String roomMode, String scenes);

        /**
         * blackAdd and blackCancel form a pair on the same String user id.
         */
        Observable<ResponseWrapBean<Object>> blackAdd(String userId);

        Observable<ResponseWrapBean<Object>> blackCancel(String userId);

        /**
         * uid is an int, unlike the String user ids most other calls take.
         */
        Observable<ResponseWrapBean<Object>> rechargeReport(int uid);

        Observable<ResponseWrapBean<Object>> unfollowsUser(String userId);

        /**
         * Takes only the group id and returns an untyped Object payload.
         */
        Observable<ResponseWrapBean<Object>> createGroupRoom(String groupId);

        /**
         * Two overloads share one name: this one takes separate fields, the other takes a prebuilt
         * RequestBody and returns GroupEnterChatBean.
         */
        Observable<ResponseWrapBean<GroupChatData>> enterGroupChat(String groupID, String groupType, String weiwang, int todayEnterGroup, int appEnterGroup);

        Observable<ResponseWrapBean<GroupEnterChatBean>> enterGroupChat(@Body RequestBody body);

        Observable<ResponseWrapBean<GroupEnterChatBean>> joinGroupChat(RequestBody body);

        /**
         * Takes a room id, not a group id, and returns a ChatRoomManagerBean.
         */
        Observable<ResponseWrapBean<ChatRoomManagerBean>> getChatRoomManager(String roomId);

        /**
         * No arguments; returns a list of ChatBanner.
         */
        Observable<ResponseWrapBean<List<ChatBanner>>> getChatBanner();

        Observable<ResponseWrapBean<GroupEnterEventBean>> groupEnterEvent(String groupId);

        /**
         * Takes one trends id String and returns a TrendsBean.
         */
        Observable<ResponseWrapBean<TrendsBean>> trendsDetail(String trendsId);

        /**
         * Takes the other user's id as a single string.
         */
        Observable<ResponseWrapBean<JsonObject>> getUserVoicePrice(String userID);

        /**
         * inviteType is a String passed as given, after the receiver's id.
         */
        Observable<ResponseWrapBean<Object>> sendInviteMessage(String toUserId, String inviteType);

        /**
         * onlineStatus is an int passed through unchanged.
         */
        Observable<ResponseWrapBean<Object>> setBackMatch(int onlineStatus);

        Observable<ResponseWrapBean<UserMissionHint>> getC2CMissionHint();

        /**
         * Takes only the other user's id; callUser takes more arguments for a call.
         */
        Observable<ResponseWrapBean<Object>> invitedVoiceCall(String userID);

        /**
         * handUpVoice, voiceMatchAnswer and rejectVoiceMatch each take the room id of the match
         * first.
         */
        Observable<ResponseWrapBean<Object>> handUpVoice(String roomName, String streamId);

        /**
         * topicId and optionId follow the room id; all three are Strings, so their order is not
         * checked by the compiler.
         */
        Observable<ResponseWrapBean<Object>> voiceMatchAnswer(String roomId, String topicId, String optionId);

        /**
         * Takes a groupId along with the userId.
         */
        Observable<ResponseWrapBean<SampleUserInfoBean>> getSampleUserInfoBean(String userId, String groupId);

        Observable<ResponseWrapBean<GroupManagersBean>> getGroupManagers(String groupId);

        /**
         * Takes only the group id; see temporarySelect for the call that also takes a user.
         */
        Observable<ResponseWrapBean<Object>> temporaryDestroy(String groupID);

        /**
         * groupID and userId go together; temporaryDestroy takes only the group id.
         */
        Observable<ResponseWrapBean<Object>> temporarySelect(String groupID, String userId);

        /**
         * Same signature as MainContract.Model.inviteOperation; type is a String, not an int.
         */
        Observable<ResponseWrapBean<Object>> inviteOperation(String userId, String type);

        Observable<ResponseWrapBean<GoddessBean>> goddessUser(String userId);

        /**
         * Pages by page then size, both ints; weiwang is a String passed as given.
         */
        Observable<ResponseWrapBean<List<ChatMemberBean>>> groupWeiWangList(String groupID, String weiwang, int page, int size);

        Observable<ResponseWrapBean<IntimateIllustrate>> intimateUpgradeStrategy(String userId);

        /**
         * openSystemChatUp takes a type and closeChatUp a status, both ints passed as given.
         */
        Observable<ResponseWrapBean<Object>> openSystemChatUp(int type);

        Observable<ResponseWrapBean<Object>> closeChatUp(int status);

        /**
         * callVoiceMatch and exitVoiceMatch take no arguments and return an untyped Object
         * payload.
         */
        Observable<ResponseWrapBean<Object>> callVoiceMatch();

        Observable<ResponseWrapBean<Object>> exitVoiceMatch();

        /**
         * agreeJoinVoiceMatch and refuseJoinVoiceMatch form a pair on one room id.
         */
        Observable<ResponseWrapBean<Object>> agreeJoinVoiceMatch(String roomId);

        Observable<ResponseWrapBean<Object>> refuseJoinVoiceMatch(String roomId);

        /**
         * The parameter order matches MainContract.Model.giftSend; all are Strings, so a wrong
         * order still compiles.
         */
        Observable<ResponseWrapBean<Object>> giftSend(String url, String groupId, String toUserId, String count, String giftID);

        /**
         * Takes toUserId, the same single String that addRecent takes.
         */
        Observable<ResponseWrapBean<Object>> deleteRecent(String toUserId);

        /**
         * All four arguments are Strings, so swapping any two still compiles.
         */
        Observable<ResponseWrapBean<Object>> confirmHeart(String resourceType, String womanUserId, String timeType, String matchType);

        /**
         * Unlike giftSend, giftId and nums are ints and the user id comes last.
         */
        Observable<ResponseWrapBean<Object>> sendGift(int giftId, int nums, String userId);

        Observable<ResponseWrapBean<Object>> confirmHighQualityGirl(String userId);

        /**
         * Takes a prebuilt JsonObject, as in MainContract.Model.airdropCall.
         */
        Observable<ResponseWrapBean<Object>> airdropCall(JsonObject airdropCallBean);

        /**
         * The caller builds the whole RequestBody for the quick reply.
         */
        Observable<ResponseWrapBean<Object>> sendQuickReply(RequestBody requestBody);

        /**
         * Returns a UserDetailCardData for one String user id.
         */
        Observable<ResponseWrapBean<UserDetailCardData>> getInfoByIm(String toUserId);

        /**
         * Common words are loaded by sex and version; hotCommonWords below takes a RequestBody
         * instead.
         */
        Observable<ResponseWrapBean<List<InputTextQuickReplyLayout.CommonWordBean>>> commonWords(int sex, String version);

        /**
         * Edits by word_id; isChatUp goes along with the edit request.
         */
        Observable<ResponseWrapBean<Object>> editCommonWords(String word_id, String content, int isChatUp);

        /**
         * Deletes by the same word_id String that editCommonWords takes.
         */
        Observable<ResponseWrapBean<Object>> deleteCommonWords(String word_id);

        Observable<ResponseWrapBean<List<GroupTreasuryUserBean>>> getGroupTreasuryList(String groupId);

        Observable<ResponseWrapBean<JsonObject>> checkTask(String groupId);

        Observable<ResponseWrapBean<List<NewPeopleGiftBean>>> newPeopleGift();

        /**
         * Returns a raw JsonObject, unlike edit and delete whose payload is Object; isChatUp is an
         * int, as in editCommonWords.
         */
        Observable<ResponseWrapBean<JsonObject>> addCommonWords(String content, int isChatUp);

        /**
         * Returns the same list type as commonWords, from a prebuilt RequestBody.
         */
        Observable<ResponseWrapBean<List<InputTextQuickReplyLayout.CommonWordBean>>> hotCommonWords(RequestBody body);

        /**
         * No arguments, and returns an untyped Object payload.
         */
        Observable<ResponseWrapBean<Object>> savePayLog();

        /**
         * id and airDropId are two separate Strings, passed in that order.
         */
        Observable<ResponseWrapBean<AirdropDetailBean>> airdropDetail(String id, String airDropId);

        /**
         * groupId comes first, then airdropId.
         */
        Observable<ResponseWrapBean<Object>> airdropGrab(String groupId, String airdropId);

        /**
         * Same signature as MainContract.Model.airdropGiftList.
         */
        Observable<ResponseWrapBean<AirdropCallBean>> airdropGiftList(int type);

        Observable<ResponseWrapBean<VpMenu>> vpMenu(String groupId);

        /**
         * Returns the list of GroupApplyMemberBean for one group id.
         */
        Observable<ResponseWrapBean<List<GroupApplyMemberBean>>> groupApplyList(String groupId);

        /**
         * Three Strings: group id, then toUserId, then reason.
         */
        Observable<ResponseWrapBean<Object>> applyIntoGroup(String groupId, String toUserId, String reason);

        /**
         * inviter comes before group_id, the reverse of applyIntoGroup, where the group id comes
         * first.
         */
        Observable<ResponseWrapBean<Object>> agreeToJoin(String inviter, String group_id);

        /**
         * value is a String passed between the group id and user_id.
         */
        Observable<ResponseWrapBean<Object>> setGroupIndentity(String groupID, String value, String user_id);

        /**
         * imSpecialUnReadMessage and imSpecialMessage take the same groupId, lastTime, size and
         * pageNumber, size before page, unlike groupWeiWangList; the first returns a raw
         * JsonObject, the second a typed ArrayList.
         */
        Observable<ResponseWrapBean<JsonObject>> imSpecialUnReadMessage(String groupId, String lastTime, int size, int pageNumber);

        Observable<ResponseWrapBean<ArrayList<GroupSpecialMsgBean>>> imSpecialMessage(String groupId, String lastTime, int size, int pageNumber);

        /**
         * redPacketCheck and redPacketRob take the same red packet id and both return a raw
         * JsonObject.
         */
        Observable<ResponseWrapBean<JsonObject>> redPacketCheck(String redPacketId);

        Observable<ResponseWrapBean<JsonObject>> redPacketRob(String redPacketId);

        /**
         * Same call as MainContract.Model.giveBlackBox.
         */
        Observable<ResponseWrapBean<List<BoxGiftBean>>> giveBlackBox(int level, String groupId, List<String> userIds, int num);

        /**
         * getRedGold, redPacketDetail and isReceiveRed all take the id string of one red packet.
         */
        Observable<ResponseWrapBean<RedPacketDetailBean>> getRedGold(String packageId);

        /**
         * Returns the same RedPacketDetailBean type as getRedGold.
         */
        Observable<ResponseWrapBean<RedPacketDetailBean>> redPacketDetail(String redPacketId);

        /**
         * Returns a RedReceiveBean rather than the detail type.
         */
        Observable<ResponseWrapBean<RedReceiveBean>> isReceiveRed(String packageId);

        /**
         * Same signature as MainContract.Model.userBaseInfo.
         */
        Observable<ResponseWrapBean<UserCache>> userBaseInfo(String userId);

        /**
         * No arguments; returns a list of MatchUser.
         */
        Observable<ResponseWrapBean<List<MatchUser>>> getMatchList();

        /**
         * Returns an untyped Object payload, so the caller reads any value from it itself.
         */
        Observable<ResponseWrapBean<Object>> getMatchCount();

        /**
         * The payload is declared as a boxed Boolean.
         */
        Observable<ResponseWrapBean<Boolean>> privilegeTips(String userId);

        /**
         * getExclusiveGreetingSimple and getExclusiveGreeting take no arguments and return
         * different types.
         */
        Observable<ResponseWrapBean<ExclusiveGreetingSimple>> getExclusiveGreetingSimple();

        Observable<ResponseWrapBean<ExclusiveGreeting>> getExclusiveGreeting();

        /**
         * The int time, width and height go with a long size; editExclusiveGreeting repeats them
         * after greetingId.
         */
        Observable<ResponseWrapBean<Object>> addExclusiveGreeting(int expressionType, String url, int time, int width, int height, long size);

        /**
         * Deletes by the same greetingId that editExclusiveGreeting takes first.
         */
        Observable<ResponseWrapBean<Object>> deleteExclusiveGreeting(String greetingId);

        Observable<ResponseWrapBean<Object>> editExclusiveGreeting(String greetingId, int expressionType, String url, int time, int width, int height, long size);

        /**
         * Takes only the receiver's id.
         */
        Observable<ResponseWrapBean<Object>> sendGreeting(String toUserId);

        /**
         * Same signature as MainContract.Model.redPacketCreate: raw JsonObject in and out.
         */
        Observable<ResponseWrapBean<JsonObject>> redPacketCreate(JsonObject jsonObject);

        /**
         * Takes a single to_user_id String.
         */
        Observable<ResponseWrapBean<QinMiDuBean>> togetherQmd(String to_user_id);

        /**
         * The gold pig red packet calls take the group id along with the red packet id.
         */
        Observable<ResponseWrapBean<GoldRedPacketResultBean>> redPacketGoldPig(String groupId, String redPacketId);

        /**
         * Returns GoldPigRedPacketStatus, while redPacketGoldPig returns GoldRedPacketResultBean
         * and goldPigRedPacketDetail returns GoldPigRedPacketResultBean.
         */
        Observable<ResponseWrapBean<GoldPigRedPacketStatus>> goldPigRedPacketCheck(String groupId, String redPacketId);

        Observable<ResponseWrapBean<GoldPigRedPacketResultBean>> goldPigRedPacketDetail(String groupId, String redPacketId);

        /**
         * Generic call like MainContract.Model.common; data is a String whose content the caller
         * sets.
         */
        Observable<ResponseWrapBean<Object>> common(String url, String data);

        /**
         * No arguments; returns a TencentCosSecretBean.
         */
        Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret();

        /**
         * No arguments, and returns an untyped Object payload.
         */
        Observable<ResponseWrapBean<Object>> cycleEnter();

        /**
         * hotGif and searchGifByKeyword return GifData without the ResponseWrapBean wrapper;
         * params is a free map, so its keys are set by the caller.
         */
        Observable<GifData> hotGif(Map<String, Object> params);

        Observable<GifData> searchGifByKeyword(Map<String, Object> params);

        /**
         * Takes one group id and returns a GroupTopMsgBean.
         */
        Observable<ResponseWrapBean<GroupTopMsgBean>> imGroupTopMessage(String groupId);

        /**
         * type is a String and time an int, passed as given with no range check here.
         */
        Observable<ResponseWrapBean<Object>> groupForbid(String GroupId, String user_id, int time, String type, String reason);

        /**
         * Same signature as MainContract.Model.sendKnapsackGiftV2.
         */
        Observable<ResponseWrapBean<JsonObject>> sendKnapsackGiftV2(String prizeId, boolean isGroup, String groupId, String toUserId, int count, String backpackId, int backpackType);

        /**
         * todayEnterC2C and appEnterC2C are int counts; sex is an int passed as given.
         */
        Observable<ResponseWrapBean<C2CChatData>> enterC2CChat(int sex, String version, String to_user_id, String lastFeedId, int todayEnterC2C, int appEnterC2C);

        /**
         * Same signature as MainContract.Model.inviteUserCall.
         */
        Observable<ResponseWrapBean<Object>> inviteUserCall(String userId, String callType);

        /**
         * Takes one id String and returns an untyped Object payload.
         */
        Observable<ResponseWrapBean<Object>> checkOnline(String id);

        /**
         * voiceNum is a long here, while the url and format are Strings.
         */
        Observable<ResponseWrapBean<AudioConvertBean>> audioConvertText(String voiceUrl, String voiceFormat, long voiceNum);

        /**
         * Takes one group id and returns a GroupType.
         */
        Observable<ResponseWrapBean<GroupType>> getGroupType(String groupId);

        /**
         * groupId comes before userId; both are Strings.
         */
        Observable<ResponseWrapBean<Object>> deleteGroupMember(String groupId, String userId);

        /**
         * No arguments; returns a VoiceBackgMatchBean.
         */
        Observable<ResponseWrapBean<VoiceBackgMatchBean>> enterVoiceMatch();

        /**
         * Same signature as MainContract.Model.getCallGold.
         */
        Observable<ResponseWrapBean<CallChargeData>> getCallGold(String userId);

        /**
         * Takes one user id and returns a raw JsonObject.
         */
        Observable<ResponseWrapBean<JsonObject>> lotteryByChat(String userId);

        /**
         * Three Strings: the room id, then accordAccount and passiveAccount; their order is not
         * checked by the compiler.
         */
        Observable<ResponseWrapBean<Object>> rejectVoiceMatch(String roomID, String accordAccount, String passiveAccount);

        /**
         * Returns a WalletBean with no arguments, like MainContract.Model.userGold.
         */
        Observable<ResponseWrapBean<WalletBean>> userWallet();
    }

    /**
     * Adds no methods, so a view of this contract offers only what YiQiBaseView declares.
     */
    interface View extends YiQiBaseView {
    }
}
