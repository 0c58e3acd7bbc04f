/*
 * Implements the contract's Model. For each call it asks the injected repository manager for a
 * Retrofit service (CommonApi, Api, LoginApi or UserInfoApi) and returns that service's
 * Observable. Some methods forward their arguments unchanged. Others first pack them into a JSON
 * RequestBody built with Gson's JsonObject. The model holds no request state between calls. Its
 * only fields are the injected Gson and Application, which onDestroy clears.
 */
package com.mirovia.chat.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.model.IMConfigBean;
import com.mirovia.chat.expose.model.LoginBean;
import com.mirovia.chat.expose.model.MainTabClickResult;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.RisingStar;
import com.mirovia.chat.expose.model.SignDataBean;
import com.mirovia.chat.expose.model.SignDataV4Bean;
import com.mirovia.chat.expose.model.SignList;
import com.mirovia.chat.expose.model.SignResult;
import com.mirovia.chat.expose.model.UserBean;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.model.UserInitData;
import com.mirovia.chat.expose.model.WxPayOrder;
import com.mirovia.chat.expose.net.CommonApi;
import com.mirovia.chat.expose.net.entity.AppUpdateBean;
import com.mirovia.chat.expose.net.entity.ChildModelBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.login.mvp.model.netapi.LoginApi;
import com.mirovia.chat.mvp.contract.MainContract;
import com.mirovia.chat.mvp.model.api.Api;
import com.mirovia.chat.mvp.model.entity.MainTabClickEvent;
import com.mirovia.chat.mvp.model.entity.share.SharePosterBean;
import com.mirovia.chat.mvp.model.entity.temporary.TemporaryAvatarBean;
import com.mirovia.chat.mvp.model.entity.temporary.TemporaryCreateBean;
import com.mirovia.chat.user.netapi.UserInfoApi;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * With this scope, Dagger shares one MainModel per activity-scoped component instead of creating
 * one per injection point.
 */
@ActivityScope
public class MainModel extends BaseModel implements MainContract.Model {

    /**
     * This field and mApplication are set after construction by MainModel_MembersInjector, so they
     * are still null inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The repository manager goes to BaseModel, which keeps it as mRepositoryManager. Every
     * request method below uses that field to obtain its Retrofit service.
     */
    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> locationRedPack() {
        // An empty JsonObject serialises to "{}", so the request still carries a JSON body even
        // though it has no fields.
        JsonObject json = new JsonObject();
        // OkHttp's create(String, MediaType) encodes the string as the body content, labelled
        // application/json.
        RequestBody body = RequestBody.create(json.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).locationRedPack(body);
    }

