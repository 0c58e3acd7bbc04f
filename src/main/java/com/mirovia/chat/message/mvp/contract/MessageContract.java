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
 * Contract for the chat message screens, covering group, C2C, voice match, gift, red packet and
 * greeting calls.
 */
public interface MessageContract {

    /**
     * Most calls return ResponseWrapBean; hotGif and searchGifByKeyword return GifData directly
     * with no wrapper, so their success and failure are read differently.
     */
    interface Model extends IModel {
        Observable<ResponseWrapBean<List<RechargeGoldBean>>> goldQuickRecharge();

        Observable<ResponseWrapBean<Object>> cancelVoiceMatch(String voiceMatchId);

        /**
         * type, specilType and removeAfterOperation are plain ints whose values are fixed by the
         * server API.
         */
        Observable<ResponseWrapBean<Object>> reportUser(String roomId, String groupName, String otherUserId, int type, int specilType, String content, String recordData, int removeAfterOperation);

        Observable<ResponseWrapBean<Object>> follow(String userId);

        Observable<ResponseWrapBean<Object>> addRecent(String otherUserId);

        /**
         * Here type comes before userId, the reverse of MainContract.Model.callUser, so swapping
         * the two compiles silently.
         */
        Observable<ResponseWrapBean<Object>> callUser(String type, String userId, String roomId, String signedStr);

        Observable<ResponseWrapBean<Object>> blackAdd(String userId);

        Observable<ResponseWrapBean<Object>> blackCancel(String userId);

        Observable<ResponseWrapBean<Object>> rechargeReport(int amount);

        Observable<ResponseWrapBean<Object>> unfollowsUser(String userId);

        Observable<ResponseWrapBean<Object>> createGroupRoom(String recGroupName);

        /**
         * Two overloads share one name: this one takes separate fields with paging, the other
         * takes a prebuilt RequestBody and returns GroupEnterChatBean.
         */
        Observable<ResponseWrapBean<GroupChatData>> enterGroupChat(String groupName, String groupId, String password, int page, int pageSize);

        /**
         * Callers that pick the RequestBody overload must build the JSON themselves; nothing here
         * checks its shape.
         */
        Observable<ResponseWrapBean<GroupEnterChatBean>> enterGroupChat(@Body RequestBody body);

        Observable<ResponseWrapBean<GroupEnterChatBean>> joinGroupChat(RequestBody body);

        Observable<ResponseWrapBean<ChatRoomManagerBean>> getChatRoomManager(String recGroupId);

        Observable<ResponseWrapBean<List<ChatBanner>>> getChatBanner();

        Observable<ResponseWrapBean<GroupEnterEventBean>> groupEnterEvent(String groupId);

        Observable<ResponseWrapBean<TrendsBean>> trendsDetail(String trendsId);

        /**
         * A single string holds the params rather than typed fields, so its format is set by the
         * caller.
         */
        Observable<ResponseWrapBean<JsonObject>> getUserVoicePrice(String params);

        Observable<ResponseWrapBean<Object>> sendInviteMessage(String appAccount, String roomId);

        Observable<ResponseWrapBean<Object>> setBackMatch(int onlineStatus);

        Observable<ResponseWrapBean<UserMissionHint>> getC2CMissionHint();

        Observable<ResponseWrapBean<Object>> invitedVoiceCall(String params);

        /**
         * staticParams together with appAccount is shared by handUpVoice, voiceMatchAnswer and
         * rejectVoiceMatch, so all three need the same value from the match flow.
         */
        Observable<ResponseWrapBean<Object>> handUpVoice(String staticParams, String appAccount);

        Observable<ResponseWrapBean<Object>> voiceMatchAnswer(String answer, String staticParams, String appAccount);

        Observable<ResponseWrapBean<SampleUserInfoBean>> getSampleUserInfoBean(String anchorImID, String roomtoken);

        Observable<ResponseWrapBean<GroupManagersBean>> getGroupManagers(String recGroupId);

        Observable<ResponseWrapBean<Object>> temporaryDestroy(String recGroupId);

        /**
         * code and recGroupId go together; temporaryDestroy takes only the group id.
         */
        Observable<ResponseWrapBean<Object>> temporarySelect(String code, String recGroupId);

        Observable<ResponseWrapBean<Object>> inviteOperation(String recId, String resUserId);

        Observable<ResponseWrapBean<GoddessBean>> goddessUser(String lookForGoddessType);

        Observable<ResponseWrapBean<List<ChatMemberBean>>> groupWeiWangList(String groupId, String type, int page, int pageSize);

