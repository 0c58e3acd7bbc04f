/*
 * Builds the requests used by the live main screen: recommended and followed room lists, room
 * themes, and the wallet, gift, seal and backpack calls it borrows from CommonApi and MessageApi.
 * Each method fills a Gson JsonObject (or an org.json JSONObject for seals) with the server's key
 * names, wraps it as an application/json RequestBody, and passes it to a Retrofit service obtained
 * from the repository manager. The Observable is returned as is, so the presenter decides
 * threading and when the call runs. Gson and Application are field-injected after construction and
 * cleared in onDestroy, and none of the methods here reads them.
 */
package com.mirovia.live.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.WalletBean;
import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.expose.model.gift.KnapsackGiftItem;
import com.mirovia.chat.expose.model.gift.SealItem;
import com.mirovia.chat.expose.net.CommonApi;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.message.mvp.model.entity.BoxGiftBean;
import com.mirovia.chat.message.mvp.model.entity.NewPeopleGiftBean;
import com.mirovia.chat.message.mvp.model.entity.PrivilegeGiftItem;
import com.mirovia.chat.message.mvp.model.entity.imconfig.SealRealTimeInfoBean;
import com.mirovia.chat.message.mvp.model.netapi.MessageApi;
import com.mirovia.live.mvp.contract.LiveMainContract;
import com.mirovia.live.mvp.model.entity.FollowLiveRoom;
import com.mirovia.live.mvp.model.entity.LiveRoom;
import com.mirovia.live.mvp.model.entity.LiveRoomTheme;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dagger shares one instance of this model within a component that carries the fragment scope.
 */
@FragmentScope
public class LiveMainModel extends BaseModel implements LiveMainContract.Model {

