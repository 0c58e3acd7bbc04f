/*
 * Builds the network requests a chat screen's presenter needs and returns each one as an
 * Observable from a Retrofit service obtained through the inherited mRepositoryManager, using
 * either MessageApi or CommonApi. Some methods pass their arguments straight through as path or
 * query values; the rest first pack them into a JSON body sent as application/json. Bodies are
 * built with org.json in giftCount and sealList, and with Gson's JsonObject everywhere else, so
 * null values are handled differently between the two groups. Nothing is subscribed or scheduled
 * here; the caller owns both. The two injected fields are set after construction and cleared in
 * onDestroy.
 */
package com.mirovia.chat.message.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.model.CallChargeData;
import com.mirovia.chat.expose.model.ChatRoomBean;
import com.mirovia.chat.expose.model.IndexTopBean;
import com.mirovia.chat.expose.model.LookMeBean;
import com.mirovia.chat.expose.model.RecentVisitorGroupBean;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.TomorrowStar;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.model.WalletBean;
import com.mirovia.chat.expose.model.gift.GiftCount;
import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.expose.model.gift.KnapsackGiftItem;
import com.mirovia.chat.expose.model.gift.SealItem;
import com.mirovia.chat.expose.net.CommonApi;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.message.mvp.contract.MainContract;
import com.mirovia.chat.message.mvp.model.entity.BoxGiftBean;
import com.mirovia.chat.message.mvp.model.entity.CallRecord;
import com.mirovia.chat.message.mvp.model.entity.DayRecommendDetail;
import com.mirovia.chat.message.mvp.model.entity.GoddessBean;
import com.mirovia.chat.message.mvp.model.entity.NewPeopleGiftBean;
import com.mirovia.chat.message.mvp.model.entity.PrivilegeGiftItem;
import com.mirovia.chat.message.mvp.model.entity.UnAnsweredConversation;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropCallBean;
import com.mirovia.chat.message.mvp.model.entity.imconfig.SealRealTimeInfoBean;
import com.mirovia.chat.message.mvp.model.entity.info.FriendsBean;
import com.mirovia.chat.message.mvp.model.entity.info.IntimateBean;
import com.mirovia.chat.message.mvp.model.netapi.MessageApi;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationCityBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationOnlineBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.GroupActivityBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scoped so that a fragment's component hands out a single shared instance for the fragment's
 * lifetime rather than a new one per injection.
 */
