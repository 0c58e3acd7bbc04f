/*
 * Wraps a set of remote endpoints (punishment list, visitor records, guards, sign-in, recharge
 * packages, adverts, service settings) as RxJava Observables. Every method fetches a Retrofit
 * service interface, UserInfoApi or CommonApi, from the repository manager held by BaseModel and
 * returns that interface's Observable unchanged, so scheduling and error handling are left to
 * whoever subscribes. Four methods first pack their arguments into a JSON request body; the rest
 * pass arguments straight through as call parameters. The injected Gson and Application references
 * are cleared in onDestroy.
 */
package com.mirovia.chat.user.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mirovia.chat.commonsdk.model.ServiceConfigBean;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.model.GuardBean;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.SignDataBean;
import com.mirovia.chat.expose.model.SignList;
import com.mirovia.chat.expose.model.SignResult;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.net.CommonApi;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.user.di.module.entity.GoldIntegralDetailsItemBean;
import com.mirovia.chat.user.di.module.entity.IntegralTransRecordBean;
import com.mirovia.chat.user.di.module.entity.PunishmentBean;
import com.mirovia.chat.user.di.module.entity.UnreadAskBean;
import com.mirovia.chat.user.di.module.entity.VisitorData;
import com.mirovia.chat.user.mvp.contract.MineContract;
import com.mirovia.chat.user.mvp.model.entity.ChangChat;
import com.mirovia.chat.user.mvp.model.entity.FastPayComboBean;
import com.mirovia.chat.user.mvp.model.entity.RechargeData;
import com.mirovia.chat.user.netapi.UserInfoApi;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Bound to the fragment scope, so within a component carrying that scope Dagger hands out one
 * shared instance.
 */
@FragmentScope
public class MineModel extends BaseModel implements MineContract.Model {
    /**
     * Set by field injection after the constructor returns, so they are still null inside the
     * constructor; none of the calls below read them.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    /**
     * The repository manager is the only constructor dependency; super keeps it as
     * mRepositoryManager, which every call below goes through.
     */
    @Inject
    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Forwards pageSize before currPage, while myVisitorRecord and integralFlowDetails take
     * currPage first, so each call's argument order has to match its own API method.
     */
    @Override
    public Observable<ResponseWrapBean<PunishmentBean>> punishmentList(int pageSize, int currPage) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).punishmentList(pageSize, currPage);
    }

    @Override
    public Observable<ResponseWrapBean<UnreadAskBean>> unReadVisitorRecord() {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).unReadVisitorRecord();
    }

    @Override
    public Observable<ResponseWrapBean<UserCache>> userBaseInfo(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).userBaseInfo(userId);
    }

    @Override
    public Observable<ResponseWrapBean<List<GuardBean>>> guardList(String guardTypeList, int roomNum, int sortType) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).guardList(guardTypeList, roomNum, sortType);
    }

    @Override
    public Observable<ResponseWrapBean<List<RechargeGoldBean>>> goldQuickRecharge() {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).goldQuickRecharge();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> cancelGuard(String nobleId, String goodsId) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).cancelGuard(nobleId, goodsId);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> guard(String userId) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).guard(userId);
    }

    @Override
    public Observable<ResponseWrapBean<ArrayList<IntegralTransRecordBean>>> integralTransRecord() {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).integralTransRecord();
    }

    @Override
    public Observable<ResponseWrapBean<VisitorData>> visitorRecord(int pageSize, int currPage, int type) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).visitorRecord(pageSize, currPage, type);
    }

    @Override
    public Observable<ResponseWrapBean<SignDataBean>> signInfo() {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).signInfo();
    }

    /**
     * The JSON body holds the historyNum property, e.g. 3 gives {"historyNum":3}, and is posted
     * through CommonApi.signToday rather than UserInfoApi.
     */
    @Override
    public Observable<ResponseWrapBean<SignResult>>  sign(int giftId, int historyNum) {
        JsonObject params = new JsonObject();
        params.addProperty("historyNum", historyNum);
        // toString on the JsonObject yields compact JSON text, which is sent with the
        // application/json content type.
        RequestBody body = RequestBody.create(params.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).signToday(body);
    }

    @Override
    public Observable<ResponseWrapBean<List<VisitorData.VisitorBean>>> myVisitorRecord(int recordType, int currPage, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).myVisitorRecord(recordType, currPage, pageSize);
    }

    @Override
    public Observable<ResponseWrapBean<ArrayList<GoldIntegralDetailsItemBean>>> integralFlowDetails(int currPage, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).integralFlowDetails(currPage, pageSize);
    }

    @Override
    public Observable<ResponseWrapBean<SignList>> signInfoV4() {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).signInfoV4();
    }

    /**
     * 服务号配置
     */
    @Override
    public Observable<ResponseWrapBean<ServiceConfigBean>> getServiceConfig() {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).getServiceConfig();
    }

    @Override
    public Observable<ResponseWrapBean<List<AdvertBean>>> advertList(int type) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).advertList(type);
    }

    /**
     * Both values travel in the JSON body rather than as call parameters, e.g. token "t1" and
     * userId "42" give {"access_token":"t1","userId":"42"}.
     */
    @Override
    public Observable<ResponseWrapBean<RechargeData>> getRechargeData(String token, String userId) {
        JsonObject params = new JsonObject();
        params.addProperty("access_token", token);
        params.addProperty("userId", userId);
        RequestBody body = RequestBody.create(params.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).getRechargeData(body);
    }

    @Override
    public Observable<ResponseWrapBean<List<FastPayComboBean>>> getFastPayCombo() {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).getFastPayCombo();
    }

    @Override
    public Observable<ResponseWrapBean<List<FastPayComboBean>>> getFastPayComboWithChargeType(String type) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).getFastPayComboWithChargeType(type);
    }

    @Override
    public Observable<ResponseWrapBean<ChangChat>> getChangChat(String type) {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).getChangChat( type);
    }

    @Override
    public Observable<ResponseWrapBean<ChangChat>> getStar() {
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).getStar();
    }

    /**
     * The seconds value is sent as the secondCall property, e.g. 30 gives {"secondCall":30}.
     */
    @Override
    public Observable<ResponseWrapBean<Object>> secondCall(int second) {
        JsonObject params = new JsonObject();
        params.addProperty("secondCall", second);
        RequestBody body = RequestBody.create(params.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).secondCall(body);
    }

    /**
     * The userId argument is sent under the userDevice key, e.g. "42" gives {"userDevice":"42"};
     * the response stays an untyped JsonObject for the caller to read.
     */
    @Override
    public Observable<ResponseWrapBean<JsonObject>> serviceConfig(String userId) {
        JsonObject params = new JsonObject();
        params.addProperty("userDevice", userId);
        RequestBody body = RequestBody.create(params.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(UserInfoApi.class).serviceConfig(body);
    }

    /**
     * Unlike the JSON-body calls, userId is handed straight to CommonApi.clipChatUp as a call
     * parameter; the result is again an untyped JsonObject.
     */
    @Override
    public Observable<ResponseWrapBean<JsonObject>> clipChatUp(String userId){
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).clipChatUp(userId);
    }

    /**
     * Runs BaseModel's teardown first, then drops the injected Gson and Application references,
     * leaving both fields null afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
