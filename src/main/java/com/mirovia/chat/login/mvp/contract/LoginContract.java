/*
 * Defines the two sides that LoginPresenter joins: View is implemented by each login screen and
 * Model by LoginModel. Beyond the common view callbacks, View adds the SMS countdown and the
 * captcha request. Every Model method returns an RxJava Observable of the server's wrapped
 * response, so a Retrofit-backed call is made only when something subscribes to it.
 */
package com.mirovia.chat.login.mvp.contract;

import com.google.gson.JsonObject;
import com.jess.arms.mvp.IModel;
import com.mirovia.chat.commonsdk.base.YiQiBaseView;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.expose.model.LoginBean;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.net.entity.AppUpdateBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.login.mvp.model.entity.RegisterConfig;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Contract of the login module: what its screens (View) and its data layer (Model) offer to
 * LoginPresenter.
 */
public interface LoginContract {

    /**
     * The login screens: besides the common view callbacks they follow the SMS countdown and are
     * asked for a captcha when the server wants one before sending a code.
     */
    interface View extends YiQiBaseView {

        /**
         * Sending the SMS code was refused until the user passes a captcha (server code 2015).
         */
        void messageNeedSM();

        /**
         * Seconds left before another code may be requested; 0 when the countdown is over.
         */
        void timeStatus(int time);
    }

    /**
     * The backend calls of the login module; each returns the server's wrapped answer.
     */
    interface Model extends IModel {

        /**
         * Asks for the newest app version; ua is the browser user agent of the device.
         */
        Observable<ResponseWrapBean<AppUpdateBean>> checkAppUpdate(String ua);

        /**
         * Sends an SMS code. rid is the captcha result (null without captcha), dunToken the
         * anti-fraud token, sign the MD5 signature made with the ten-digit timestamp.
         */
        Observable<ResponseWrapBean<Object>> sendMessage(String mobile, String nationCode, String rid, String dunToken,
                                                         String sign, String timestamp);

        /**
         * Logs in; the JSON body holds the login type and its fields (see LoginPresenter).
         */
        Observable<ResponseWrapBean<LoginBean>> login(RequestBody body);

        /**
         * Base info of a user; an empty id means the logged-in user.
         */
        Observable<ResponseWrapBean<UserCache>> userBaseInfo(String userId);

        /**
         * Sets the avatar to url and returns the answer as a raw JsonObject instead of a typed
         * bean.
         */
        Observable<ResponseWrapBean<JsonObject>> setAvatar(String url);

        /**
         * Like setAvatar, also asking the server whether more profile info is needed.
         */
        Observable<ResponseWrapBean<JsonObject>> setAvatar(String url, boolean isNeedInfo);

        /**
         * Temporary keys for uploading a file to Tencent COS.
         */
        Observable<ResponseWrapBean<TencentCosSecretBean>> tencentCosSecret();

        /**
         * Completes the profile of a new account; ddiList is sent as given (empty here).
         */
        Observable<ResponseWrapBean<Object>> completeInfo(String avatar, String nickname, int sex, String birthday,
                                                          String inviteCode, String ddiList, String shareTrace,
                                                          String dunToken, String ua);

        /**
         * Sets a new password (already MD5) after checking the SMS code sent to mobile.
         */
        Observable<ResponseWrapBean<Object>> resetPassword(String mobile, String code, String password);

        /**
         * Withdraws a pending account cancellation.
         */
        Observable<ResponseWrapBean<Object>> cancelLogout();

        /**
         * Random nicknames, default avatars and per-sex texts for the registration screen.
         */
        Observable<ResponseWrapBean<RegisterConfig>> getRandomConfig();

        /**
         * Sets the password (already MD5) of the logged-in account.
         */
        Observable<ResponseWrapBean<Object>> setPassword(String password);

        /**
         * Binds and verifies a mobile number with its SMS code.
         */
        Observable<ResponseWrapBean<Object>> mobileVerify(String mobile, String yzm, String nationCode, String type,
                                                          String umToken);

        /**
         * Submits the uploaded real-person photo for review.
         */
        Observable<ResponseWrapBean<Object>> submitRealPeopleAuth(String url);
    }
}