    /**
     * Set by LiveMainModel_MembersInjector after the constructor has run, so it is still null
     * inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * Dagger calls this through LiveMainModel_Factory.newInstance; the inherited
     * mRepositoryManager it stores is what every request method uses to obtain its Retrofit
     * service.
     */
    @Inject
    public LiveMainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // BaseModel tears down first, then the injected references are dropped so a destroyed
        // model no longer holds the Application.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<ResponseWrapBean<List<LiveRoom>>> rooms(boolean isRecommend, String theme, int start, int count) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("isRecommend", isRecommend);
        jsonObject.addProperty("theme", theme);
        jsonObject.addProperty("page", start);
        jsonObject.addProperty("size", count);
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).rooms(RequestBody.create(jsonObject.toString(), MediaType.parse("application/json")));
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

    @Override
    public Observable<ResponseWrapBean<List<GiftItem>>> giftList(int chatType) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).giftList(chatType);
    }

    @Override
    public Observable<ResponseWrapBean<List<SealItem>>> sealList(int page, int pageSize, int scene) {
        // This body uses org.json rather than Gson because the seal endpoint shares MessageApi
        // with other callers. JSONObject.put declares a checked JSONException, so the puts are
        // wrapped in a try block. If one put throws, the trace is printed and the request is still
        // sent with only the keys set before it.
        JSONObject params = new JSONObject();
        try {
            params.put("page", page);
            params.put("size", pageSize);
            // The scene argument goes out under the key "version", so sealList(1, 20, 3) posts
            // {"page":1,"size":20,"version":3}.
            params.put("version", scene);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(params.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).sealList(body);
    }

    @Override
    public Observable<ResponseWrapBean<List<PrivilegeGiftItem>>> privilegeGifts() {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).privilegeGifts();
    }

    @Override
    public Observable<ResponseWrapBean<List<KnapsackGiftItem>>> backpack() {
        // Both arguments are fixed here, so callers of backpack cannot choose them.
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).backpack(2, "vp");
    }

    @Override
    public Observable<ResponseWrapBean<SealRealTimeInfoBean>> sealRealTimeInfo(String prizeId, String toUserId, int nums, String backpackId) {
        // prizeId is sent under "sealId" and nums under "count", matching the keys that seal()
        // uses for the same values.
        JsonObject body = new JsonObject();
        body.addProperty("sealId", prizeId);
        body.addProperty("toUserId", toUserId);
        body.addProperty("count", nums);
        body.addProperty("backpackId", backpackId);
        RequestBody requestBody = RequestBody.create(body.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).sealRealtimeInfo(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> seal(String prizeId, String userIds, int nums, String entryPoint, String groupId, String customSealName) {
        JsonObject body = new JsonObject();
        body.addProperty("sealId", prizeId);
        body.addProperty("toUserId", userIds);
        body.addProperty("count", nums);
        body.addProperty("entryPoint", entryPoint);
        body.addProperty("groupId", groupId);
        // TextUtils.isEmpty is true for null and "", so in either case the key is left out
        // entirely rather than sent empty; every other field is always added.
        if (!TextUtils.isEmpty(customSealName)) {
            body.addProperty("customSealName", customSealName);
        }
        RequestBody requestBody = RequestBody.create(body.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).seal(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> sendKnapsackGift(String prizeId, boolean isRoom, String groupId, String userIds, int nums, String backpackId, int backpackType, String showBackpackName) {
        JsonObject body = new JsonObject();
        body.addProperty("prizeId", prizeId);
        body.addProperty("type", isRoom ? "group" : "c2c");
        if (isRoom) {
            body.addProperty("groupId", groupId);
        }

        body.addProperty("toUserId", userIds);
        body.addProperty("count", nums);
        body.addProperty("backpackId", backpackId);
        body.addProperty("backpackType", backpackType);
        body.addProperty("customSealName", showBackpackName);

        RequestBody requestBody = RequestBody.create(body.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).sendKnapsackGift(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> sendKnapsackGiftV2(String prizeId, boolean isRoom, String groupId, String userIds, int nums, String backpackId, int backpackType) {
        JsonObject body = new JsonObject();
        body.addProperty("prizeId", prizeId);
        body.addProperty("type", isRoom ? "group" : "c2c");
        if (isRoom) {
            body.addProperty("groupId", groupId);
        }

        body.addProperty("toUserId", userIds);
        body.addProperty("count", nums);
        body.addProperty("backpackId", backpackId);
        body.addProperty("backpackType", backpackType);

        RequestBody requestBody = RequestBody.create(body.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).sendKnapsackGiftV2(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> giftSend(String suffix, String chatGroupID, String userIds, String count, String giftId) {
        JsonObject body = new JsonObject();
        body.addProperty("groupId", chatGroupID);
        body.addProperty("userIds", userIds);
        body.addProperty("nums", count);
        body.addProperty("giftId", giftId);

        RequestBody requestBody = RequestBody.create(body.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).common(suffix, requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<List<BoxGiftBean>>> giveBlackBox(int type, String groupId, List<String> toIds, int nums) {
        // Builds one toUsers entry per recipient, all with the same num; toIds ["a","b"] with nums
        // 2 gives [{"toUserId":"a","num":2},{"toUserId":"b","num":2}], and type goes out as
        // "level". An empty list sends an empty array, while a null list throws
        // NullPointerException in the loop.
        JsonObject body = new JsonObject();
        JsonArray array = new JsonArray();
        for (String id : toIds) {
            JsonObject o = new JsonObject();
            o.addProperty("toUserId", id);
            o.addProperty("num", nums);
            array.add(o);
        }
        body.addProperty("level", type);
        body.addProperty("groupId", groupId);
        body.add("toUsers", array);
        RequestBody requestBody = RequestBody.create(body.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).giveBlackBox(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<List<BoxGiftBean>>> giveSingleGift(int type, String groupId, List<String> toIds, int nums) {
        JsonObject params = new JsonObject();

        RequestBody requestBody = RequestBody.create(params.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).giveSingleGift(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<List<FollowLiveRoom>>> followRooms() {
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).followRooms();
    }

    @Override
    public Observable<ResponseWrapBean<List<LiveRoomTheme>>> roomTheme() {
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).roomTheme();
    }

}
