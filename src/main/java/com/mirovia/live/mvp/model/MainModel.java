/*
 * Builds and sends the HTTP requests behind a live-room and chat screen, and returns each call as
 * an RxJava Observable from a Retrofit service interface. Most methods put their arguments into a
 * Gson JsonObject, turn it into a JSON string and wrap it in an OkHttp RequestBody. The rest pass
 * their arguments straight to the service method. Each call gets its service from the repository
 * manager inherited from BaseModel, choosing LiveApi, MessageApi or CommonApi. No method keeps
 * state between calls or subscribes to what it returns, so threading, error handling and disposal
 * are left to the caller.
 */
package com.mirovia.live.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.expose.model.GoldRedPacketResultBean;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.net.CommonApi;
import com.mirovia.chat.expose.net.entity.DatingBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.message.mvp.model.entity.NewPeopleGiftBean;
import com.mirovia.chat.message.mvp.model.entity.VpMenu;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropCallBean;
import com.mirovia.chat.message.mvp.model.entity.dialog.CommonWarningData;
import com.mirovia.chat.message.mvp.model.entity.info.SampleUserInfoBean;
import com.mirovia.chat.message.mvp.model.entity.voiceroom.VoiceRoomOnCheck;
import com.mirovia.chat.message.mvp.model.netapi.MessageApi;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.model.entity.FacialExpressionBean;
import com.mirovia.live.mvp.model.entity.FindLiveRoom;
import com.mirovia.live.mvp.model.entity.FollowLiveRoom;
import com.mirovia.live.mvp.model.entity.LiveRoom;
import com.mirovia.live.mvp.model.entity.LiveRoomAuctionRecord;
import com.mirovia.live.mvp.model.entity.LiveRoomAuctionSetting;
import com.mirovia.live.mvp.model.entity.LiveRoomCloseDetail;
import com.mirovia.live.mvp.model.entity.LiveRoomInfo;
import com.mirovia.live.mvp.model.entity.LiveRoomSeatApply;
import com.mirovia.live.mvp.model.entity.LiveRoomShare;
import com.mirovia.live.mvp.model.entity.LiveRoomTheme;
import com.mirovia.live.mvp.model.entity.PushRoom;
import com.mirovia.live.mvp.model.entity.RankingUser;
import com.mirovia.live.mvp.model.entity.c2c.LiveUserCallInfo;
import com.mirovia.uikit.chat.base.entity.BannerEntity;
import com.mirovia.uikit.chat.base.entity.OnlineUser;
import com.mirovia.uikit.chat.base.entity.RoomAdmin;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Dagger scope annotation: within one activity-scoped component, every injection point receives
 * the same MainModel instance. The methods implement MainContract.Model, so presenters depend on
 * the contract rather than on this class.
 */