        Observable<ResponseWrapBean<IntimateIllustrate>> intimateUpgradeStrategy(String userId);

        Observable<ResponseWrapBean<Object>> openSystemChatUp(int defaultGoldNum);

        Observable<ResponseWrapBean<Object>> closeChatUp(int onAnswerConfirmOutTime);

        Observable<ResponseWrapBean<Object>> callVoiceMatch();

        Observable<ResponseWrapBean<Object>> exitVoiceMatch();

        Observable<ResponseWrapBean<Object>> agreeJoinVoiceMatch(String voiceMatchId);

        Observable<ResponseWrapBean<Object>> refuseJoinVoiceMatch(String voiceMatchId);

        /**
         * The parameter order differs from MainContract.Model.giftSend, which starts with giftId;
         * both take Strings, so a wrong order still compiles.
         */
        Observable<ResponseWrapBean<Object>> giftSend(String roomId, String giftId, String anchorImID, String roomPlainToken, String hashId);

        Observable<ResponseWrapBean<Object>> deleteRecent(String recId);

        Observable<ResponseWrapBean<Object>> confirmHeart(String groupId, String token, String recId, String userId);

        /**
         * giftId is an int here, unlike the String gift ids used elsewhere in this interface.
         */
        Observable<ResponseWrapBean<Object>> sendGift(int giftId, int num, String appAccount);

        Observable<ResponseWrapBean<Object>> confirmHighQualityGirl(String appAccount);

        Observable<ResponseWrapBean<Object>> airdropCall(JsonObject airdropCallBean);

        Observable<ResponseWrapBean<Object>> sendQuickReply(RequestBody text);

        Observable<ResponseWrapBean<UserDetailCardData>> getInfoByIm(String groupName);

        /**
         * Common words are loaded by type and text; hotCommonWords below takes a RequestBody
         * instead.
         */
        Observable<ResponseWrapBean<List<InputTextQuickReplyLayout.CommonWordBean>>> commonWords(int type, String text);

        /**
         * Edits by textId; pageSize goes along with the edit request.
         */
        Observable<ResponseWrapBean<Object>> editCommonWords(String content, String textId, int pageSize);

        Observable<ResponseWrapBean<Object>> deleteCommonWords(String textId);

        Observable<ResponseWrapBean<List<GroupTreasuryUserBean>>> getGroupTreasuryList(String recGroupId);

        Observable<ResponseWrapBean<JsonObject>> checkTask(String taskId);

        Observable<ResponseWrapBean<List<NewPeopleGiftBean>>> newPeopleGift();

        Observable<ResponseWrapBean<JsonObject>> addCommonWords(String content, int type);

        Observable<ResponseWrapBean<List<InputTextQuickReplyLayout.CommonWordBean>>> hotCommonWords(RequestBody body);

        Observable<ResponseWrapBean<Object>> savePayLog();

        Observable<ResponseWrapBean<AirdropDetailBean>> airdropDetail(String getAirdropId, String appAccount);

        Observable<ResponseWrapBean<Object>> airdropGrab(String id, String appAccount);

        Observable<ResponseWrapBean<AirdropCallBean>> airdropGiftList(int type);

        Observable<ResponseWrapBean<VpMenu>> vpMenu(String groupId);

        Observable<ResponseWrapBean<List<GroupApplyMemberBean>>> groupApplyList(String groupId);

        Observable<ResponseWrapBean<Object>> applyIntoGroup(String groupId, String remark, String source);

        Observable<ResponseWrapBean<Object>> agreeToJoin(String onlyId, String shareuid);

        Observable<ResponseWrapBean<Object>> setGroupIndentity(String groupId, String requestCont, String groupMemberId);

        /**
         * Returns a raw JsonObject; imSpecialMessage below returns the same query as typed
         * GroupSpecialMsgBean items.
         */
        Observable<ResponseWrapBean<JsonObject>> imSpecialUnReadMessage(String msgType, String groupID, int pages, int pagesize);

        Observable<ResponseWrapBean<ArrayList<GroupSpecialMsgBean>>> imSpecialMessage(String msgType, String groupID, int pages, int pagesize);

        Observable<ResponseWrapBean<JsonObject>> redPacketCheck(String verify);

        Observable<ResponseWrapBean<JsonObject>> redPacketRob(String mChatModel);

        /**
         * Same call as MainContract.Model.giveBlackBox but with roomId before the share list and
         * the count named goldCoin.
         */
        Observable<ResponseWrapBean<List<BoxGiftBean>>> giveBlackBox(int blackBoxId, String roomId, List<String> shareUserList, int goldCoin);

