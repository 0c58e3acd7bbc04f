/*
 * Builds and issues the index screen's network requests. Each method gets the IndexApi or
 * CommonApi service from the injected IRepositoryManager. It then either passes its arguments
 * straight through or first packs them into a JSON object that is sent as an application/json
 * RequestBody. The two heartbeat calls also read stored markers through CommonConfigService using
 * the injected Application, so they depend on field injection having run and on onDestroy not
 * having cleared that field yet.
 */
package com.mirovia.chat.index.mvp.model;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mirovia.chat.commonsdk.model.GiftWallBean;
import com.mirovia.chat.expose.model.ChatRoomBean;
import com.mirovia.chat.expose.model.ExclusiveGreetingSimple;
import com.mirovia.chat.expose.model.HeartMatchBean;
import com.mirovia.chat.expose.model.IndexTopBean;
import com.mirovia.chat.expose.model.InvitePopupBean;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.model.UserMissionHint;
import com.mirovia.chat.expose.model.VoiceUser;
import com.mirovia.chat.expose.net.CommonApi;
import com.mirovia.chat.expose.net.entity.CommonWords;
import com.mirovia.chat.expose.net.entity.DatingBean;
import com.mirovia.chat.expose.net.entity.ResponseArrayWrapBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.index.mvp.contract.IndexContract;
import com.mirovia.chat.index.mvp.model.entity.ClipGiftBean;
import com.mirovia.chat.index.mvp.model.entity.HeadBeat;
import com.mirovia.chat.index.mvp.model.entity.IndexBanner;
import com.mirovia.chat.index.mvp.model.entity.NewcomerTaskBean;
import com.mirovia.chat.index.mvp.model.entity.UserInfoBean;
import com.mirovia.chat.index.mvp.model.entity.UserNearBean;
import com.mirovia.chat.index.mvp.model.entity.VPUserBean;
import com.mirovia.chat.index.mvp.model.entity.VoiceEntity;
import com.mirovia.chat.index.netapi.IndexApi;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * There is one instance per IndexComponent, and it is shared by everything injected from that
 * component.
 */
@ActivityScope
public class IndexModel extends BaseModel implements IndexContract.Model {
    /**
     * Set after construction by IndexModel_MembersInjector and set to null again in onDestroy.
     */
    @Inject
    Gson mGson;
    /**
     * Context for the CommonConfigService reads in the heartbeat calls; it is null until member
     * injection runs and null again after onDestroy.
     */
    @Inject
    Application mApplication;

    /**
     * Only the repository manager comes through the constructor, and mGson and mApplication are
     * still null at this point, so the constructor must not use them.
     */
    @Inject
    public IndexModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseWrapBean<HeadBeat>> heartBeat() {
        JsonObject jsonObject = new JsonObject();
        // userId is always sent as an empty string and is never taken from an argument.
        jsonObject.addProperty("userId", "");
        // Each marker is read from CommonConfigService on every call, so the request carries
        // whatever value is stored at that moment.
        jsonObject.addProperty("md5", CommonConfigService.getHeadLineNewestId(mApplication));
        jsonObject.addProperty("activityMd5", CommonConfigService.getHeadLineActivityMd5(mApplication));
        jsonObject.addProperty("fireworkId", CommonConfigService.getFireworkId(mApplication));
        jsonObject.addProperty("blackBoxId", CommonConfigService.getBlackBoxId(mApplication));
        jsonObject.addProperty("confessionId", CommonConfigService.getConfessionId(mApplication));

        // Because the media type names no charset, okhttp encodes the JSON text as UTF-8.
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(IndexApi.class).heartBeat(requestBody);
    }