@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {

    /**
     * Set by Dagger field injection after the constructor returns, so it is still null inside the
     * constructor. onDestroy sets it back to null.
     */
    @Inject
    Gson mGson;
    /**
     * Injected the same way as mGson and cleared in onDestroy. Any code that reads it after
     * destruction gets null.
     */
    @Inject
    Application mApplication;

    /**
     * Dagger calls this constructor and passes the shared repository manager to BaseModel. Every
     * method below reads it through the inherited mRepositoryManager field.
     */
    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are dropped so this scoped
        // model does not keep the Application or Gson alive. No method here should be called after
        // this point.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * Generic pass-through: params must already be valid JSON text, because it is sent as the body
     * without parsing or checking. url picks the endpoint on MessageApi.common. A malformed params
     * string shows up only as a server-side failure on the returned Observable.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> common(String url, String params) {
        // The body is encoded as UTF-8 with a JSON media type. That matches what Gson's toString
        // produces in the other methods, so both kinds of call send the same wire format.
        RequestBody body = RequestBody.create(params, MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).common(url, body);
    }

    /**
     * Pages through the push-room list. page, size and type are written as JSON numbers with no
     * range check, so zero or negative values reach the server as they are.
     */
    @Override
    public Observable<ResponseWrapBean<PushRoom>> roomPushList(int page, int size, int type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("size", size);
        jsonObject.addProperty("type", type);

        // This create-body-then-call pattern repeats in nearly every method below. The JsonObject
        // is converted to a String at this point, so changing it afterwards would not alter the
        // request.
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).roomPushList(body);
    }

    @Override
    public Observable<ResponseWrapBean<List<FollowLiveRoom>>> followRooms() {
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).followRooms();
    }

    @Override
    public Observable<ResponseWrapBean<List<LiveRoom>>> rooms(boolean isRecommend,String theme, int page, int size) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("isRecommend", isRecommend);
        jsonObject.addProperty("theme", theme);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("size", size);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).rooms(body);
    }

    @Override
    public Observable<ResponseWrapBean<List<BannerEntity>>> banner(String roomId) {
        // Only the room id is sent, so the same call serves every room and the server chooses
        // which banners apply.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).banner(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> createRoomCheck() {
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).createRoomCheck();
    }

    @Override
    public Observable<ResponseWrapBean<FindLiveRoom>> findRoom() {
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).findRoom();
    }

    @Override
    public Observable<ResponseWrapBean<LiveRoomInfo>> restoreLiveRoom() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("version", 2);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).restoreLiveRoom(body);
    }

    @Override
    public Observable<ResponseWrapBean<LiveRoomInfo>> createLiveRoom(String roomType, String topic, boolean isNotify) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomType", roomType);
        jsonObject.addProperty("topic", topic);
        jsonObject.addProperty("isNotify", isNotify);
        jsonObject.addProperty("version", 2);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).createLiveRoom(body);
    }

    @Override
    public Observable<ResponseWrapBean<LiveRoomInfo>> joinLiveRoom(String roomId, boolean isEnterFromTheBack) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("isEnterFromTheBack", isEnterFromTheBack);
        jsonObject.addProperty("version", 2);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).joinLiveRoom(body);
    }

    @Override
    public Observable<ResponseWrapBean<List<OnlineUser>>> roomOnlineUsers(String roomId, int page, int size,boolean displayAllUser) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("size", size);
        jsonObject.addProperty("displayAllUser",displayAllUser);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).roomOnlineUsers(body);
    }

    @Override
    public Observable<ResponseWrapBean<List<RankingUser>>> roomRanking(String roomId, int page, int size) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 1);
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("size", size);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).roomRanking(body);
    }

    @Override
    public Observable<ResponseWrapBean<List<LiveRoomTheme>>> roomTheme() {
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).roomTheme();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> roomSetting(String roomId, String pattern, String backgroundImg) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        if (!TextUtils.isEmpty(pattern)) {
            jsonObject.addProperty("pattern", pattern);
        }
        if (!TextUtils.isEmpty(backgroundImg)) {
            jsonObject.addProperty("backgroundImg", backgroundImg);
        }
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).roomSetting(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> roomEdit(String roomId, String roomType, String topic) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("roomType", roomType);
        jsonObject.addProperty("topic", topic);
        jsonObject.addProperty("version", 2);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).roomEdit(body);
    }

    @Override
    public Observable<ResponseWrapBean<List<String>>> roomBackgrounds() {
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).roomBackgrounds();
    }

    @Override
    public Observable<ResponseWrapBean<List<LiveRoomSeatApply>>> applyList(String roomId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).applyList(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> applyHandle(String roomId, String userId, boolean isAgree) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("isAgree", isAgree);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).applyHandle(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> applyCancel(String roomId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).applyCancel(body);
    }

    @Override
    public Observable<ResponseWrapBean<SampleUserInfoBean>> getSampleUserInfoBean(String userId, String groupId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        jsonObject.addProperty("groupId", groupId);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).getSampleUserInfo(body);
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
    public Observable<ResponseWrapBean<AirdropCallBean>> airdropGiftList(int type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).airdropGiftList(body);
    }

    /**
     * The caller builds the whole payload. It is serialized as is, with no fields added or checked
     * here.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> airdropCall(JsonObject jsonObject) {
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).airdropCall(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> airdropGrab(String groupId, String airdropId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("groupId", groupId);
        jsonObject.addProperty("airdropId", airdropId);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).airdropGrab(body);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> redPacketCreate(JsonObject jsonObject) {
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).redPacketCreate(body);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> redPacketRob(String rid) {
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).redPacketRob(rid);
    }

    @Override
    public Observable<ResponseWrapBean<GoldRedPacketResultBean>> redPacketGoldPig(String groupId,String completeId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("groupId", groupId);
        jsonObject.addProperty("completeId", completeId);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).redPacketGoldPig(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> roomForbid(String roomId, String user_id_str, int shut_time,String note) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("targetUserIds", user_id_str);
        jsonObject.addProperty("seconds", shut_time);
        jsonObject.addProperty("note",note);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).roomForbid(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> kickRoom(String roomId, String userId, int type) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("kickUserId", userId);
        jsonObject.addProperty("hours", type);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).kickRoom(body);
    }

    @Override
    public Observable<ResponseWrapBean<VoiceRoomOnCheck>> seatUpCheck(String roomId, int seatNum, String seatType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        if (seatNum > 0) {
            jsonObject.addProperty("seatNum", seatNum);
        }
        if (!TextUtils.isEmpty(seatType)) {
            jsonObject.addProperty("seatType", seatType);
        }

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).seatUpCheck(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> applySeatUp(String roomId, int seatNum, String seatType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        if (seatNum > 0) {
            jsonObject.addProperty("seatNum", seatNum);
        }
        if (!TextUtils.isEmpty(seatType)) {
            jsonObject.addProperty("seatType", seatType);
        }

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).applySeatUp(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> inviteSeatUp(String roomId, int seatNum, String seatType, String targetUserId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        if (seatNum > 0) {
            jsonObject.addProperty("seatNum", seatNum);
        }
        if (!TextUtils.isEmpty(seatType)) {
            jsonObject.addProperty("seatType", seatType);
        }
        jsonObject.addProperty("targetUserId", targetUserId);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).inviteSeatUp(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> seatDownCheck(String roomId, String targetUserId, String seatType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("targetUserId", targetUserId);
        jsonObject.addProperty("seatType", seatType);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).seatDownCheck(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> mute(String roomId, String targetUserId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("targetUserId", targetUserId);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).mute(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> disableMute(String roomId, String targetUserId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("targetUserId", targetUserId);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).disableMute(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> exitRoom(String roomId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).exitRoom(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> closeRoom(String roomId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).closeRoom(body);
    }

    @Override
    public Observable<ResponseWrapBean<LiveRoomCloseDetail>> closeRoomDetail(String roomId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).closeRoomDetail(body);
    }

    @Override
    public Observable<ResponseWrapBean<LiveRoomShare>> share(String roomId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).share(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> follow(String toUserId) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).followUser(toUserId,"");
    }

    @Override
    public Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret() {
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).tencentCosSecret();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> roomReport(String roomId, String reportType, String content) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("reportType", reportType);
        jsonObject.addProperty("content", content);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).roomReport(body);
    }

    @Override
    public Observable<ResponseWrapBean<RoomAdmin>> searchUser(String roomId, String userId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("userId", userId);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).searchUser(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> setAdmin(int type, String roomId, String userId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("userId", userId);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).setManager(body);
    }

    @Override
    public Observable<ResponseWrapBean<List<FacialExpressionBean>>> getFacialExpressionList() {
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).getFacialExpressionList();
    }

    @Override
    public Observable<ResponseWrapBean<VpMenu>> vpMenu(String roomId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("groupId", roomId);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).vpMenu(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> blackAdd(String user_id) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).blackAdd(user_id);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> editNotice(String roomId, String notice) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("notice", notice);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).editNotice(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> clearFireValue(String roomId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).clearFireValue(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> roomHide(String roomId, boolean isHide) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("isHide", isHide);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).roomHide(body);
    }

    @Override
    public Observable<ResponseWrapBean<LiveRoomAuctionSetting>> bidGifts(String roomId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).bidGifts(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> bidSetting(String roomId, String content, String days, String giftId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("content", content);
        jsonObject.addProperty("days", days);
        jsonObject.addProperty("giftId", giftId);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).bidSetting(body);
    }

    @Override
    public Observable<ResponseWrapBean<Integer>> bid(String roomId, int cnt,String sessionId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("cnt", cnt);
        jsonObject.addProperty("version", 2);
        jsonObject.addProperty("sessionId", sessionId);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).bid(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> auctionSuccess(String roomId, String sessionId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("sessionId", sessionId);
        jsonObject.addProperty("version", 2);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).auctionSuccess(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> auctionFinished(String roomId, String sessionId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("sessionId", sessionId);
        jsonObject.addProperty("version", 2);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).auctionFinished(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> enableHat(String roomId, boolean enable) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", roomId);
        jsonObject.addProperty("enable", enable);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).enableHat(body);
    }

    @Override
    public Observable<ResponseWrapBean<List<LiveRoomAuctionRecord>>> auctionRecord(String targetUserId,int page,int size) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("targetUserId", targetUserId);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("size", size);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).auctionRecord(body);
    }

    @Override
    public Observable<ResponseWrapBean<LiveUserCallInfo>> getVideoCallUserInfo(String toUserId) {
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).getVideoCallUserInfo(toUserId);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> callUser(String toUserId, String type, String roomMode, String scenes) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("toUserId", toUserId);
        jsonObject.addProperty("callType", type);
        jsonObject.addProperty("callMode", roomMode);
        jsonObject.addProperty("scenes", scenes);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).activeCallUser(body);
    }

    @Override
    public Observable<ResponseWrapBean<CommonWarningData>> getBanState() {
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).getBanState();
    }

    @Override
    public Observable<ResponseWrapBean<List<DatingBean>>> getDatingList(int page, int size) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getDatingList(page, size);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> videoCallCheck() {
        return mRepositoryManager.obtainRetrofitService(LiveApi.class).videoCallCheck();
    }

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

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(MessageApi.class).sendKnapsackGiftV2(body);
    }

    @Override
    public Observable<ResponseWrapBean<UserCache>> userBaseInfo(String id) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).userBaseInfo(id);
    }
}
