/*
 * Serves as the network-facing model for the messaging screens. Every method obtains a Retrofit
 * service interface from the injected repository manager, either the shared CommonApi or this
 * module's MessageApi, and returns that service's Observable for a presenter to subscribe to. Many
 * methods first build a Gson JsonObject from their arguments, turn it into a string and wrap it as
 * an application/json OkHttp RequestBody. Others pass ids, a query map or a caller-built body
 * straight through. No field is written between calls except in onDestroy, which drops the
 * injected references when the activity scope ends.
 */
package com.mirovia.chat.message.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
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
import com.mirovia.chat.expose.net.CommonApi;
import com.mirovia.chat.expose.net.entity.GroupEnterChatBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.message.mvp.contract.MessageContract;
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
import com.mirovia.chat.message.mvp.model.netapi.MessageApi;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputTextQuickReplyLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.gif.GifData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.UserDetailCardData;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Scoped to the activity's Dagger component, so one instance is shared by everything injected
 * within that component.
 */
@ActivityScope
public class MessageModel extends BaseModel implements MessageContract.Model {
    /**
     * Gson and Application are field-injected by Dagger after the constructor has run, so neither
     * is set while the constructor executes. onDestroy sets both back to null.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Constructor injection hands the repository manager to BaseModel. Every request method below
     * reaches its service through the inherited mRepositoryManager, calling obtainRetrofitService
     * with the interface class it needs.
     */
    @Inject
    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Forwards a body built by the caller to CommonApi.enterGroupChat unchanged. The
     * enterGroupChat(RequestBody) overload below makes the identical call.
     */
    @Override
    public Observable<ResponseWrapBean<GroupEnterChatBean>> joinGroupChat(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).enterGroupChat(requestBody);
    }

    /**
     * Sex and version go to the service as separate arguments rather than in a JSON body. The
     * result is a list of InputTextQuickReplyLayout.CommonWordBean entries.
     */
    @Override
    public Observable<ResponseWrapBean<List<InputTextQuickReplyLayout.CommonWordBean>>> commonWords(int sex, String version) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).commonWords(sex, version);
    }

    /**
     * Unlike commonWords, the caller supplies the whole request body here.
     */
    @Override
    public Observable<ResponseWrapBean<List<InputTextQuickReplyLayout.CommonWordBean>>> hotCommonWords(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).hotCommonWords(requestBody);
    }

    /**
     * Builds the JSON body for entering a one-to-one chat. The version string goes under the short
     * key "v" and the target user under "to_user_id".
     */
    @Override
    public Observable<ResponseWrapBean<C2CChatData>> enterC2CChat(int sex, String version, String to_user_id, String lastFeedId, int todayEnterC2C, int appEnterC2C) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("sex", sex);
        jsonObj.addProperty("v", version);
        jsonObj.addProperty("to_user_id", to_user_id);
        // TextUtils.isEmpty is true for both null and "", so in those cases lastFeedId is left out
        // of the body entirely. For example, lastFeedId "" yields only sex, v, to_user_id,
        // todayEnterC2C and appEnterC2C. Every other key is always present.
        if(!TextUtils.isEmpty(lastFeedId))
        jsonObj.addProperty("lastFeedId", lastFeedId);
        jsonObj.addProperty("todayEnterC2C", todayEnterC2C);
        jsonObj.addProperty("appEnterC2C", appEnterC2C);
        // Serializes the object and wraps it as application/json. OkHttp's String form of create
        // encodes the text as UTF-8 and appends a UTF-8 charset to the content type when the given
        // type names none. The same pattern repeats in the methods below.
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).enterC2CChat(requestBody);
    }

    /**
     * Group version of the entry call. All five values are always written, and none is skipped
     * when empty, unlike lastFeedId in enterC2CChat. This body goes to MessageApi, not to
     * CommonApi like the RequestBody overload below.
     */
    @Override
    public Observable<ResponseWrapBean<GroupChatData>> enterGroupChat(String groupID, String groupType, String weiwang, int todayEnterGroup, int appEnterGroup) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("groupID", groupID);
        jsonObj.addProperty("groupType", groupType);
        jsonObj.addProperty("weiwang", weiwang);
        jsonObj.addProperty("todayEnterGroup", todayEnterGroup);
        jsonObj.addProperty("appEnterGroup", appEnterGroup);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).enterGroupChat(requestBody);
    }

    /**
     * Overload that forwards a caller-built body to CommonApi, the same endpoint joinGroupChat
     * uses.
     */
    @Override
    public Observable<ResponseWrapBean<GroupEnterChatBean>> enterGroupChat(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).enterGroupChat(requestBody);
    }

    /**
     * The payload is typed only as Object, so callers learn success or failure from the
     * ResponseWrapBean wrapper rather than from typed data.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> sendQuickReply(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).sendQuickReply(requestBody);
    }

    /**
     * The word text and the isChatUp flag go to the service as plain arguments. The reply is a raw
     * JsonObject that the caller must read itself.
     */
    @Override
    public Observable<ResponseWrapBean<JsonObject>> addCommonWords(String content,int isChatUp) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).addCommonWords(content,isChatUp);
    }

    /**
     * Takes the same arguments as addCommonWords, plus the word_id of the entry to replace.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> editCommonWords(String word_id,String content,int isChatUp) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).editCommonWords(word_id,content,isChatUp);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> deleteCommonWords(String word_id) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).deleteCommonWords(word_id);
    }

    /**
     * The params map is handed through as given, so the caller decides every query key. Both GIF
     * calls return GifData directly, without the ResponseWrapBean wrapper that the other methods
     * use.
     */
    @Override
    public Observable<GifData> hotGif(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).hotGif(params);
    }

    @Override
    public Observable<GifData> searchGifByKeyword(Map<String, Object> params) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).searchGifByKeyword(params);
    }

    @Override
    public Observable<ResponseWrapBean<QinMiDuBean>> togetherQmd(String to_user_id) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).togetherQmd(to_user_id);
    }

    /**
     * The inviter and the group id are forwarded as plain arguments, with no checks here.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> agreeToJoin(String inviter, String group_id) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).agreeToJoin(inviter,group_id);
    }

    /**
     * The chosen option travels under the generic key "id", beside roomId and topicId. For
     * example, ("r1","t2","o3") gives {"roomId":"r1","topicId":"t2","id":"o3"}.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> voiceMatchAnswer(String roomId, String topicId,String optionId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("roomId", roomId);
        jsonObj.addProperty("topicId", topicId);
        jsonObj.addProperty("id", optionId);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));

        return mRepositoryManager.obtainRetrofitService(MessageApi.class).voiceMatchAnswer(requestBody);
    }

    /**
     * Wraps the single int in a JSON body. For example, type 1 gives {"type":1}.
     */
    @Override
    public Observable<ResponseWrapBean<AirdropCallBean>> airdropGiftList(int type) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("type", type);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).airdropGiftList(requestBody);
    }

    /**
     * The caller builds the JSON; this method only serializes it. Any key the server needs must
     * therefore already be in jsonObject.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> airdropCall(JsonObject jsonObject) {
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).airdropCall(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> applyIntoGroup(String groupId, String toUserId, String reason) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).applyIntoGroup(groupId,toUserId,reason);
    }

    /**
     * airdropGrab and airdropDetail send the same two keys, groupId and airdropId, so change both
     * if either key changes.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> airdropGrab(String groupId, String airdropId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("groupId", groupId);
        jsonObj.addProperty("airdropId", airdropId);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).airdropGrab(requestBody);
    }

    /**
     * The first parameter is written under "groupId", even though it is named id.
     */
    @Override
    public Observable<ResponseWrapBean<AirdropDetailBean>> airdropDetail(String id, String airDropId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("groupId", id);
        jsonObj.addProperty("airdropId", airDropId);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).airdropDetail(requestBody);
    }

    /**
     * As with airdropCall, the body is whatever the caller assembled. The response comes back as
     * an untyped JsonObject.
     */
    @Override
    public Observable<ResponseWrapBean<JsonObject>> redPacketCreate(JsonObject jsonObject) {
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).redPacketCreate(requestBody);
    }

    /**
     * Plain red packets pass the bare id as a service argument, while the gold-pig variants below
     * post JSON bodies.
     */
    @Override
    public Observable<ResponseWrapBean<JsonObject>> redPacketCheck(String redPacketId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).redPacketCheck(redPacketId);
    }

    /**
     * Gold-pig calls send the packet id under the key "completeId". redPacketGoldPig and
     * goldPigRedPacketDetail post the same groupId/completeId pair.
     */
    @Override
    public Observable<ResponseWrapBean<GoldPigRedPacketStatus>> goldPigRedPacketCheck(String groupId, String redPacketId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("groupId", groupId);
        jsonObj.addProperty("completeId", redPacketId);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));

        return mRepositoryManager.obtainRetrofitService(MessageApi.class).goldPigRedPacketCheck(requestBody);
    }

    /**
     * Grabbing a plain packet needs only its id. There is no group id here, unlike the gold-pig
     * calls.
     */
    @Override
    public Observable<ResponseWrapBean<JsonObject>> redPacketRob(String redPacketId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).redPacketRob(redPacketId);
    }

    @Override
    public Observable<ResponseWrapBean<GoldRedPacketResultBean>> redPacketGoldPig(String groupId, String redPacketId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("groupId", groupId);
        jsonObj.addProperty("completeId", redPacketId);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).redPacketGoldPig(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<RedPacketDetailBean>> redPacketDetail(String redPacketId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).redPacketDetail(redPacketId);
    }

    @Override
    public Observable<ResponseWrapBean<GoldPigRedPacketResultBean>> goldPigRedPacketDetail(String groupId, String redPacketId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("groupId", groupId);
        jsonObj.addProperty("completeId", redPacketId);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).goldPigRedPacketDetail(requestBody);
    }

    /**
     * deleteValue goes through as a single string beside the group id.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> deleteGroupMember(String groupID, String deleteValue) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).deleteGroupMember(groupID,deleteValue);
    }

    /**
     * Both blacklist calls, blackAdd and blackCancel, take only the target user id and go to
     * CommonApi.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> blackAdd(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).blackAdd(userId);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> blackCancel(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).blackCancel(userId);
    }

    /**
     * Forwards the group, user, duration, type and reason unchanged. time is an int, and no range
     * check is made here.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> groupForbid(String GroupId, String user_id, int time, String type, String reason) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).groupForbid(GroupId,user_id,time,type,reason);
    }

    @Override
    public Observable<ResponseWrapBean<GroupManagersBean>> getGroupManagers(String groupId) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getGroupManagers(groupId);
    }

    /**
     * Arguments reach the service in the order groupID, value, user_id, matching this method's own
     * order.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> setGroupIndentity(String groupID, String value, String user_id) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).setGroupIndentity(groupID,value,user_id);
    }

    @Override
    public Observable<ResponseWrapBean<List<GroupApplyMemberBean>>> groupApplyList(String groupId) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).groupApplyList(groupId);
    }

    @Override
    public Observable<ResponseWrapBean<GroupTopMsgBean>> imGroupTopMessage(String groupId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).imGroupTopMessage(groupId);
    }

    /**
     * The arguments go to the service with pageNumber ahead of size, the reverse of this method's
     * own parameter order. Keep that order when changing either signature.
     */
    @Override
    public Observable<ResponseWrapBean<ArrayList<GroupSpecialMsgBean>>>
    imSpecialMessage(String groupId, String lastTime, int size, int pageNumber) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .imSpecialMessage(groupId, lastTime, pageNumber,size);
    }

    /**
     * Uses the same ordering as imSpecialMessage: pageNumber is passed ahead of size.
     */
    @Override
    public Observable<ResponseWrapBean<JsonObject>>
    imSpecialUnReadMessage(String groupId, String lastTime, int size, int pageNumber) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .imSpecialUnReadMessage(groupId, lastTime, pageNumber,size);
    }

    /**
     * Wraps only the group id. For example, "g1" gives {"groupId":"g1"}.
     */
    @Override
    public Observable<ResponseWrapBean<GroupEnterEventBean>> groupEnterEvent(String groupId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("groupId", groupId);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));

        return mRepositoryManager.obtainRetrofitService(MessageApi.class).groupEnterEvent(requestBody);
    }

    /**
     * Here page comes before size both in this method and in the service call, unlike the two
     * special-message methods above.
     */
    @Override
    public Observable<ResponseWrapBean<List<ChatMemberBean>>> groupWeiWangList(String groupID, String weiwang, int page, int size) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).groupWeiWangList(groupID,weiwang,page,size);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> cancelVoiceMatch(String type) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).cancelVoiceMatch(type);
    }

    /**
     * The room id and both account ids are forwarded as plain arguments, in that order.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> rejectVoiceMatch(String roomID, String accordAccount, String passiveAccount) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).rejectVoiceMatch(roomID,accordAccount,passiveAccount);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> checkOnline(String id) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).checkOnline(id);
    }

    @Override
    public Observable<ResponseWrapBean<VoiceBackgMatchBean>> enterVoiceMatch() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).enterVoiceMatch();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> cycleEnter() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).cycleEnter();
    }

    /**
     * This price lookup goes to CommonApi and returns an untyped JsonObject. getCallGold, further
     * down, calls CommonApi.getCallPrice and returns typed CallChargeData instead.
     */
    @Override
    public Observable<ResponseWrapBean<JsonObject>> getUserVoicePrice(String userID) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getUserVoicePrice(userID);
    }

    @Override
    public Observable<ResponseWrapBean<List<RechargeGoldBean>>> goldQuickRecharge() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).goldQuickRecharge();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> invitedVoiceCall(String userID) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).invitedVoiceCall(userID);
    }

    @Override
    public Observable<ResponseWrapBean<List<NewPeopleGiftBean>>> newPeopleGift() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).newPeopleGift();
    }

    /**
     * userId and type are forwarded as given.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> inviteOperation(String userId, String type) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).inviteOperation(userId,type);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> handUpVoice(String roomName, String streamId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).handUpVoice(roomName,streamId);
    }

    /**
     * userStatus is forwarded as an int with no mapping here.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> setBackMatch(int userStatus) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).setBackMatch(userStatus);
    }

    /**
     * The voice URL is written under "url". voiceNum stays a long, so its full value is written as
     * a JSON number.
     */
    @Override
    public Observable<ResponseWrapBean<AudioConvertBean>> audioConvertText(String voiceUrl, String voiceFormat, long voiceNum) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("url", voiceUrl);
        jsonObj.addProperty("voiceFormat", voiceFormat);
        jsonObj.addProperty("voiceNum", voiceNum);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).audioConvertText(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).tencentCosSecret();
    }

    /**
     * Calls CommonApi.report with an empty string appended as the ninth argument, so callers of
     * this method cannot set that value.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> reportUser(String userID, String feeId, String resourceId, int level, int type, String screenshots, String text, int source) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).report(userID,feeId,resourceId,level,type,screenshots,text,source,"");
    }

    /**
     * getRedGold and isReceiveRed send the same {"packageId": ...} body but return different
     * beans.
     */
    @Override
    public Observable<ResponseWrapBean<RedPacketDetailBean>> getRedGold(String packageId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("packageId", packageId);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getRedGold(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<RedReceiveBean>> isReceiveRed(String packageId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("packageId", packageId);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));

        return mRepositoryManager.obtainRetrofitService(MessageApi.class).isReceiveRed(requestBody);
    }

    /**
     * Parameter names differ from the JSON keys: resourceType goes out as "type" and womanUserId
     * as "womanID". timeType and matchType keep their own names.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> confirmHeart(String resourceType, String womanUserId,String timeType,String matchType) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("type", resourceType);
        jsonObj.addProperty("womanID", womanUserId);
        jsonObj.addProperty("timeType", timeType);
        jsonObj.addProperty("matchType", matchType);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).confirmHeart(requestBody);
    }

    /**
     * Builds one entry per recipient, each with the same num. For example, userIds ["a","b"] with
     * num 2 give toUsers [{"toUserId":"a","num":2},{"toUserId":"b","num":2}], followed by level
     * and groupId.
     */
    @Override
    public Observable<ResponseWrapBean<List<BoxGiftBean>>> giveBlackBox(int level, String groupId, List<String> userIds, int num) {
        JsonObject jsonObj = new JsonObject();
        JsonArray json = new JsonArray();
        // An empty list yields an empty toUsers array, and the request is still sent. A null list
        // throws a NullPointerException here, before any request exists. Duplicate ids are kept as
        // separate entries.
        for (String toUserId : userIds) {
            JsonObject jsonObj2 = new JsonObject();
            jsonObj2.addProperty("toUserId", toUserId);
            jsonObj2.addProperty("num", num);
            json.add(jsonObj2);
        }
        jsonObj.add("toUsers", json);
        jsonObj.addProperty("level", level);
        jsonObj.addProperty("groupId", groupId);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).giveBlackBox(requestBody);
    }

    /**
     * Writes userId before groupId. Gson's JsonObject keeps insertion order, so the keys appear in
     * the JSON in that order.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> temporarySelect(String groupID, String userId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("userId", userId);
        jsonObj.addProperty("groupId", groupID);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).temporarySelect(requestBody);
    }

    /**
     * Only the group id is sent.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> temporaryDestroy(String groupID) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("groupId", groupID);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).temporaryDestroy(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> lotteryByChat(String userId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).lotteryByChat(userId);
    }

    /**
     * The reply payload is a Boolean, wrapped like the other responses.
     */
    @Override
    public Observable<ResponseWrapBean<Boolean>> privilegeTips(String userId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("userId", userId);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).privilegeTips(requestBody);
    }

    /**
     * Gift sending goes through the generic common endpoint: url picks the path, and the body
     * carries groupId, userIds, nums and giftId. toUserId and count are strings, sent as given
     * under the plural keys userIds and nums.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> giftSend(String url, String groupId, String toUserId, String count, String giftID) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("groupId", groupId);
        jsonObj.addProperty("userIds", toUserId);
        jsonObj.addProperty("nums", count);
        jsonObj.addProperty("giftId", giftID);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).common(url,requestBody);
    }

    /**
     * The lowest-level helper. data must already be a JSON string, because it is wrapped as
     * application/json without being parsed or checked here.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> common(String url, String data) {
        RequestBody requestBody = RequestBody.create(data, MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).common(url,requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<ChatRoomManagerBean>> getChatRoomManager(String roomId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getChatRoomManager(roomId);
    }

    /**
     * The target goes out as "toUserID" with a capital ID, the same key that getInfoByIm and
     * sendInviteMessage use. The recent-contact, call and gift methods use "toUserId" instead.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> confirmHighQualityGirl(String userId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("toUserID", userId);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).confirmHighQualityGirl(requestBody);
    }

    /**
     * The service method is getSampleUserInfo. The body carries userId, then groupId.
     */
    @Override
    public Observable<ResponseWrapBean<SampleUserInfoBean>> getSampleUserInfoBean(String userId, String groupId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("userId", userId);
        jsonObj.addProperty("groupId", groupId);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getSampleUserInfo(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<List<GroupTreasuryUserBean>>> getGroupTreasuryList(String groupId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getGroupTreasuryList(groupId);
    }

    @Override
    public Observable<ResponseWrapBean<UserDetailCardData>> getInfoByIm(String toUserId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("toUserID", toUserId);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getInfoByIm(requestBody);
    }

    /**
     * inviteType goes out under the key "type".
     */
    @Override
    public Observable<ResponseWrapBean<Object>> sendInviteMessage(String toUserId, String inviteType) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("toUserID", toUserId);
        jsonObj.addProperty("type", inviteType);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).sendInviteMessage(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<GroupType>> getGroupType(String groupId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getGroupType(groupId);
    }

    @Override
    public Observable<ResponseWrapBean<TrendsBean>> trendsDetail(String feedId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).trendsDetail(feedId);
    }

    /**
     * The room id is sent under "groupId". For example, vpMenu("r9") posts {"groupId":"r9"}.
     */
    @Override
    public Observable<ResponseWrapBean<VpMenu>> vpMenu(String roomId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("groupId", roomId);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).vpMenu(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> callVoiceMatch() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).callVoiceMatch();
    }

    /**
     * agreeJoinVoiceMatch and refuseJoinVoiceMatch send the same {"roomId": ...} body to different
     * service methods.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> agreeJoinVoiceMatch(String roomId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("roomId", roomId);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).agreeJoinVoiceMatch(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> refuseJoinVoiceMatch(String roomId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("roomId", roomId);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).refuseJoinVoiceMatch(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<List<MatchUser>>> getMatchList() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getMatchList();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> exitVoiceMatch() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).exitVoiceMatch();
    }

    /**
     * The payload is typed only as Object, so a caller that wants a number has to convert it
     * itself.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> getMatchCount() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getMatchCount();
    }

    /**
     * Sets type from isGroup, to either "group" or "c2c".
     */
    @Override
    public Observable<ResponseWrapBean<JsonObject>> sendKnapsackGiftV2(String prizeId, boolean isGroup, String groupId, String toUserId, int count, String backpackId, int backpackType) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("prizeId", prizeId);
        jsonObj.addProperty("type", isGroup ? "group" : "c2c");
        // groupId is written only for group sends, so a c2c body has no groupId key at all. For
        // example, ("p1", false, "g1", "u1", 2, "b1", 0) gives
        // {"prizeId":"p1","type":"c2c","toUserId":"u1","count":2,"backpackId":"b1","backpackType":0}.
        if (isGroup) {
            jsonObj.addProperty("groupId", groupId);
        }
        jsonObj.addProperty("toUserId", toUserId);
        jsonObj.addProperty("count", count);
        jsonObj.addProperty("backpackId", backpackId);
        jsonObj.addProperty("backpackType", backpackType);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).sendKnapsackGiftV2(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> createGroupRoom(String groupId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("groupId", groupId);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).createGroupRoom(requestBody);
    }

    /**
     * deleteRecent and addRecent post the same {"toUserId": ...} body to different service
     * methods.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> deleteRecent(String toUserId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("toUserId", toUserId);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).deleteRecent(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> addRecent(String toUserId) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("toUserId", toUserId);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).addRecent(requestBody);
    }

    /**
     * Passes an empty string as the second argument to followUser, so this path never supplies
     * that value.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> follow(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).followUser(userId,"");
    }

    @Override
    public Observable<ResponseWrapBean<Object>> unfollowsUser(String toUserId) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).unfollowsUser(toUserId);
    }

    @Override
    public Observable<ResponseWrapBean<UserMissionHint>> getC2CMissionHint() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getC2CMissionHint();
    }

    /**
     * The name differs from the service method: this calls CommonApi.getCallPrice.
     */
    @Override
    public Observable<ResponseWrapBean<CallChargeData>> getCallGold(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getCallPrice(userId);
    }

    /**
     * roomMode is sent under "callMode", and scenes is always included. inviteUserCall, below,
     * sends only toUserId and callType.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> callUser(String toUserId, String callType, String roomMode, String scenes) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("toUserId", toUserId);
        jsonObj.addProperty("callType", callType);
        jsonObj.addProperty("callMode", roomMode);
        jsonObj.addProperty("scenes", scenes);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).activeCallUser(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> inviteUserCall(String toUserId, String callType) {
        JsonObject jsonObj = new JsonObject();
        jsonObj.addProperty("toUserId", toUserId);
        jsonObj.addProperty("callType", callType);
        RequestBody requestBody = RequestBody.create(jsonObj.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).inviteUserCall(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<GoddessBean>> goddessUser(String userId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).goddessUser(userId);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> checkTask(String groupId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).checkTask(groupId);
    }

    /**
     * The simple and full greeting lookups call two separate CommonApi methods and return
     * different beans.
     */
    @Override
    public Observable<ResponseWrapBean<ExclusiveGreetingSimple>> getExclusiveGreetingSimple() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getExclusiveGreetingSimple();
    }

    @Override
    public Observable<ResponseWrapBean<ExclusiveGreeting>> getExclusiveGreeting() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getExclusiveGreeting();
    }

    /**
     * Media attributes are forwarded in this order. editExclusiveGreeting takes the same list with
     * the id added in front.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> addExclusiveGreeting(int expressionType, String url, int time, int width, int height, long size) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).addExclusiveGreeting(expressionType,url,time,width,height,size);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> editExclusiveGreeting(String id, int expressionType, String url, int time, int width, int height, long size) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).editExclusiveGreeting(id,expressionType,url,time,width,height,size);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> deleteExclusiveGreeting(String deleteId) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).deleteExclusiveGreeting(deleteId);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> sendGreeting(String toUserId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).sendGreeting(toUserId);
    }

    @Override
    public Observable<ResponseWrapBean<UserCache>> userBaseInfo(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).userBaseInfo(userId);
    }

    @Override
    public Observable<ResponseWrapBean<WalletBean>> userWallet() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).userWallet();
    }

    /**
     * The service method is named chatBanner.
     */
    @Override
    public Observable<ResponseWrapBean<List<ChatBanner>>> getChatBanner() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).chatBanner();
    }

    @Override
    public Observable<ResponseWrapBean<IntimateIllustrate>> intimateUpgradeStrategy(String id) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).intimateUpgradeStrategy(id);
    }

    /**
     * giftId and nums are ints here, unlike giftSend, which takes its gift id and count as
     * strings.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> sendGift(int giftId, int nums, String userId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).sendGift(giftId,nums,userId);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> savePayLog() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).savePayLog();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> rechargeReport(int uId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).rechargeReport(uId);
    }

    /**
     * openSystemChatUp goes to CommonApi, while closeChatUp goes to MessageApi. Each passes a
     * single int.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> openSystemChatUp(int type) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).openSystemChatUp(type);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> closeChatUp(int status) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).closeChatUp(status);
    }

    /**
     * Runs BaseModel's teardown first, then clears the two injected fields, so both are null once
     * this returns.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
