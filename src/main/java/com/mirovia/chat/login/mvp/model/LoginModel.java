/*
 * Turns each LoginContract.Model call into a Retrofit request. Every method obtains the LoginApi
 * or CommonApi service from the repository manager and returns its Observable unchanged, with no
 * caching or mapping. Only resetPassword builds its own JSON body, and checkAppUpdate fills two
 * fixed arguments. cancelLogout goes to LoginApi.canLogout, and mobileVerify goes to
 * LoginApi.mobileBind. One instance lives in each LoginComponent under ActivityScope.
 */
package com.mirovia.chat.login.mvp.model;

import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.expose.model.LoginBean;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.net.CommonApi;
import com.mirovia.chat.expose.net.entity.AppUpdateBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.login.mvp.contract.LoginContract;
import com.mirovia.chat.login.mvp.model.entity.RegisterConfig;
import com.mirovia.chat.login.mvp.model.netapi.LoginApi;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Model of the login screens: each call goes to {@link LoginApi} (or {@link CommonApi} for the
 * shared user and update endpoints) through the repository manager.
 */
@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {

    /**
     * Dagger builds this through the injected constructor when LoginModule's binding asks for
     * LoginContract.Model; the repository manager comes from AppComponent.
     */
    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResponseWrapBean<AppUpdateBean>> checkAppUpdate(String ua) {
        // Automatic check at login: no anti-fraud device id, not started by the user.
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).checkAppUpdate(ua, "", 0);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> sendMessage(String mobile, String nationCode, String rid, String dunToken,
                                                            String sign, String timestamp) {
        // The service is obtained from the repository manager on every call instead of being kept
        // in a field; the arguments are passed on in the same order.
        return mRepositoryManager.obtainRetrofitService(LoginApi.class)
                .sendMessage(mobile, nationCode, rid, dunToken, sign, timestamp);
    }

    @Override
    public Observable<ResponseWrapBean<LoginBean>> login(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).login(body);
    }

    @Override
    public Observable<ResponseWrapBean<UserCache>> userBaseInfo(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonApi.class).userBaseInfo(userId);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> setAvatar(String url) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).setAvatar(url);
    }

    @Override
    public Observable<ResponseWrapBean<JsonObject>> setAvatar(String url, boolean isNeedInfo) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).setAvatar(url, isNeedInfo);
    }

    @Override
    public Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).tencentCosSecret();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> completeInfo(String avatar, String nickname, int sex, String birthday,
                                                             String inviteCode, String ddiList, String shareTrace,
                                                             String dunToken, String ua) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class)
                .completeInfo(avatar, nickname, sex, birthday, inviteCode, ddiList, shareTrace, dunToken, ua);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> resetPassword(String mobile, String code, String password) {
        // The three values travel as one JSON object with keys mobile, code and password; the
        // password is passed on as given, with no hashing here.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("mobile", mobile);
        jsonObject.addProperty("code", code);
        jsonObject.addProperty("password", password);
        // Sent as application/json; OkHttp encodes the string as UTF-8 because the media type
        // names no charset.
        RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).resetPassword(body);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> cancelLogout() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).canLogout();
    }

    @Override
    public Observable<ResponseWrapBean<RegisterConfig>> getRandomConfig() {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).getRandomConfig();
    }

    @Override
    public Observable<ResponseWrapBean<Object>> setPassword(String password) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).setPassword(password);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> mobileVerify(String mobile, String yzm, String nationCode, String type,
                                                             String umToken) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class)
                .mobileBind(mobile, yzm, nationCode, type, umToken);
    }

    @Override
    public Observable<ResponseWrapBean<Object>> submitRealPeopleAuth(String url) {
        return mRepositoryManager.obtainRetrofitService(LoginApi.class).submitRealPeopleAuth(url);
    }
}