    /**
     * Differs from heartBeat only by the extra heartbeatNum field and the untyped response, so the
     * shared marker fields must be kept in sync between the two methods.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> newHeartBeat(int sendHeartNum) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", "");
        jsonObject.addProperty("heartbeatNum", sendHeartNum);
        jsonObject.addProperty("md5", CommonConfigService.getHeadLineNewestId(mApplication));
        jsonObject.addProperty("activityMd5", CommonConfigService.getHeadLineActivityMd5(mApplication));
        jsonObject.addProperty("fireworkId", CommonConfigService.getFireworkId(mApplication));
        jsonObject.addProperty("blackBoxId", CommonConfigService.getBlackBoxId(mApplication));
        jsonObject.addProperty("confessionId", CommonConfigService.getConfessionId(mApplication));

        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(IndexApi.class).newHeartBeat(requestBody);
    }


    @Override
    public Observable<ResponseWrapBean<ArrayList<UserInfoBean>>> userList(int type, int page, int size, String lng, String lat, String area, int sex, String user_id, int is_verify,String time,String countryCode,String customCity,String customCountry) {
        // Arguments are passed through unchanged, so how empty or null strings are encoded is left
        // to the IndexApi declaration.
        return mRepositoryManager.obtainRetrofitService(IndexApi.class).userList(type, page, size, lng, lat, area, sex, user_id,is_verify,time,countryCode,customCity,customCountry);
    }

    @Override
    public Observable<ResponseWrapBean<VPUserBean>> userVpRecommend(int type, int page, int size, String lng, String lat, String area, int sex, String user_id, int is_verify, String time, String countryCode, String customCity, String customCountry, int age1, int age2, String dunToken) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("size", size);
        // The string fields are added even when they are null; addProperty stores a null String as
        // JSON null, so the key still appears in the body.
        jsonObject.addProperty("lng", lng);
        jsonObject.addProperty("lat", lat);
        jsonObject.addProperty("area", area);
        jsonObject.addProperty("sex", sex);
        // user_id is dropped when it is null or empty, because TextUtils.isEmpty covers both
        // cases.
        if (!TextUtils.isEmpty(user_id)) jsonObject.addProperty("user_id", user_id);
        jsonObject.addProperty("is_verify", is_verify);
        jsonObject.addProperty("time", time);
        jsonObject.addProperty("countryCode", countryCode);
        jsonObject.addProperty("customCity", customCity);
        jsonObject.addProperty("customCountry", customCountry);
        // The range is sent only when both bounds are non-zero, so a 0 on either side means no old
        // key is sent. For example, age1 18 and age2 30 give old "18-30", while 18 and 0 send
        // nothing. No check orders the bounds, so 30 and 18 give "30-18".
        if (age1 != 0 && age2 != 0) {
            String ageStr = age1 + "-" + age2;
            jsonObject.addProperty("old", ageStr);
        }

        // dunToken is added last and, like the other strings, is sent as JSON null when it is
        // null.
        jsonObject.addProperty("dunToken", dunToken);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));

        return mRepositoryManager.obtainRetrofitService(IndexApi.class).userVpRecommend(body);

    }

    @Override
    public Observable<ResponseArrayWrapBean<ArrayList<UserNearBean>>> userNear(int page, int size, int sex, int is_verify, long timeFlag, String dunToken) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("size", size);
        jsonObject.addProperty("sex", sex);
        jsonObject.addProperty("is_verify", is_verify);
        jsonObject.addProperty("timeFlag", timeFlag);
        // version is fixed at 2 for every call, and callers cannot change it.
        jsonObject.addProperty("version", 2);
        jsonObject.addProperty("dunToken", dunToken);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(IndexApi.class).userNear(body);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> accordChatUp(String matchUserId, String source) {
        // The third CommonApi argument is always an empty string, and callers cannot set it
        // through the contract.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).accordChatUp(matchUserId, source, "");
    }

    @Override
    public Observable<ResponseWrapBean<InvitePopupBean>> invitePopup() {
        return mRepositoryManager.obtainRetrofitService(IndexApi.class).invitePopup();
    }

    @Override
    public Observable<ResponseWrapBean<List<ChatRoomBean>>> getChatRoom() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getChatRoom();
    }

    @Override
    public Observable<ResponseWrapBean<VoiceEntity>> checkMatch() {
        return mRepositoryManager.obtainRetrofitService(IndexApi.class).checkMatch();
    }

    @Override
    public Observable<ResponseWrapBean<List<IndexTopBean>>> homeTab(int module) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("module", module);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).homeTab(body);
    }

    @Override
    public Observable<ResponseWrapBean<HeartMatchBean>> heartConfig() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).heartConfig();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> setHeart(int status, String type) {
        // status goes into the body as a JSON number and type as a JSON string.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("status", status);
        jsonObject.addProperty("type", type);
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).setHeart(body);
    }

    @Override
    public Observable<ResponseWrapBean<List<NewcomerTaskBean>>> taskDetail() {
        return mRepositoryManager.obtainRetrofitService(IndexApi.class).taskDetail();
    }

    @Override
    public Observable<ResponseWrapBean<List<ClipGiftBean>>> getClipGifts() {
        return mRepositoryManager.obtainRetrofitService(IndexApi.class).getClipGifts();
    }

    @Override
    public Observable<ResponseWrapBean<List<CommonWords>>> getCommonWords(int sex, String v) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("sex", sex);
        jsonObject.addProperty("v", v);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getCommonWords(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> addCommonWords(String content, int isChatUp) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("content", content);
        jsonObject.addProperty("isChatUp", isChatUp);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).addCommonWords(body);
    }

    /**
     * page and size pass straight through to CommonApi.getDatingList as separate arguments rather
     * than in a body.
     */
    @Override
    public Observable<ResponseWrapBean<List<DatingBean>>> getDatingList(int page, int size) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getDatingList(page, size);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> locationRedPack() {
        // An empty JsonObject serialises to {}, so the endpoint still receives a JSON body, just
        // one with no fields.
        JsonObject jsonObject = new JsonObject();
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).locationRedPack(body);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> clipChatUp(String matchUserId) {
        // Unlike accordChatUp, only the match id is forwarded, with no source or third argument.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).clipChatUp(matchUserId);
    }

    @Override
    public Observable<ResponseWrapBean<VoiceUser>> getVoiceUser() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getVoiceUser();
    }

    @Override
    public Observable<ResponseWrapBean<ArrayList<GiftWallBean>>> getGiftWall() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getGiftWall();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> refuseVoice() {
        // Backed by CommonApi.refuse, so the contract name refuseVoice and the service method name
        // differ.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).refuse();
    }


    @Override
    public Observable<ResponseWrapBean<UserMissionHint>> missionInfo() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).missionInfo();
    }

    @Override
    public Observable<ResponseWrapBean<ExclusiveGreetingSimple>> getExclusiveGreetingSimple() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).getExclusiveGreetingSimple();
    }

    @Override
    public Observable<ResponseWrapBean<IndexBanner>> getIndexBanner() {
        return mRepositoryManager.obtainRetrofitService(IndexApi.class).getIndexBanner();
    }

    @Override
    public Observable<ResponseArrayWrapBean<ArrayList<UserNearBean>>> getNewUser(int ageBegin, int ageEnd, int isVerify, int gender, int page, int size) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("ageBegin", ageBegin);
        jsonObject.addProperty("ageEnd", ageEnd);
        jsonObject.addProperty("isVerify", isVerify);
        jsonObject.addProperty("gender", gender);
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("size", size);

        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(IndexApi.class).getNewUser(body);
    }

    @Override
    public Observable<ResponseWrapBean<UserCache>> getUserInfo(String userId) {
        // Delegates to CommonApi.userBaseInfo with the id passed through unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).userBaseInfo(userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