        /**
         * getRedGold, redPacketDetail and isReceiveRed all take the same mChatModel string for one
         * red packet.
         */
        Observable<ResponseWrapBean<RedPacketDetailBean>> getRedGold(String mChatModel);

        Observable<ResponseWrapBean<RedPacketDetailBean>> redPacketDetail(String mChatModel);

        Observable<ResponseWrapBean<RedReceiveBean>> isReceiveRed(String mChatModel);

        Observable<ResponseWrapBean<UserCache>> userBaseInfo(String params);

        Observable<ResponseWrapBean<List<MatchUser>>> getMatchList();

        Observable<ResponseWrapBean<Object>> getMatchCount();

        Observable<ResponseWrapBean<Boolean>> privilegeTips(String userId);

        Observable<ResponseWrapBean<ExclusiveGreetingSimple>> getExclusiveGreetingSimple();

        Observable<ResponseWrapBean<ExclusiveGreeting>> getExclusiveGreeting();

        /**
         * Schedule fields day, hour and minute go with a long time; editExclusiveGreeting repeats
         * them after greetingId.
         */
        Observable<ResponseWrapBean<Object>> addExclusiveGreeting(int greetingType, String greeting, int day, int hour, int minute, long time);

        Observable<ResponseWrapBean<Object>> deleteExclusiveGreeting(String greetingId);

        Observable<ResponseWrapBean<Object>> editExclusiveGreeting(String greetingId, int greetingType, String greeting, int day, int hour, int minute, long time);

        Observable<ResponseWrapBean<Object>> sendGreeting(String anchorImID);

        Observable<ResponseWrapBean<JsonObject>> redPacketCreate(JsonObject jsonObject);

        Observable<ResponseWrapBean<QinMiDuBean>> togetherQmd(String remarkName);

        /**
         * The gold pig red packet calls take hashId along with the packet reference, and check and
         * detail use packageId.
         */
        Observable<ResponseWrapBean<GoldRedPacketResultBean>> redPacketGoldPig(String mChatModel, String hashId);

        Observable<ResponseWrapBean<GoldPigRedPacketStatus>> goldPigRedPacketCheck(String packageId, String hashId);

        Observable<ResponseWrapBean<GoldPigRedPacketResultBean>> goldPigRedPacketDetail(String packageId, String hashId);

        Observable<ResponseWrapBean<Object>> common(String k, String v);

        Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret();

        Observable<ResponseWrapBean<Object>> cycleEnter();

        /**
         * params is a loose map, so a wrong key or value type is not caught at compile time.
         */
        Observable<GifData> hotGif(Map<String, Object> params);

        Observable<GifData> searchGifByKeyword(Map<String, Object> params);

        Observable<ResponseWrapBean<GroupTopMsgBean>> imGroupTopMessage(String groupId);

        /**
         * open is a String and min an int, passed as given with no range check here.
         */
        Observable<ResponseWrapBean<Object>> groupForbid(String groupID, String open, int min, String groupName, String nickName);

        Observable<ResponseWrapBean<JsonObject>> sendKnapsackGiftV2(String userId, boolean isAnonymity, String giftId, String roomId, int giftType, String hashId, int spendCoin);

        /**
         * pages and pagesize page the chat history; giveFlowers is an int flag passed as given.
         */
        Observable<ResponseWrapBean<C2CChatData>> enterC2CChat(int giveFlowers, String realUserId, String hashId, String conversationId, int pages, int pagesize);

        Observable<ResponseWrapBean<Object>> inviteUserCall(String userId, String callType);

        Observable<ResponseWrapBean<Object>> checkOnline(String hashId);

        /**
         * realUserId is a long here, while other calls pass user ids as Strings.
         */
        Observable<ResponseWrapBean<AudioConvertBean>> audioConvertText(String recMsg, String source, long realUserId);

        Observable<ResponseWrapBean<GroupType>> getGroupType(String conversationId);

        Observable<ResponseWrapBean<Object>> deleteGroupMember(String groupId, String userId);

        Observable<ResponseWrapBean<VoiceBackgMatchBean>> enterVoiceMatch();

        Observable<ResponseWrapBean<CallChargeData>> getCallGold(String appAccount);

        Observable<ResponseWrapBean<JsonObject>> lotteryByChat(String userId);

        Observable<ResponseWrapBean<Object>> rejectVoiceMatch(String voiceMatchId, String staticParams, String appAccount);

        Observable<ResponseWrapBean<WalletBean>> userWallet();
    }

    /**
     * Like MainContract.View, it adds nothing beyond YiQiBaseView.
     */
    interface View extends YiQiBaseView {
    }
}