@FragmentScope
public class MainModel extends BaseModel implements MainContract.Model {
    /**
     * Filled by field injection after the constructor returns (see MainModel_MembersInjector), so
     * this field is still null inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Constructor injection supplies only the repository manager. Every request method reaches its
     * Retrofit service through the inherited mRepositoryManager.
     */
    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Runs the base teardown first, then drops the references to the injected Gson and Application
     * so a destroyed model holds neither.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * The caller builds the body, so the caller also chooses its content type; it is forwarded
     * unchanged.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> exitGroupChat(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).exitGroupChat(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<List<RechargeGoldBean>>> goldQuickRecharge() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).goldQuickRecharge();
    }

    @Override
    public Observable<ResponseWrapBean<List<NewPeopleGiftBean>>> newPeopleGift() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).newPeopleGift();
    }

    @Override
    public Observable<ResponseWrapBean<WalletBean>> userGold() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).userGold();
    }

    /**
     * Uses org.json, where putting a null value removes the key instead of storing it. A null
     * userId or toUserId is therefore simply absent from the body. If put throws, the trace is
     * printed and the request is still built from whatever keys were already added.
     */
    @Override
    public Observable<ResponseWrapBean<GiftCount>> giftCount(String userId, String toUserId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("toUserId", toUserId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no charset in the media type, the JSON text is encoded as UTF-8.
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));

        return mRepositoryManager.obtainRetrofitService(MessageApi.class).giftCount(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<List<GiftItem>>> giftList(int chatType) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).giftList(chatType);
    }

    /**
     * The ints go into an org.json body; for example, page 1, size 20, version 0 gives
     * {"page":1,"size":20,"version":0}.
     */
    @Override
    public Observable<ResponseWrapBean<List<SealItem>>> sealList(int page, int size, int version) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("size", size);
            jsonObject.put("version", version);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));

        return mRepositoryManager.obtainRetrofitService(MessageApi.class).sealList(requestBody);
    }

    /**
     * The first service argument is fixed at 2 for every call; only scene comes from the caller.
     */
    @Override
    public Observable<ResponseWrapBean<List<KnapsackGiftItem>>> backpack(String scene) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).backpack(2, scene);
    }

    @Override
    public Observable<ResponseWrapBean<ArrayList<FriendsBean>>> getFriendsFollowsFans(int type, int size, int page) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getFriendsFollowsFans(type, size, page);
    }

    @Override
    public Observable<ResponseWrapBean<ArrayList<IntimateBean>>> onLoadIntimateRecent(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).onLoadIntimateRecent(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> follow(String toUserId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).follow(toUserId);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> cancelFollow(String toUserId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).cancelFollow(toUserId);
    }

    @Override
    public Observable<ResponseWrapBean<List<AdvertBean>>> advertList(int posId) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).advertList(posId);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> inviteOperation(String userId, String type) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).inviteOperation(userId, type);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> inviteToTeam(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).inviteToTeam(requestBody);
    }

    /**
     * The caller's Gson object is serialised exactly as given, with no fields added or checked.
     */
    @Override
    public Observable<ResponseWrapBean<JsonObject>> redPacketCreate(JsonObject jsonObject) {
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).redPacketCreate(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<List<RecentVisitorGroupBean>>> recentVisitGroups() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).recentVisitGroups();
    }

    /**
     * For example, type 3 produces the body {"type":3}.
     */
    @Override
    public Observable<ResponseWrapBean<AirdropCallBean>> airdropGiftList(int type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).airdropGiftList(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> airdropCall(JsonObject jsonObject) {
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).airdropCall(requestBody);
    }

    /**
     * Gson's addProperty stores a null String as JSON null, and toString writes it out. A null
     * backpackId is therefore sent as "backpackId":null rather than omitted, unlike the org.json
     * bodies above. The service method called here is spelled sealRealtimeInfo.
     */
    @Override
    public Observable<ResponseWrapBean<SealRealTimeInfoBean>> sealRealTimeInfo(String sealId, String toUserId, int count, String backpackId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sealId", sealId);
        jsonObject.addProperty("toUserId", toUserId);
        jsonObject.addProperty("count", count);
        jsonObject.addProperty("backpackId", backpackId);
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).sealRealtimeInfo(requestBody);
    }

    /**
     * customSealName is the only optional key: it is added only when TextUtils.isEmpty is false,
     * so both null and "" leave it out. The other five keys are always present, with null strings
     * sent as JSON null.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> seal(String sealId, String toUserId, int count, String entryPoint, String groupId, String customSealName) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sealId", sealId);
        jsonObject.addProperty("toUserId", toUserId);
        jsonObject.addProperty("count", count);
        jsonObject.addProperty("entryPoint", entryPoint);
        jsonObject.addProperty("groupId", groupId);
        if (!TextUtils.isEmpty(customSealName)) {
            jsonObject.addProperty("customSealName", customSealName);
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).seal(requestBody);
    }

    /**
     * The gift id is sent under the key "prizeId". "type" is "group" when isGroup is true and
     * "c2c" otherwise, and groupId is included only in the group case. Unlike seal, customSealName
     * is always written, even when null.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> sendKnapsackGift(String giftId, boolean isGroup, String groupId, String toUserId, int count, String backpackId, int backpackType, String customSealName) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("prizeId", giftId);
        jsonObject.addProperty("type", isGroup ? "group" : "c2c");
        if (isGroup) {
            jsonObject.addProperty("groupId", groupId);
        }
        jsonObject.addProperty("toUserId", toUserId);
        jsonObject.addProperty("count", count);
        jsonObject.addProperty("backpackId", backpackId);
        jsonObject.addProperty("backpackType", backpackType);
        jsonObject.addProperty("customSealName", customSealName);
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).sendKnapsackGift(requestBody);
    }

    /**
     * Builds the same body as sendKnapsackGift without customSealName and calls the V2 endpoint,
     * whose payload comes back as a raw JsonObject.
     */
    @Override
    public Observable<ResponseWrapBean<JsonObject>> sendKnapsackGiftV2(String prizeId, boolean isGroup, String groupId, String toUserId, int count, String backpackId, int backpackType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("prizeId", prizeId);
        jsonObject.addProperty("type", isGroup ? "group" : "c2c");
        if (isGroup) {
            jsonObject.addProperty("groupId", groupId);
        }
        jsonObject.addProperty("toUserId", toUserId);
        jsonObject.addProperty("count", count);
        jsonObject.addProperty("backpackId", backpackId);
        jsonObject.addProperty("backpackType", backpackType);
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).sendKnapsackGiftV2(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<List<ChatRoomBean>>> getChatRoom() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getChatRoom();
    }

    /**
     * Wraps the single module value in a JSON body, for example {"module":2}.
     */
    @Override
    public Observable<ResponseWrapBean<List<IndexTopBean>>> homeTab(int module) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("module", module);
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).homeTab(requestBody);
    }

    /**
     * Every recipient gets the same num. For userIds ["a","b"] and num 2, toUsers is
     * [{"toUserId":"a","num":2},{"toUserId":"b","num":2}]. An empty list sends an empty array,
     * while a null list throws in the loop before any request is built.
     */
    @Override
    public Observable<ResponseWrapBean<List<BoxGiftBean>>> giveBlackBox(int level, String groupId, List<String> userIds, int num) {
        JsonObject jsonObject = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        for (String userId : userIds) {
            JsonObject user = new JsonObject();
            user.addProperty("toUserId", userId);
            user.addProperty("num", num);
            jsonArray.add(user);
        }
        jsonObject.addProperty("level", level);
        jsonObject.addProperty("groupId", groupId);
        jsonObject.add("toUsers", jsonArray);
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).giveBlackBox(requestBody);
    }

    /**
     * Joins the ids into one comma-separated string inside the body. ["7","9"] becomes "7,9", and
     * an empty list becomes "".
     */
    @Override
    public Observable<ResponseWrapBean<List<ConversationCityBean>>> getConversationCity(List<String> userIds) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String userId : userIds) {
            stringBuilder.append(userId);
            stringBuilder.append(",");
        }
        // Trims the trailing comma only when something was appended. On an empty list, delete(-1,
        // 0) would throw StringIndexOutOfBoundsException.
        if (stringBuilder.length() > 0) {
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userIds", stringBuilder.toString());
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getConversationCity(requestBody);
    }

    /**
     * Uses the same joining as getConversationCity but calls the userOnlineList endpoint.
     */
    @Override
    public Observable<ResponseWrapBean<List<ConversationOnlineBean>>> getConversationOnline(List<String> userIds) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String userId : userIds) {
            stringBuilder.append(userId);
            stringBuilder.append(",");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userIds", stringBuilder.toString());
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).userOnlineList(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<List<PrivilegeGiftItem>>> privilegeGifts() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).privilegeGifts();
    }

    /**
     * Posts to the caller-supplied path through the generic common endpoint. The keys differ from
     * the parameter names: toUserId goes out as "userIds" and count as "nums", both as strings.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> giftSend(String path, String groupId, String toUserId, String count, String giftId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("groupId", groupId);
        jsonObject.addProperty("userIds", toUserId);
        jsonObject.addProperty("nums", count);
        jsonObject.addProperty("giftId", giftId);
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).common(path, requestBody);
    }

    /**
     * params must already be JSON text; it is sent verbatim as the body to url.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> common(String url, String params) {
        RequestBody requestBody = RequestBody.create(params, MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).common(url, requestBody);
    }

    /**
     * Joins the ids with commas as in getConversationCity, but passes the result as a plain
     * argument instead of a JSON body. Calling it with no ids sends "".
     */
    @Override
    public Observable<ResponseWrapBean<List<GroupActivityBean>>> groupActivity(String... groupIds) {
        StringBuilder stringBuilder = new StringBuilder();
        for (String groupId : groupIds) {
            stringBuilder.append(groupId);
            stringBuilder.append(",");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());
        }
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getGroupActivity(stringBuilder.toString());
    }

    /**
     * Each body carries only toUserId, for example {"toUserId":"42"}; addRecent below builds the
     * same shape for its endpoint.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> deleteRecent(String toUserId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("toUserId", toUserId);
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).deleteRecent(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> addRecent(String toUserId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("toUserId", toUserId);
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).addRecent(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> checkTask(String groupId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).checkTask(groupId);
    }

    @Override
    public Observable<ResponseWrapBean<List<CallRecord>>> callRecords(int page, int size) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).callRecords(page, size);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> setGroupTop(int id, long groupTopType) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).setGroupTop(id, groupTopType);
    }

    /**
     * The contract method is spelled deleteFirend, while the service method it calls is
     * deleteFriend.
     */
    @Override
    public Observable<ResponseWrapBean<JsonObject>> deleteFirend(int id) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).deleteFriend(id);
    }

    /**
     * Maps to CommonApi.getCallPrice, which differs from this method's name.
     */
    @Override
    public Observable<ResponseWrapBean<CallChargeData>> getCallGold(String toUserId) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getCallPrice(toUserId);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> inviteUserCall(String toUserId, String callType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("toUserId", toUserId);
        jsonObject.addProperty("callType", callType);
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).inviteUserCall(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<GoddessBean>> goddessUser(String toUserId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).goddessUser(toUserId);
    }

    /**
     * The user_id parameter is sent under the key "toUserId", and the request goes to
     * CommonApi.activeCallUser.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> callUser(String user_id, String callType, String callMode, String scenes) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("toUserId", user_id);
        jsonObject.addProperty("callType", callType);
        jsonObject.addProperty("callMode", callMode);
        jsonObject.addProperty("scenes", scenes);
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).activeCallUser(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<UserCache>> userBaseInfo(String user_id) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).userBaseInfo(user_id);
    }

    @Override
    public Observable<ResponseWrapBean<TomorrowStar>> yesterdayStarIncome() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).yesterdayStarIncome();
    }

    @Override
    public Observable<ResponseWrapBean<LookMeBean>> lookMeData() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).lookMeData();
    }

    /**
     * The second argument is fixed to "client"; only userId varies.
     */
    @Override
    public Observable<ResponseWrapBean<List<UnAnsweredConversation>>> getUnAnsweredConversation(String userId) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getUnAnsweredConversation(userId, "client");
    }

    @Override
    public Observable<ResponseWrapBean<DayRecommendDetail>> dayRecommendDetails() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).dayRecommendDetails();
    }


}
