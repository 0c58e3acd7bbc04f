/*
 * Drives the login module's screens: SMS code requests with a resend countdown, phone/password,
 * SMS, Gee and WeChat-code logins, password reset, profile completion, avatar upload and
 * real-person authentication. Most entry points first fetch a token from NetMobsecHelper, build a
 * JSON or form request for the model, and run it through the RxJava schedulers and
 * ResponseHelper.handleResult so that only unwrapped data or an ApiException reaches the
 * subscriber. Results go back to the view through operateSuccess, with an integer type telling the
 * view which request finished and an argument that is data, null or a Throwable. LoginUserService
 * is the shared session store: login() writes the token and IM signature that completeInfo later
 * reads to log into IM. A Timer-driven countdown and a saved login history list live in presenter
 * fields.
 */
package com.mirovia.chat.login.mvp.presenter;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.base.SampleApplication;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.analyze.type.LoginType;
import com.mirovia.chat.commonsdk.core.http.RxUtils;
import com.mirovia.chat.commonsdk.db.entity.LoginInfoBean;
import com.mirovia.chat.commonsdk.model.DeviceService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.FileWrap;
import com.mirovia.chat.commonsdk.thirty.SDKTencentCosUtil;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.commonsdk.utils.MD5Utils;
import com.mirovia.chat.commonsdk.utils.NetMobsecHelper;
import com.mirovia.chat.commonsdk.utils.TrackingUtils;
import com.mirovia.chat.expose.model.LoginBean;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.net.ApiException;
import com.mirovia.chat.expose.net.ResponseHelper;
import com.mirovia.chat.expose.net.entity.AppUpdateBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.expose.router.ProviderHelper;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.router.provider.callback.IMLoginCallback;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.expose.wdget.popup.version.APKVersionUtils;
import com.mirovia.chat.login.R;
import com.mirovia.chat.login.mvp.contract.LoginContract;
import com.mirovia.chat.login.mvp.model.entity.RegisterConfig;
import com.mirovia.chat.login.utils.SDKEmuCheckUtil;
import com.luck.picture.lib.tools.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * One instance per activity scope; the injected fields are set by Dagger after construction and
 * are nulled again in onDestroy, so no request method may run after that.
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * timer and timerTask are created together in initTimer and cancelled together in release;
     * count holds the seconds left in the SMS resend countdown.
     */
    Timer timer;
    TimerTask timerTask;
    int count;

    /**
     * Built with the default constructor, so it delivers messages on the thread that created the
     * presenter; Timer ticks arrive on the Timer's own thread and are posted here so that
     * timeStatus runs on this thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick lowers count before reporting it, so the view first sees 59 when the
            // countdown starts at 60.
            count--;
            mRootView.timeStatus(count);
            // Stopping at exactly zero relies on one decrement per tick; release also clears
            // queued ticks so the value never goes below zero.
            if (count == 0) {
                release();
            }
        }
    };

    /**
     * Index of the saved history entry whose phone matches the new login, or -1 when none; reset
     * at the start of every saveLoginInfo call.
     */
    private int mRepeat = -1;
    /**
     * Used only when the stored history is empty or missing; because it is a field, entries added
     * here stay for the life of the presenter and are written again on the next such call.
     */
    private List<LoginInfoBean> dataList = new ArrayList<>();
    /**
     * Operate-type codes passed to the view's operateSuccess so it can tell which request a
     * callback belongs to.
     */
    public static final int OPERATE_UPLOAD_USER_AVATAR = 7;
    public static final int HAVE_AUTHED = 18;
    public static final int OPERATE_SUBMIT_AUTH = 15;
    public static final int OPERATE_UPLOAD_USER_AVATAR_NO_FACE = 31;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    //请求权限
    public void requestPermission(PermissionUtil.RequestPermission callBack, String... permissions) {
        // The top activity must be a FragmentActivity, because the cast is needed to build
        // RxPermissions; any other activity type throws ClassCastException here.
        PermissionUtil.requestPermission(callBack, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler, permissions);
    }

    /**
     * Asks the server for the latest release and compares it with the installed build, reporting
     * through operate type 9527.
     */
    public void checkAppUpdate(String userAgentString) {
        mModel.checkAppUpdate(userAgentString)
                .compose(RxUtils.io_main())
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<AppUpdateBean>(mErrorHandler) {
                    @Override
                    public void onNext(AppUpdateBean appUpdateBean) {
                        boolean isNew = false;
                        String versionName = APKVersionUtils.getVersionName(mApplication);
                        int versionCode = APKVersionUtils.getVersionCode(mApplication);
                        Timber.d("========更新 isHideVideo：" + appUpdateBean.isHideVideo());
                        Timber.d("========更新 isHideVoice：" + appUpdateBean.isHideVoice());
                        Timber.d("========更新 thisVersionName：" + versionName);
                        Timber.d("========更新 updateVersionName：" + appUpdateBean.getVersionCode());
                        Timber.d("========更新 updateHotfix：" + appUpdateBean.getIsHotUpdate());
                        // Comparison is by integer version code only. Example: installed 12 and
                        // server 12 gives isNew true and a null payload; server 13 gives false and
                        // passes the bean to the view.
                        if (versionCode >= appUpdateBean.getVersionCode()) {
                            isNew = true;
                        }
                        if (isNew) {
                            mRootView.operateSuccess(9527, null);
                        } else {
                            mRootView.operateSuccess(9527, appUpdateBean);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Fetches a token from NetMobsecHelper first; the private overload runs only from the success
     * callback, so nothing is sent if no token arrives.
     */
    public void sendMessage(int operateType, String mobile, String nationCode, String rid) {
        NetMobsecHelper.getNetToken(new NetMobsecHelper.NetMobsecCallBack() {
            @Override
            public void getTokenSuccess(String message) {
                sendMessage(operateType, mobile, nationCode, rid, message);
            }
        });
    }

    /**
     * Restarts the 60-second resend countdown from scratch; any earlier timer and queued ticks are
     * dropped first so two timers never decrement count together.
     */
    private void startCountDown() {
        // Removing pending messages before resetting count stops ticks from the old timer, already
        // queued, from lowering the new count.
        mHandler.removeCallbacksAndMessages(null);
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        count = 60;
        initTimer();
        // Zero delay with a 1000 ms period, so the first tick fires at once and the sixtieth,
        // which brings count to 0 and calls release, comes about 59 seconds later.
        timer.schedule(timerTask, 0, 1000);

    }

    /**
     * Calls release before creating the pair so an existing Timer thread is always cancelled
     * before the field is overwritten.
     */
    private void initTimer() {
        release();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The message carries no data; handleMessage only counts ticks, so the value 1 is
                // just a placeholder what.
                mHandler.sendEmptyMessage(1);
            }
        };
    }

    /**
     * Shared cleanup used by initTimer, by the countdown reaching zero and by onDestroy; each call
     * is a no-op on fields that are already null.
     */
    private void release() {
        mHandler.removeCallbacksAndMessages(null);
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Sends the SMS code request with a signature tied to the current time, then starts the resend
     * countdown after success and after most failures.
     */
    private void sendMessage(int operateType, String mobile, String nationCode, String rid, String smDeviceID) {
        //获取十位时间戳
        String sevenLong = String.valueOf(System.currentTimeMillis());
        // Drops the last three digits of the millisecond clock to get whole seconds. Example:
        // "1234567890123" becomes "1234567890".
        String tenLongTime = sevenLong.substring(0, sevenLong.length() - 3);
        // The signature is the MD5 of mobile, a string resource and the seconds timestamp
        // concatenated in that order; tenLongTime is also sent with the request, so the signed
        // value and the sent timestamp must stay the same string.
        String ali = MD5Utils.getMD5String(mobile + mRootView.getStringById(R.string.sms_benfuyiqi) + tenLongTime);//数据签名根据时间戳
        // applyNoShowSchedulers is used instead of applySchedulers, keeping this request free of
        // the view's loading indicator.
        mModel.sendMessage(mobile, nationCode, rid, smDeviceID, ali, tenLongTime)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object loginBean) {
                    }

                    // Success is reported only when the stream completes, since onNext receives no
                    // useful body.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operateType, null);
                        startCountDown();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Code 2015 asks the view for an extra check through messageNeedSM and
                        // returns without a countdown or mErrorHandler; every other failure is
                        // reported with the Throwable, starts the countdown and goes to
                        // mErrorHandler.
                        if (t instanceof ApiException) {
                            ApiException exception = (ApiException) t;
                            if (exception != null && exception.getCode() == 2015) {
                                mRootView.messageNeedSM();
                            } else {
                                mRootView.operateSuccess(operateType, t);
                                startCountDown();
                                super.onError(t);
                            }
                        } else {
                            mRootView.operateSuccess(operateType, t);
                            startCountDown();
                            super.onError(t);
                        }

                    }
                });
    }

    /**
     * Convenience overload that reports under operate type 0.
     */
    public void sendMessage(String mobile, String nationCode, String rid) {
        sendMessage(0, mobile, nationCode, rid);
    }

    /**
     * Collects device identifiers and hardware details that every login-style request shares;
     * callers then add their own fields. A JSONException stops filling at that key and the partly
     * filled object is still returned.
     */
    public JSONObject createLoginParams(String smDeviceID) {
        JSONObject request = new JSONObject();
        String oaid = DeviceService.getAndroidOAId(mApplication);
        //设备id
        String androidId = Settings.System.getString(mApplication.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            request.put("oaid", oaid);
            request.put("androidid", androidId);
            // smDeviceID is always sent as an empty string here, while the fetched token travels
            // under dunToken.
            request.put("smDeviceID", "");
            request.put("dunToken", smDeviceID);
            request.put("brand", android.os.Build.BOARD);
            request.put("model", android.os.Build.MODEL);
            request.put("version", android.os.Build.VERSION.RELEASE);
            request.put("hardware", android.os.Build.HARDWARE);
            request.put("CPU_ABI", android.os.Build.CPU_ABI);
            request.put("CPU_ABI2", android.os.Build.CPU_ABI2);
            // Joins the supported ABIs with commas and no trailing separator. Example:
            // ["arm64-v8a","armeabi-v7a"] gives "arm64-v8a,armeabi-v7a".
            String[] strings = android.os.Build.SUPPORTED_ABIS;
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < strings.length; i++) {
                String s = strings[i];
                buffer.append(i == 0 ? "" : ",").append(s);
            }
            request.put("SUPPORTED_ABIS", buffer);
            request.put("fingerprint", android.os.Build.FINGERPRINT);
            // The SDKEmuCheckUtil results are sent as the strings "true" or "false" rather than
            // JSON booleans.
            request.put("isIntelOrAmdCpu", String.valueOf(SDKEmuCheckUtil.isIntelOrAmdCpu()));
            request.put("hasLightSensor", String.valueOf(SDKEmuCheckUtil.isHasLightSensorManager(mApplication)));
            request.put("hasProximitySensor", String.valueOf(SDKEmuCheckUtil.isHasProximitySensorManager(mApplication)));
            request.put("hasSetCounterSensor", String.valueOf(SDKEmuCheckUtil.isHasSetCounterSensorManager(mApplication)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * SMS-code login: device fields plus nationCode, the code under yzm, mobile and type "common",
     * all sent through login().
     */
    public void loginWithSms(String nationCode, String yzm, String phone) {
        //获取 dunToken
        NetMobsecHelper.getNetToken(new NetMobsecHelper.NetMobsecCallBack() {
            @Override
            public void getTokenSuccess(String message) {
                JSONObject request = createLoginParams(message);
                try {
                    request.put("nationCode", nationCode);
                    request.put("yzm", yzm);
                    request.put("mobile", phone);
                    request.put("type", "common");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                login(LoginType.SMS, request.toString(), phone, "");
                // Records the login method as soon as the request starts, before its outcome is
                // known.
                DeviceService.saveLastLogin(mApplication, "phoneLogin");
            }
        });

    }

    public void test() {
        ToastUtils.s(mApplication, "111");
    }

    /**
     * Sends only the MD5 of the password to the server, but hands the plain value to login() so it
     * can be stored in history and passed to the complete-info screen.
     */
    public void loginWithPassword(String nationCode, String phone, String password) {
        //获取 dunToken
        NetMobsecHelper.getNetToken(new NetMobsecHelper.NetMobsecCallBack() {
            @Override
            public void getTokenSuccess(String message) {
                JSONObject request = createLoginParams(message);
                try {
                    request.put("nationCode", nationCode);
                    request.put("mobile", phone);
                    request.put("password", ArmsUtils.encodeToMD5(password));
                    request.put("type", "password");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                login(LoginType.PHONE, request.toString(), phone, password);
                DeviceService.saveLastLogin(mApplication, "passwordLogin");
            }
        });
    }

    /**
     * Login using processID, authCode and token from the Gee flow; no phone is known here, so
     * login() takes the mobile from the server profile and does not save history.
     */
    public void loginWithGee(String processID, String authCode, String token) {
        //获取 dunToken
        NetMobsecHelper.getNetToken(new NetMobsecHelper.NetMobsecCallBack() {
            @Override
            public void getTokenSuccess(String message) {
                JSONObject request = createLoginParams(message);
                try {
                    request.put("processID", processID);
                    request.put("authCode", authCode);
                    request.put("token", token);
                    request.put("type", "JY");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                login(LoginType.ONELOGIN, request.toString(), "", "");
                DeviceService.saveLastLogin(mApplication, "onLogin");
            }
        });
    }


    /**
     * Reset-by-code reuses the login path with type "forgetPwd", so a successful reset also logs
     * the user in and follows the same screen routing.
     */
    public void forgetPassword(String nationCode, String password, String phone, String yzm) {
        //获取 dunToken
        NetMobsecHelper.getNetToken(new NetMobsecHelper.NetMobsecCallBack() {
            @Override
            public void getTokenSuccess(String message) {
                JSONObject request = createLoginParams(message);
                try {
                    request.put("nationCode", nationCode);
                    request.put("password", ArmsUtils.encodeToMD5(password));
                    request.put("mobile", phone);
                    request.put("yzm", yzm);
                    request.put("type", "forgetPwd");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                login(LoginType.FORGETPASSWORD, request.toString(), phone, password);

                DeviceService.saveLastLogin(mApplication, "");
            }
        });
    }

    /**
     * Two-step chain: the login request returns tokens, which are stored before the user profile
     * is fetched, then the profile decides which screen comes next; the loading indicator covers
     * both requests.
     */
    private void login(final LoginType from, String jsonStr, String phone, String pwd) {
        Timber.d("=========TODO doLogin ");
        // The body is the raw JSON string built by the callers; MediaType.parse gives the content
        // type sent with it.
        RequestBody requestBody = RequestBody.create(jsonStr, MediaType.parse("application/json"));

        // showLoading runs on the main thread via doOnSubscribe, handleResult unwraps the
        // LoginBean, and the flatMap runs on an io thread so the profile request starts there.
        mModel.login(requestBody)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .observeOn(Schedulers.io())
                .flatMap((Function<LoginBean, ObservableSource<ResponseWrapBean<UserCache>>>) userBean -> {
                    //保存 token 等信息
                    LoginUserService.getInstance().setImSign(userBean.getIm_sign());
                    // The token must be saved before userBaseInfo is called, since that request
                    // runs with the session just stored.
                    LoginUserService.getInstance().setToken(userBean.getAccess_token());
                    LoginUserService.getInstance().setRefreshTime(userBean.getRefreshTime());
                    Timber.d("=========TODO userBaseInfo ");
                    // Login code 10009 is reported to the view straight away with the LoginBean,
                    // but the profile is still fetched.
                    if (LoginUserService.getInstance().getLoginCode() == 10009) {
                        mRootView.operateSuccess(10009, userBean);
                    }
                    // The empty argument is passed as-is to the model; the result goes back to the
                    // main thread before the subscriber sees it.
                    return mModel.userBaseInfo("");
                })
                .compose(RxUtils.io_main())
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // doFinally hides the loading indicator on success, error or disposal
                        // alike, so each branch below does not need to.
                        mRootView.hideLoading();
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<UserCache>(mErrorHandler) {
                    @Override
                    public void onNext(UserCache userCache) {
                        // Reports a generic login success before any routing; the calls with
                        // LoginType further down add the screen outcome.
                        AnalyticsUtils.loginSuccess(BaseApplication.context);
                        Timber.d("userCache:" + userCache);
                        Timber.d("=========TODO userInfo.isIs_complete_data()" + userCache.isIs_complete_data());
                        Timber.d("=========TODO userInfo.isIs_complete_data()" + userCache.getIs_set());
                        // With code 10009 the profile is handed to the view and nothing is stored,
                        // so the session has a token but no saved id or user info.
                        if (LoginUserService.getInstance().getLoginCode() == 10009) {
                            mRootView.operateSuccess(10009, userCache);
                            return;
                        }
                        //保存用户基本信息
                        LoginUserService.getInstance().setId(userCache.getId());
                        // Id and profile are saved before routing so the screens opened below can
                        // read them.
                        UserInfoUtils.saveUserInfo(userCache);

                        //没有设置个人资料或者资料不完整就要去设置资料
                        if ((userCache.getIs_set() != 1 && TextUtils.isEmpty(userCache.getAvatar())) || !userCache.isIs_complete_data()) {
                            // An empty phone means a login without a typed number; the server's
                            // mobile is passed instead. Example: is_set 1, an empty avatar and
                            // complete data fail the first test, since is_set is 1, but match the
                            // next branch because the avatar is empty.
                            if (TextUtils.isEmpty(phone)) {
                                RouterHelper.jumpCompleteInfoActivity(mAppManager.getTopActivity(), userCache.getMobile(), pwd, 110);
                            } else {
                                RouterHelper.jumpCompleteInfoActivity(mAppManager.getTopActivity(), phone, pwd, 110);
                            }
                            mRootView.operateSuccess(1003, userCache);
                            AnalyticsUtils.loginSuccess(SampleApplication.getApplication(), from, true);
                        } else if (TextUtils.isEmpty(userCache.getAvatar()) || !userCache.isIs_complete_data()) {
                            if (TextUtils.isEmpty(phone)) {
                                RouterHelper.jumpCompleteInfoActivity(mAppManager.getTopActivity(), userCache.getMobile(), pwd, 110);
                            } else {
                                RouterHelper.jumpCompleteInfoActivity(mAppManager.getTopActivity(), phone, pwd, 110);
                            }
                            mRootView.operateSuccess(1003, userCache);
                            AnalyticsUtils.loginSuccess(SampleApplication.getApplication(), from, true);
                        } else {
                            //女用户 需要判断有没有 认证 0 1 了才允许进
                            if (userCache.getSex() == 2 && userCache.getReal_verify_status() == 0) {
                                // Reached only for sex 2 with real_verify_status 0. With an avatar
                                // the user goes to the avatar upload screen and the view gets no
                                // operateSuccess; without one the complete-info path runs and
                                // returns.
                                if (!TextUtils.isEmpty(userCache.getAvatar())) {
                                    RouterHelper.jumpGirlUploadAvatorActivity(mAppManager.getTopActivity(), 2);
                                } else {
                                    RouterHelper.jumpCompleteInfoActivity(mAppManager.getTopActivity(), phone, pwd, 110);
                                    mRootView.operateSuccess(1003, userCache);
                                    AnalyticsUtils.loginSuccess(SampleApplication.getApplication(), from, true);
                                    return;
                                }
                            } else {
                                // Full success: history is saved only when a phone was typed, then
                                // the view gets type 1 with the profile.
                                AnalyticsUtils.loginSuccess(SampleApplication.getApplication(), from, false);
                                if (!TextUtils.isEmpty(phone)) {
                                    saveLoginInfo(phone, pwd, userCache.getAvatar());
                                }
                                mRootView.operateSuccess(1, userCache);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // mErrorHandler runs first, then code 2014 opens the forget-password
                        // screen with the typed phone.
                        super.onError(t);
                        Timber.d("=========TODO userInfo.error " + t.toString());
                        if (t instanceof ApiException) {
                            ApiException exception = (ApiException) t;
                            if (null != exception && exception.getCode() == 2014) {
                                RouterHelper.jumpForgetPasswordActivity(mAppManager.getTopActivity(), mRootView.getStringById(R.string.set_password), phone);
                            }
                        }
                        AnalyticsUtils.loginFail(mAppManager.getTopActivity(), from, t.toString());
                        // Failures use the same type 1 as success, so the view must tell them
                        // apart by the argument being a Throwable.
                        mRootView.operateSuccess(1, t);
                    }
                });
    }

    private void saveLoginInfo(String phone, String pwd, String avatar) {
        //保存历史登录信息
        mRepeat = -1;
        // Builds the new history entry; pwd is stored exactly as the caller gave it.
        LoginInfoBean loginInfoBean = new LoginInfoBean();
        loginInfoBean.setPhone(phone);
        loginInfoBean.setPassword(pwd);
        loginInfoBean.setAvatar(avatar);

        // Keeps the history newest first, without duplicate phones and with at most 10 entries.
        List<LoginInfoBean> list = DeviceService.getSelectBean(mApplication);
        if (null != list && list.size() > 0) {
            // The loop does not stop at a match, so mRepeat ends on the last index with that
            // phone, and only that one entry is removed.
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).getPhone())) {
                    if (TextUtils.equals(list.get(i).getPhone(), phone)) {
                        mRepeat = i;
                    }
                }
            }
            // Example: ten entries with the phone at index 3 drop to nine, are not trimmed, and
            // reach ten again after the insert.
            if (mRepeat != -1 && mRepeat < list.size()) {
                list.remove(mRepeat);
            }
            // Example: ten entries without the phone lose the oldest one at the end, then the new
            // entry goes in front, keeping ten.
            if (list.size() > 9) {//超过10个
                list.remove(list.size() - 1);
            }
            list.add(0, loginInfoBean);
            DeviceService.putSelectBean(mApplication, list);
        } else {
            // When nothing is stored yet, the entry goes into the field list, which is then
            // written whole.
            dataList.add(loginInfoBean);
            DeviceService.putSelectBean(mApplication, dataList);
        }
    }

    /**
     * Sends the MD5 of the new password and reports type 0 on completion; failures go to
     * mErrorHandler.
     */
    public void setPassword(String password) {
        mModel.setPassword(ArmsUtils.encodeToMD5(password))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(0, null);
                    }
                });
    }


    /**
     * Checks a mobile and code with the given type and umToken, reporting type 1 when the request
     * completes.
     */
    public void mobileVerify(String mobile, String yzm, String nationCode, String type, String umToken) {
        mModel.mobileVerify(mobile, yzm, nationCode, type, umToken)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object obj) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(1, null);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }


    /**
     * Uploads the file to COS, then sends the returned URL to setAvatar; success is type 0, and
     * code 10011 shows the server message and reports type 2. The needInfo argument does not
     * change the request.
     */
    public void uploadAvatar(String path, boolean needInfo) {
        Log.i("OnNext", " uploadAvatar    " + path);
        // FileWrap builds the remote object path from the local path; the same path is also used
        // as the file to read.
        upload(FileWrap.wrapUserAvatarConsName(path),
                path)
                .concatMap(s -> mModel.setAvatar(s))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject object) {
                        AnalyticsUtils.sendImageSuccess(SampleApplication.getApplication());
                        mRootView.operateSuccess(0, object);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof ApiException) {
                            ApiException exception = (ApiException) t;
                            AnalyticsUtils.sendImageFail(SampleApplication.getApplication(), exception.getCode());
                            if (null != exception) {
                                // Only code 10011 is kept from mErrorHandler; every other error,
                                // API or not, goes through super.onError.
                                if (exception.getCode() == 10011) {
                                    mRootView.showMessage(StringUtils.null2Length0(exception.getMessage()));
                                    AnalyticsUtils.sendImageFail(SampleApplication.getApplication(), exception.getCode());
                                    mRootView.operateSuccess(2, null);
                                } else {
                                    super.onError(t);
                                }
                            } else {
                                super.onError(t);
                            }
                        } else {
                            super.onError(t);
                        }

                    }
                });
    }

    /**
     * Same upload flow as above but calls setAvatar with true and shows no message for code 10011.
     */
    public void uploadAvatar(String path) {
        Log.i("OnNext", " uploadAvatar    " + path);
        upload(FileWrap.wrapUserAvatarConsName(path),
                path)
                .concatMap(s -> mModel.setAvatar(s, true))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject object) {
                        AnalyticsUtils.sendImageSuccess(SampleApplication.getApplication());
                        mRootView.operateSuccess(0, object);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof ApiException) {
                            ApiException exception = (ApiException) t;
                            AnalyticsUtils.sendImageFail(SampleApplication.getApplication(), exception.getCode());
                            if (null != exception) {
                                if (exception.getCode() == 10011) {
                                    AnalyticsUtils.sendImageFail(SampleApplication.getApplication(), exception.getCode());
                                    mRootView.operateSuccess(2, null);
                                } else {
                                    super.onError(t);
                                }
                            } else {
                                super.onError(t);
                            }
                        } else {
                            super.onError(t);
                        }

                    }
                });
    }

    /**
     * Same upload flow reported under types 10 and 12, so the view can tell a change of avatar
     * apart from an upload during sign-up.
     */
    public void modifyAvatar(String path) {
        Log.i("OnNext modifyAvatar", " uploadAvatar    " + path);
        upload(FileWrap.wrapUserAvatarConsName(path),
                path)
                .concatMap(s -> mModel.setAvatar(s))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject object) {
                        AnalyticsUtils.sendImageSuccess(SampleApplication.getApplication());
                        mRootView.operateSuccess(10, object);
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof ApiException) {
                            ApiException exception = (ApiException) t;
                            AnalyticsUtils.sendImageFail(SampleApplication.getApplication(), exception.getCode());
                            if (null != exception) {
                                if (exception.getCode() == 10011) {
                                    AnalyticsUtils.sendImageFail(SampleApplication.getApplication(), exception.getCode());
                                    mRootView.operateSuccess(12, null);
                                } else {
                                    super.onError(t);
                                }
                            } else {
                                super.onError(t);
                            }
                        } else {
                            super.onError(t);
                        }
                    }
                });
    }

    /**
     * 先获取 COS 临时密钥，再上传文件，返回文件地址
     */
    private Observable<String> upload(String cosPath, String filePath) {
        // Fetches temporary COS credentials, then uploads with them; the resulting Observable
        // emits the file's URL once. showLoading is triggered on subscribe, and hiding it is left
        // to the callers' schedulers.
        return mModel
                .tencentCosSecret()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .concatMap(bean -> {
                    // A non-zero code in the credentials response becomes an ApiException carrying
                    // the server's message and code, so callers handle it like any other API
                    // failure.
                    if (0 == bean.getCode()) {
                        return upload("BUCKET_NAME-APP_ID", cosPath, filePath, bean.getData());
                    } else {
                        return Observable.error(new ApiException(bean.getMessage(), bean.getCode()));
                    }
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Wraps the callback-based upload in an Observable: one URL and completion on success, or one
     * ApiException with the SDK error code on failure.
     */
    private ObservableSource<String> upload(String bucketName, String cosPath, String srcPath,
                                            TencentCosSecretBean cosSecretBean) {
        return Observable.create(emitter -> {
            SDKTencentCosUtil.getInstance().upload(mApplication, bucketName, cosPath, srcPath,
                    null, cosSecretBean.getTmpSecretId(), cosSecretBean.getTmpSecretKey(),
                    cosSecretBean.getSessionToken(), new SDKTencentCosUtil.UploadCallback() {
                        @Override
                        protected void onSuccess(String url) {
                            Log.i("testUrl", "before" + url);
                            // onComplete must follow onNext here, because submitRealPeopleAuth
                            // reports success only from its onComplete.
                            emitter.onNext(url);
                            Log.i("testUrl", "aftger");
                            emitter.onComplete();
                        }

                        @Override
                        protected void onFailure(int errorCode, String message) {
                            // The SDK's errorCode becomes the ApiException code, so upload
                            // failures reach the same code checks as server errors.
                            emitter.onError(new ApiException(message, errorCode));
                        }
                    });
        });
    }


    /**
     * Profile completion for the regular flow: isNewMode false means a successful IM login opens
     * the main screen afterwards.
     */
    public void completeInfo(final String avatar, final String nickname, final int sex, final String birthday, final String invide_code, String shareData, String phone, String pwd) {
        isNewMode = false;
        NetMobsecHelper.getNetToken(new NetMobsecHelper.NetMobsecCallBack() {
            @Override
            public void getTokenSuccess(String message) {
                completeInfo(avatar, nickname, sex, birthday, invide_code, shareData, phone, message, pwd);
            }
        });
    }

    /**
     * Same as completeInfo but with isNewMode true, so after IM login the view is told of success
     * and no main screen is opened.
     */
    public void completeInfoGirl(final String avatar, final String nickname, final int sex, final String birthday, final String invide_code, String shareData, String phone, String pwd) {
        isNewMode = true;
        NetMobsecHelper.getNetToken(new NetMobsecHelper.NetMobsecCallBack() {
            @Override
            public void getTokenSuccess(String message) {
                completeInfo(avatar, nickname, sex, birthday, invide_code, shareData, phone, message, pwd);
            }
        });
    }


    /**
     * Shared between the two public completeInfo variants and read inside the IM login callback,
     * so the most recent call decides the routing.
     */
    boolean isNewMode = false;

    /**
     * Submits the profile, then saves it locally, records history and logs into IM with the id and
     * signature stored during login().
     */
    private void completeInfo(final String avatar, final String nickname, final int sex, final String birthday, final String invide_code, String shareData, String phone, String dunToken, String pwd) {
        try {
            // The avatar URL is URL-encoded as UTF-8 before it is sent.
            String avatar_en = URLEncoder.encode(avatar, "UTF-8");
            // A WebView is created on the top activity only to read its user agent string, which
            // is sent with the request.
            WebView webView = new WebView(mAppManager.getTopActivity());
            String useAgent = webView.getSettings().getUserAgentString();
            // The empty string is passed in the position between invide_code and shareData, and
            // dunToken comes from the token callback.
            mModel.completeInfo(avatar_en, nickname, sex, birthday, invide_code, "", shareData, dunToken, useAgent)
                    .subscribeOn(Schedulers.io())
                    .doOnSubscribe(disposable -> mRootView.showLoading())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                    .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // Local profile fields are set only after the server accepts the data,
                            // so a failure leaves the stored session unchanged.
                            LoginUserService.getInstance().setAvatar(avatar);
                            LoginUserService.getInstance().setNickname(nickname);
                            LoginUserService.getInstance().setSex(sex);
                            if (!TextUtils.isEmpty(phone)) {
                                saveLoginInfo(phone, pwd, avatar);
                            }
                            TrackingUtils.getInstance().reportRegister(LoginUserService.getInstance().getId());
                            // Needs the id and IM signature that login() stored; loading stays
                            // visible until the IM callback hides it.
                            ProviderHelper.getIMProvider(mApplication).loginIM(LoginUserService.getInstance().getId(), LoginUserService.getInstance().getImSign(), new IMLoginCallback() {
                                @Override
                                public void loginSuccess(Object data) {
                                    Timber.d("======IM Login Success");
                                    if (mRootView != null) {
                                        mRootView.hideLoading();
                                        mRootView.operateSuccess(1, null);
                                    }
                                    //跳转到主页
                                    if (!isNewMode) {
                                        // Opens the main screen and closes every other activity
                                        // except the one named, then enables auto-login.
                                        RouterHelper.jumpMainActivity(mApplication, 0);
                                        AppManager.getAppManager().killAll("com.mirovia.chat.mvp.ui.activity.MainActivity");
                                        LoginUserService.getInstance().setAutoLogin(true);
                                    }
                                    AnalyticsUtils.registerSuccess(SampleApplication.getApplication(), birthday, sex, invide_code);
                                    TrackingUtils.getInstance().reportLogin(LoginUserService.getInstance().getId());
                                }

                                @Override
                                public void loginFailed(String module, int errCode, String errMsg) {
                                    Timber.e("======IM Login onError " + errCode + " msg: " + errMsg);
                                    if (mRootView != null) {
                                        mRootView.hideLoading();
                                        mRootView.showMessage(mRootView.getStringById(R.string.login_failed));
                                        // A fixed code stands for IM failures in the register
                                        // analytics, since no server code exists here.
                                        AnalyticsUtils.registerFail(SampleApplication.getApplication(), birthday, sex, invide_code, 10000001, errMsg);
                                    }
                                }

                            });
                        }

                        @Override
                        public void onNext(Object o) {
                        }

                        @Override
                        public void onError(Throwable t) {
                            // mRootView is checked before every use because the view may already
                            // be gone by the time this callback runs.
                            if (mRootView != null) {
                                mRootView.hideLoading();
                            }
                            if (t instanceof ApiException && mRootView != null) {
                                ApiException exception = (ApiException) t;
                                // Code 10011 is reported as type 2 instead of going to
                                // mErrorHandler; register failure analytics run for every API
                                // error.
                                if (exception != null && exception.getCode() == 10011) {
                                    mRootView.operateSuccess(2, null);
                                } else {
                                    super.onError(t);
                                }
                                AnalyticsUtils.registerFail(SampleApplication.getApplication(), birthday, sex, invide_code, exception.getCode(), exception.getMessage());
                            } else {
                                super.onError(t);
                            }
                        }
                    });

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the authorization code with type "weixin"; like the Gee path it passes no phone, so
     * history is not saved.
     */
    public void loginWithWeChat(String code) {
        //获取 dunToken
        NetMobsecHelper.getNetToken(new NetMobsecHelper.NetMobsecCallBack() {
            @Override
            public void getTokenSuccess(String message) {
                JSONObject request = createLoginParams(message);
                try {
                    request.put("code", code);
                    request.put("type", "weixin");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                login(LoginType.WECHAT, request.toString(), "", "");

                DeviceService.saveLastLogin(mApplication, "weChat");
            }
        });

    }

    /**
     * Resets with the MD5 of the password, reports the caller's operate type, then saves the plain
     * password with the stored avatar into history.
     */
    public void resetPassword(int operateType, String mobile, String code, String password) {
        mModel.resetPassword(mobile, code, ArmsUtils.encodeToMD5(password))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(operateType, null);
                        String avatar = LoginUserService.getInstance().getAvatar();
                        saveLoginInfo(mobile, password, avatar);
                    }
                });
    }

    /**
     * Sends the cancel request; success needs no callback, and errors go to mErrorHandler.
     */
    public void cancelLogout() {
        mModel.cancelLogout()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * Fetches the register configuration and passes it to the view under the caller's operate
     * type.
     */
    public void getRandomConfig(int operateType) {
        mModel.getRandomConfig()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<RegisterConfig>(mErrorHandler) {
                    @Override
                    public void onNext(RegisterConfig o) {
                        mRootView.operateSuccess(operateType, o);
                    }
                });
    }


    /**
     * Uploads only peoplePath and sends its URL for authentication; success is reported from
     * onComplete as OPERATE_SUBMIT_AUTH.
     */
    public void submitRealPeopleAuth(String avatarPath, String peoplePath) {

        upload(FileWrap.wrapUserReal(peoplePath),
                peoplePath)
                .concatMap(s -> mModel.submitRealPeopleAuth(s))
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        Log.i("testUrl", "submitRealPeopleAuth onNext");
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        Log.i("testUrl", "submitRealPeopleAuth onComplete");
                        mRootView.operateSuccess(OPERATE_SUBMIT_AUTH, null);
                    }

                    @Override
                    public void onError(Throwable t) {

                        Log.i("testUrl", "submitRealPeopleAuth onError" + t.toString());
                        if (t instanceof ApiException) {
                            ApiException exception = (ApiException) t;
                            if (null != exception) {
                                // Codes 10011, 10003 and 10015 are all reported as
                                // OPERATE_UPLOAD_USER_AVATAR_NO_FACE and return without reaching
                                // mErrorHandler.
                                if (exception.getCode() == 10011) {
                                    mRootView.operateSuccess(OPERATE_UPLOAD_USER_AVATAR_NO_FACE, null);
                                    return;
                                } else if (exception.getCode() == 10003) {
                                    mRootView.operateSuccess(OPERATE_UPLOAD_USER_AVATAR_NO_FACE, null);
                                    return;
                                } else if (exception.getCode() == 10015) {
                                    mRootView.operateSuccess(OPERATE_UPLOAD_USER_AVATAR_NO_FACE, null);
                                    return;
                                } else {
                                    // Any other API error shows a fixed toast and then also falls
                                    // through to mErrorHandler.
                                    ToastUtils.s(mApplication, "认证失败");
                                }
                            }
                        }
                        super.onError(t);
                    }
                });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references so the activity-scoped objects are not held after the
        // screen is gone.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        // Stops the countdown timer and clears queued ticks so handleMessage cannot call
        // timeStatus once the presenter is destroyed.
        release();
    }
}