    @Override
    public Observable<ResponseWrapBean<UserCache>> userBaseInfo(String user_id) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).userBaseInfo(user_id);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> uploadGeoLocation(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).uploadGeoLocation(body);
    }

    @Override
    public Observable<ResponseWrapBean<AppUpdateBean>> checkAppUpdate(String ua) {
        // The second and third arguments of CommonApi.checkAppUpdate are always passed as an empty
        // string and 0; only ua varies.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).checkAppUpdate(ua, "", 0);
    }

    @Override
    public Observable<ResponseWrapBean<List<SharePosterBean>>> posterList() {
        return mRepositoryManager.obtainRetrofitService(Api.class).posterList();
    }

    @Override
    public Observable<ResponseWrapBean<IMConfigBean>> imConfig(int version, int todayLaunch) {
        return mRepositoryManager.obtainRetrofitService(Api.class).imConfig(version, todayLaunch);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> bindingWithInviteCode(String invite_code) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).bindingWithInviteCode(invite_code);
    }

    @Override
    public Observable<ResponseWrapBean<LoginBean>> refreshSign() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).refreshSign();
    }

    @Override
    public Observable<ResponseWrapBean<List<UserBean>>> accostedList() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).accostedList();
    }

    @Override
    public Observable<ResponseWrapBean<SignDataV4Bean>> signInfo() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).signInfo();
    }

    @Override
    public Observable<ResponseWrapBean<SignDataBean>> signCalendar() {
        // This calls UserInfoApi.signInfo, not LoginApi.signInfo as signInfo() above does. The two
        // share a method name but return different bean types.
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).signInfo();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> sign() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).sign();
    }

    @Override
    public Observable<ResponseWrapBean<SignList>> getSignList() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).getSignList();
    }

    @Override
    public Observable<ResponseWrapBean<SignResult>> todaySign(int giftId, int historyNum) {
        // For example, giftId 3 with historyNum 2 gives the body {"signGiftId":3,"historyNum":2}.
        JsonObject json = new JsonObject();
        json.addProperty("signGiftId", giftId);
        json.addProperty("historyNum", historyNum);
        RequestBody body = RequestBody.create(json.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).signToday(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> report(String deviceNo, String ua, String oaid, String smDeviceID) {
        // Gson's addProperty stores a null String as JsonNull, and toString then writes it out as
        // null. A missing identifier therefore still appears as a key in the body rather than
        // being dropped.
        JsonObject json = new JsonObject();
        json.addProperty("deviceNo", deviceNo);
        json.addProperty("ua", ua);
        json.addProperty("oaid", oaid);
        json.addProperty("smDeviceID", smDeviceID);
        RequestBody requestBody = RequestBody.create(json.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).report(requestBody);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> accordChatUp(String toUserID, String source) {
        // The third argument of CommonApi.accordChatUp is always an empty string.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).accordChatUp(toUserID, source,"");
    }

    @Override
    public Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).tencentCosSecret();
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> clipChatUp(String toUserID) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).clipChatUp(toUserID);
    }

    @Override
    public Observable<ResponseWrapBean<UserInitData>> init(long lastPhonographTime, String feedID,String notifyType,int todayLaunch) {
        // For example, init(0, "f1", "push", 1) produces
        // {"lastPhonographTime":0,"feedID":"f1","notifyType":"push","todayLaunch":1}.
        JsonObject json = new JsonObject();
        json.addProperty("lastPhonographTime", lastPhonographTime);
        json.addProperty("feedID", feedID);
        json.addProperty("notifyType", notifyType);
        json.addProperty("todayLaunch", todayLaunch);
        RequestBody body = RequestBody.create(json.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(Api.class).init(body);
    }

    @Override
    public Observable<ResponseWrapBean<List<AdvertBean>>> advertList(int pos_id) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).advertList(pos_id);
    }

    @Override
    public Observable<ResponseWrapBean<TemporaryAvatarBean>> temporaryAvatar() {
        return mRepositoryManager.obtainRetrofitService(Api.class).temporaryAvatar();
    }

    @Override
    public Observable<ResponseWrapBean<TemporaryCreateBean>> temporaryCreate() {
        return mRepositoryManager.obtainRetrofitService(Api.class).temporaryCreate();
    }

    @Override
    public Observable<ResponseWrapBean<List<RechargeGoldBean>>> goldQuickRecharge() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).goldQuickRecharge();
    }

    @Override
    public Observable<ResponseWrapBean<MainTabClickResult>> sendTabEvent(MainTabClickEvent clickEvent) {
        // A fresh default Gson turns the event's fields into JSON keys named after them, unless
        // they are annotated otherwise. It leaves out any field that is null.
        Gson gson = new Gson();
        String modelStr = gson.toJson(clickEvent);
        RequestBody body = RequestBody.create(modelStr, MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).sendTabEvent(body);
    }

    @Override
    public Observable<ResponseWrapBean<ChildModelBean>> childModel() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).childModel();
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> requestAlipayOrder(Map<String, String> map) {
        // The map reaches CommonApi unchanged; this layer neither adds nor checks any key.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).requestAlipayOrder(map);
    }

    @Override
    public Observable<ResponseWrapBean<WxPayOrder>> requestWechatPayOrder(Map<String, String> map) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).requestWechatPayOrder(map);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> useDressup(int type, int id) {
        // One JsonObject is shared by all branches. Each branch adds only its own keys and calls a
        // different endpoint.
        JsonObject json = new JsonObject();
        // For example, type 1 with id 7 sends {"id":7,"type":1} to useDressup.
        if (type == 1) {
            json.addProperty("id", id);
            json.addProperty("type", 1);
            RequestBody body = RequestBody.create(json.toString(), MediaType.parse("application/json"));
            return mRepositoryManager.obtainRetrofitService(CommonApi.class).useDressup(body);
        } else if (type == 2) {
            json.addProperty("medalID", id);
            RequestBody body = RequestBody.create(json.toString(), MediaType.parse("application/json"));
            return mRepositoryManager.obtainRetrofitService(CommonApi.class).wearMedal(body);
        } else {
            json.addProperty("id", id);
            RequestBody body = RequestBody.create(json.toString(), MediaType.parse("application/json"));
            return mRepositoryManager.obtainRetrofitService(CommonApi.class).useCar(body);
        }
    }

    @Override
    public Observable<ResponseWrapBean<RisingStar>> getStarTask() {
        return mRepositoryManager.obtainRetrofitService(Api.class).getStarTask();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> reportUUID(String uuid) {
        JsonObject json = new JsonObject();
        // The key is spelled uuId, with a capital I.
        json.addProperty("uuId", uuid);
        RequestBody body = RequestBody.create(json.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(Api.class).reportUUID(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> findWoman(String userId) {
        return mRepositoryManager.obtainRetrofitService(Api.class).findWoman(userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
