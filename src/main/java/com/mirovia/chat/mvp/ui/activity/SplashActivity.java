/*
 * Launch screen that decides where the user goes first and sends the device's identifiers to the
 * server. initData drops a duplicate launch, empties three local tables, records the launch and
 * reports a UUID when none is stored. It then shows a first-run agreement popup or goes straight
 * to requestPermissionSuccess. That method starts analytics and reports device ids through the
 * presenter. For an auto-login user with a cached banner it shows a countdown; otherwise it calls
 * nextStep at once. nextStep asks the presenter about child mode, and operateSuccess routes by the
 * returned operate type to the main screen, the close-child-mode screen or login.
 */
package com.mirovia.chat.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DataHelper;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.R;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.db.dao.GroupWelcomeDao;
import com.mirovia.chat.commonsdk.db.dao.InviteDao;
import com.mirovia.chat.commonsdk.db.dao.PickupListDao;
import com.mirovia.chat.commonsdk.model.DeviceService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.NetMobsecHelper;
import com.mirovia.chat.commonsdk.utils.OkHttpUtils;
import com.mirovia.chat.commonsdk.utils.SDKDeviceUtils;
import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.mirovia.chat.di.component.DaggerMainComponent;
import com.mirovia.chat.expose.model.AppLaunchEvent;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.net.entity.ChildModelBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.expose.utils.UUIDUtils;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.login.thirdparty.MiitHelper;
import com.mirovia.chat.mvp.contract.MainContract;
import com.mirovia.chat.mvp.presenter.MainPresenter;
import com.mirovia.chat.tuikit.thirdpush.OfflineMessageDispatcher;
import com.mirovia.chat.utils.ThirtySdkManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.smtt.sdk.WebView;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import razerdp.basepopup.BasePopupWindow;

/**
 * Also serves as the MainContract view, so the presenter answers childModel through
 * operateSuccess.
 */
public class SplashActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Operate types passed to mPresenter.childModel and echoed back to operateSuccess: 100 means
     * the user is already logged in and only child mode picks the target, 101 means a stored
     * session in shared preferences must be checked first.
     */
    private final int OPERATE_TYPE_CHILD_MODE = 100;
    private final int OPERATE_TYPE_CHILD_MODE2 = 101;

    /**
     * Created on the main thread with the activity; the timer thread posts what=1 (tick) and
     * what=2 (done) here. Set to null in onDestroy.
     */
    private Handler handler = new MyHandler(this);

    private View rootView;
    private ImageView ivBanner;
    /**
     * Skip label, made visible only when a banner countdown starts; tapping it routes at once.
     */
    private TextView tvIgnore;
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Seconds left on the banner countdown, replaced by the banner's configured time. Written by
     * the timer thread and read on the main thread by MyHandler.
     */
    private int timeSecond = 3;
    //如果超过3s没有返回那么直接跳转首页，
    //或者是用户点击任意界面按钮直接跳转

    private String userAgent;
    /**
     * Preference key; a non-empty value means a UUID has already been generated and reported.
     */
    private final String SP_UUID_DATA = "sp_uuid_data";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter with this activity bound as the MainContract view, so later calls can
        // reach the presenter.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //如下代码用于规避LAUNCH模式的ACTIVITY启动器ICON再次点击启动ACTIVITY时系统可能创建两个ACTIVITY的BUG
        //如果不是通知栏点击进来的第一次启动，则销毁处理
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            // Returning here skips view lookup, table clearing and every report, so a
            // brought-to-front relaunch has no side effects.
            return;
        }
        rootView = findViewById(R.id.cl_rootView);
        ivBanner = findViewById(R.id.ivBanner);
        tvIgnore = findViewById(R.id.tvIgnore);

        // Takes the same route as the countdown reaching zero.
        tvIgnore.setOnClickListener(view -> {
            nextStep();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Runs on every launch that passes the duplicate check, before the agreement popup or any
        // routing.
        clearCash();
        //请求App必须的权限
        checkIsFirstStart();

        // Launch events are recorded whether or not the agreement has been accepted yet.
        AnalyticsUtils.appLaunch(this);
        AppLaunchEvent.onLaunch(this);

        //如果没有uuid，则获取了UUID再上报
        if (TextUtils.isEmpty(SPHelper.getStringSF(getApplicationContext(), SP_UUID_DATA))) {
            // Generated only when no UUID is stored. It is saved and reported only if non-empty
            // and the presenter exists; otherwise the next launch tries again.
            final String uuid = UUIDUtils.getUUID();
            if (!TextUtils.isEmpty(uuid) && mPresenter != null) {
                SPHelper.setStringSF(getApplicationContext(), SP_UUID_DATA, uuid);
                mPresenter.reportUUID(uuid);
            }
        }

        // Removes this entry from the default preference store on each launch, so it is never
        // carried from one launch to the next.
        SPUtils.getInstance().remove("key_is_review");

    }

    /**
     * Empties the pickup-list, invite and group-welcome tables through their singleton DAOs, so
     * their rows never survive into a new launch.
     */
    private void clearCash() {
        PickupListDao.getInstance().clearTable();
        InviteDao.getInstance().clearTable();
        GroupWelcomeDao.getInstance().clearTable();
    }

    /**
     * On first start shows a blocking popup whose message links the user agreement and privacy
     * policy. Accepting stores first start as done, caches a user agent, starts the analytics SDK
     * on a background thread and continues through requestPermission. Declining closes the
     * activity. On later starts it goes straight to requestPermissionSuccess, so device reporting
     * and routing only run once the agreement is accepted.
     */
    private void checkIsFirstStart() {
        if (DeviceService.isFirstStart(this)) {
            MessagePopup messagePopup = new MessagePopup(this);
            String notice = getString(R.string.secret_notice);
            String user_agreement = getString(R.string.user_agreement);
            String privacy_policy = getString(R.string.privacy_policy);
            // The link ranges are found by searching the notice for each title, so the notice
            // string must contain both titles exactly as the separate title resources spell them.
            SpannableString spannable = new SpannableString(notice);
            // Opens the user agreement in WebViewActivity, passing its title and URL as extras.
            spannable.setSpan(new ClickableSpan() {
                                  @Override
                                  public void onClick(View view) {
                                      Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                                      intent.putExtra("title", user_agreement);
                                      intent.putExtra("url", ConfigConstants.Web.WEB_YIQI_USER_AGREEMENT);
                                      startActivity(intent);
                                      SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                  }

                                  @Override
                                  public void updateDrawState(TextPaint ds) {
                                      // Link text uses a fixed color with a transparent background
                                      // and no underline.
                                      ds.setColor(Color.parseColor("#06AEFF"));
                                      ds.bgColor = Color.parseColor("#00000000");
                                      ds.setUnderlineText(false);
                                  }
                              }, notice.indexOf(user_agreement), notice.indexOf(user_agreement) + user_agreement.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // Same kind of span for the privacy policy, with its own title and URL.
            spannable.setSpan(new ClickableSpan() {
                                  @Override
                                  public void onClick(View view) {
                                      Intent intent = new Intent(SplashActivity.this, WebViewActivity.class);
                                      intent.putExtra("title", privacy_policy);
                                      intent.putExtra("url", ConfigConstants.Web.WEB_PRIVACY_AGREEMENT);
                                      startActivity(intent);
                                      SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                  }

                                  @Override
                                  public void updateDrawState(TextPaint ds) {
                                      ds.setColor(Color.parseColor("#06AEFF"));
                                      ds.bgColor = Color.parseColor("#00000000");
                                      ds.setUnderlineText(false);
                                  }
                              }, notice.indexOf(privacy_policy), notice.indexOf(privacy_policy) + privacy_policy.length(),
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            messagePopup.getTitleView().setText(R.string.agreement_and_secret);
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            messagePopup.getMessageView().setMovementMethod(LinkMovementMethod.getInstance());
            messagePopup.getMessageView().setText(spannable);
            messagePopup.getMessageView().setGravity(Gravity.START);
            messagePopup.getCancelView().setText(R.string.not_use);
            // Declining stores nothing, so the popup appears again on the next launch.
            messagePopup.getCancelView().setOnClickListener(v -> {
                messagePopup.dismiss();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            messagePopup.getConfirmView().setText(R.string.agree);
            messagePopup.getConfirmView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    messagePopup.dismiss();
                    // Stored right after dismissal, so later launches go straight to
                    // requestPermissionSuccess.
                    DeviceService.setIsFirstStart(SplashActivity.this, false);
                    //获取UA，后面会上传服务器
                    userAgent = SPHelper.getStringSF(SplashActivity.this, "UserAgent");
                    // A WebView is only created when no user agent is cached, which keeps that
                    // cost to the first run. Any exception is swallowed and whatever userAgent
                    // holds is stored.
                    if (TextUtils.isEmpty(userAgent)) {
                        try {
                            userAgent = new WebView(SplashActivity.this).getSettings().getUserAgentString();
                        } catch (Exception ignored) {
                        }
                        SPHelper.setStringSF(SplashActivity.this, "UserAgent", userAgent);
                    }
                    //子线程初始化友盟
                    new Thread() {
                        // Runs on a plain background thread so the click handler is not blocked;
                        // the channel comes from manifest meta-data.
                        @Override
                        public void run() {
                            super.run();
                            Log.e("UMLog", "init");
                            UMConfigure.init(SplashActivity.this, "YOUR_UMENG_APP_KEY", SDKDeviceUtils.getAppMetaData(SplashActivity.this, "UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE, "");
                        }
                    }.start();

                    // Continues with SDK init and then requestPermissionSuccess.
                    requestPermission();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // Outside taps do nothing and the back key is consumed, so the user must pick one of
            // the two buttons.
            messagePopup.setOutSideTouchable(false);
            messagePopup.setOutSideDismiss(false);
            messagePopup.setKeyEventListener(new BasePopupWindow.KeyEventListener() {
                @Override
                public boolean onKey(KeyEvent keyEvent) {
                    return keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK;
                }
            });
            messagePopup.showPopupWindow();

        } else {
            // The agreement was accepted on an earlier launch, so continue straight to reporting
            // and routing.
            requestPermissionSuccess();
        }
    }

    // 权限说明弹窗
    private void showPermissionHintDialog() {
        // Both buttons end in initSmSdk followed by requestPermissionSuccess. Cancel calls them
        // directly, and authorize goes through requestPermission, which runs the same two steps.
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText(R.string.splash_request_permission_title);
        messagePopup.getMessageView().setText(R.string.splash_request_permission_message);
        messagePopup.getCancelView().setText(R.string.splash_request_permission_cancel);
        messagePopup.getCancelView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F);
        messagePopup.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messagePopup.dismiss();
                initSmSdk();
                requestPermissionSuccess();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        messagePopup.getConfirmView().setText(R.string.splash_request_permission_authorize);
        messagePopup.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messagePopup.dismiss();
                requestPermission();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        messagePopup.setOutSideTouchable(false);
        messagePopup.setOutSideDismiss(false);
        messagePopup.setKeyEventListener(new BasePopupWindow.KeyEventListener() {
            @Override
            public boolean onKey(KeyEvent keyEvent) {
                // Returning true for BACK swallows it; other keys pass through.
                return keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK;
            }
        });
        messagePopup.showPopupWindow();
    }

    /**
     * Initialises ThirtySdkManager before the reporting and routing done in
     * requestPermissionSuccess.
     */
    private void requestPermission() {
        initSmSdk();
        requestPermissionSuccess();
    }

    private void initSmSdk() {
        ThirtySdkManager.getInstance().init(getApplication());
    }

    /**
     * The permission list is ignored; every result continues the same way.
     */
    private void handlePermissionResult(List<String> permissions) {
        requestPermissionSuccess();
    }

    /**
     * Shared continuation after the agreement step. It starts analytics and reads an IMEI. It
     * either shows the banner countdown or routes at once. It then reports device ids through the
     * presenter; when no OAID is cached, that report waits for MiitHelper's callback.
     */
    private void requestPermissionSuccess() {
        //初始化统计SDK
        AnalyticsUtils.initAnalyticsStart();

        String deviceId = null;
        try {
            // The IMEI is only read below Android 10 (Q). On newer versions deviceId stays null
            // and is reported as null. A non-empty value is also saved through DeviceService.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                deviceId = DeviceUtils.getIMEI(this);
                if (!TextUtils.isEmpty(deviceId)) {
                    DeviceService.saveDeviceId(this, deviceId);
                }
            }
        } catch (Exception e) {
            // Any failure leaves deviceId null and the flow continues.
            e.printStackTrace();
        }
        // Effectively final copy so the anonymous callbacks below can capture it.
        String finalDeviceId = deviceId;

        //如果已经登录则显示广告页并跳转
        if (CommonConfigService.getSplashBanner(SplashActivity.this) != null
                && !TextUtils.isEmpty(CommonConfigService.getSplashBanner(SplashActivity.this).getActivityImg())
                && LoginUserService.getInstance().isAutoLogin()) {
            // Reached only when a cached banner with a non-empty image exists and the user is set
            // to auto-login; any other case routes at once through nextStep.
            GlideUtil.loadCenterCropImage(ivBanner, CommonConfigService.getSplashBanner(SplashActivity.this).getActivityImg());

            // Countdown length comes from the banner. For example, a configured time of 0 becomes
            // 3, so the label starts at 3 and nextStep runs about three seconds later.
            timeSecond = CommonConfigService.getSplashBanner(SplashActivity.this).getTime();
            if (timeSecond <= 0) {
                timeSecond = 3;
            }
            tvIgnore.setVisibility(View.VISIBLE);
            // Label is the ignore string followed directly by the seconds left, with no separator.
            tvIgnore.setText(MessageFormat.format("{0}{1}", getStringById(R.string.ignore), timeSecond));

            starTimer();

            // With a banner URL, tapping the banner opens the main screen with 1 and that URL
            // instead of waiting. No listener is set when the URL is empty.
            if (!TextUtils.isEmpty(CommonConfigService.getSplashBanner(SplashActivity.this).getActivityUrl()) && LoginUserService.getInstance().isAutoLogin()) {
                ivBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        RouterHelper.jumpMainActivity(SplashActivity.this, 1, CommonConfigService.getSplashBanner(SplashActivity.this).getActivityUrl());
                        // Leaving from the banner goes straight to the main screen without the
                        // child-mode check in operateSuccess.
                        killMyself();
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
            }

        } else {
            nextStep();
        }

        // With no cached OAID, two lookups start. The analytics SDK callback saves whatever it
        // returns. MiitHelper's result is saved, used for activation and reported. Both write the
        // same stored value, so whichever saves last wins.
        if (TextUtils.isEmpty(DeviceService.getAndroidOAId(getApplicationContext()))) {
            UMConfigure.getOaid(this, new GetOaidListener());
            MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void onSuccess(String resultIds) {
                    //子线程运行
                    runOnUiThread(new Runnable() {
                        // Everything below touches the activity and its presenter, so it runs on
                        // the UI thread.
                        @Override
                        public void run() {
                            //上报SMID,本地缓存SMID
                            NetMobsecHelper.getNetToken(new NetMobsecHelper.NetMobsecCallBack() {
                                // On a token, an inactive device is activated by posting its ids
                                // to /user/activation. A device already marked active only sends
                                // the SMID event with false.
                                @Override
                                public void getTokenSuccess(String dunToken) {
                                    //未激活时接口上报SMID激活设备
                                    if (!DeviceService.isDeviceActive(SplashActivity.this)) {
                                        AnalyticsUtils.sendSMId(SplashActivity.this, true);

                                        // JSON body carries the MiitHelper ids as SMID and the
                                        // obtained dunToken.
                                        JsonObject jsonObject = new JsonObject();
                                        jsonObject.addProperty("SMID", resultIds);
                                        jsonObject.addProperty("dunToken", dunToken);
                                        OkHttpUtils.getInstance().postData(ConfigConstants.BASE_URL + "/user/activation", jsonObject.toString(), new OkHttpUtils.CallBackData() {
                                            @Override
                                            public void onResponse(String callNum, String errorNo) {
                                                // Any server response marks the device active,
                                                // whatever errorNo holds.
                                                DeviceService.saveDeviceActive(SplashActivity.this);
                                            }

                                            // On failure the device stays inactive; this block
                                            // runs again only on a launch that finds no cached
                                            // OAID.
                                            @Override
                                            public void onFail(String error) {

                                            }
                                        });
                                    } else {
                                        AnalyticsUtils.sendSMId(SplashActivity.this, false);
                                    }
                                }
                            });


                            // Saved outside the token callback, so the OAID is cached and reported
                            // even if no token arrives.
                            DeviceService.saveAndroidOAId(SplashActivity.this.getApplicationContext(), resultIds);
                            if (mPresenter != null) {
                                // Reports the IMEI (or null), the user agent and the OAID; the
                                // empty string and 0 are passed as they are.
                                mPresenter.report(finalDeviceId, userAgent, resultIds, "", 0);
                            }
                        }
                    });
                }

                @Override
                public void onError(int error_code) {
                    //子线程运行
                    if (mPresenter != null) {
                        mPresenter.report(finalDeviceId, userAgent, "", "", 0);
                    }

                }
            });
            miitHelper.getDeviceIds(getApplicationContext());
        } else {
            if (mPresenter != null) {
                // A cached OAID is reported at once, with no lookup and no activation.
                mPresenter.report(finalDeviceId, userAgent, DeviceService.getAndroidOAId(getApplicationContext()), "", 0);
            }
        }
    }


    /**
     * 进入APP
     */
    private void nextStep() {
        // Logged-in users go through startMain, which checks offline push and then child mode with
        // 100. Others check child mode with 101, so operateSuccess can try a stored session before
        // sending them to login.
        if (LoginUserService.getInstance().isAutoLogin()) {
            startMain();
        } else {
            // 判断青少年模式
            mPresenter.childModel(OPERATE_TYPE_CHILD_MODE2);
        }
    }

    /**
     * A launch from an offline push notification is redirected and the splash closes, skipping the
     * child-mode check.
     */
    private void startMain() {
        //处理从离线推送启动 App 的 Intent
        OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(getIntent());
        if (bean != null) {
            OfflineMessageDispatcher.redirect(bean);
            finish();
            return;
        }
        mPresenter.childModel(OPERATE_TYPE_CHILD_MODE);
    }

    /**
     * Restarts the countdown after clearing any earlier timer and pending messages. The task first
     * fires one second from now and then every second. Each tick decrements timeSecond and posts
     * what=1, or what=2 once it reaches zero. Example: from 3, ticks leave 2 and 1 with label
     * updates, and the third tick cancels the timer and posts 2.
     */
    private void starTimer() {
        clearTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                timeSecond--;
                if (timeSecond <= 0) {
                    // Clearing before posting also removes older queued ticks, so only the final
                    // what=2 stays queued; clearing after would delete it.
                    clearTimer();
                    Message message = Message.obtain();
                    message.what = 2;
                    handler.sendMessage(message);
                } else {
                    Message message = Message.obtain();
                    message.what = 1;
                    handler.sendMessage(message);
                }

            }
        };
        timer.schedule(timerTask, 1000, 1000);
    }


    /**
     * Cancels the Timer and its task and drops every queued handler message. Each field is
     * null-checked, so repeated calls do nothing extra.
     */
    private void clearTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }

        if (null != timerTask) {
            timerTask.cancel();
            timerTask = null;
        }

        // handler is null after onDestroy, hence the check.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A pause that does not finish the activity leaves the countdown running.
        if (isFinishing()) {
            clearTimer();
        }
    }


    @Override
    public void operateSuccess(int operate_type, Object data) {
        // For 100, null data or a non-minor user goes to the main screen, while a minor goes to
        // the close-child-mode screen. Every case finishes the splash.
        if (operate_type == OPERATE_TYPE_CHILD_MODE) {
            if (data == null) {
                RouterHelper.jumpMainActivity(SplashActivity.this, 0);
                killMyself();
            } else {
                if (((ChildModelBean) data).isMinority()) {
                    RouterHelper.Setting.jumpCloseChildMode(this);
                    killMyself();
                } else {

                    RouterHelper.jumpMainActivity(SplashActivity.this, 0);
                    killMyself();
                }
            }
        } else if (operate_type == OPERATE_TYPE_CHILD_MODE2) {
            // 在登陆页面判断用户配置
            //从sp的读取用户信息
            String userToken = DataHelper.getStringSF(this, "access_token");
            String sign = DataHelper.getStringSF(this, "im_sign");

            // The token, sign and user JSON are removed as soon as they are read, so this stored
            // session is tried only once, whatever the outcome.
            DataHelper.removeSF(this, "access_token");
            DataHelper.removeSF(this, "im_sign");
            //如果有用户信息就不需要登陆直接跳转
            if (TextUtils.isEmpty(userToken) || TextUtils.isEmpty(sign)) {
                //去登陆页面
                RouterHelper.jumpLoginActivity(SplashActivity.this);
            } else {
                String userJson = DataHelper.getStringSF(this, "user_info_cache");
                DataHelper.removeSF(this, "user_info_cache");

                if (!TextUtils.isEmpty(userJson)) {
                    try {
                        Gson gson = new Gson();
                        // Malformed JSON throws and the catch below sends the user to login; a
                        // null result does the same.
                        UserCache user = gson.fromJson(userJson, UserCache.class);
                        if (user == null) {
                            RouterHelper.jumpLoginActivity(SplashActivity.this);
                        } else {
                            // Token, sign and user info are stored before the checks below, so
                            // they stay set even when the user is sent to login.
                            LoginUserService.getInstance().setToken(userToken);
                            LoginUserService.getInstance().setImSign(sign);
                            UserInfoUtils.saveUserInfo(user);

                            //是否初始化
                            if (user.getIs_set() != 1) {
                                // An is_set other than 1 sends the user to login; incomplete data
                                // does the same in the next branch.
                                RouterHelper.jumpLoginActivity(SplashActivity.this);
                            } else if (!user.isIs_complete_data()) {
                                RouterHelper.jumpLoginActivity(SplashActivity.this);
                            } else if (user.getSex() == 2 && (user.getReal_verify_status() == 1 || user.getReal_verify_status() == 2)) {
                                //如果是真实女生且（待审核，审核通过），则直接跳过本地用户登录，求改为跳登录界面
                                RouterHelper.jumpLoginActivity(SplashActivity.this);
                            } else {
                                // Only the fall-through case turns on auto-login; startMain then
                                // runs the child-mode check with 100.
                                LoginUserService.getInstance().setAutoLogin(true);
                                //去主页
                                startMain();
                            }
                        }
                    } catch (Exception e) {
                        //去登陆页面
                        RouterHelper.jumpLoginActivity(SplashActivity.this);
                    }
                } else {
                    //去登陆页面
                    RouterHelper.jumpLoginActivity(SplashActivity.this);
                }
            }
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showSuccess(boolean success) {
        super.showSuccess(success);

    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    @Override
    public void showMessage(String message) {
        // A null message is rejected here before reaching the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        // Finishing makes onPause see isFinishing, which stops the countdown.
        finish();
    }

    /**
     * Static with a weak reference, so queued countdown messages do not keep a destroyed activity
     * alive. Each case checks that the activity is still reachable before using it.
     */
    private static class MyHandler extends Handler {
        WeakReference<SplashActivity> weakReference;

        MyHandler(SplashActivity splashActivity) {
            this.weakReference = new WeakReference<>(splashActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what=1 refreshes the skip label, what=2 ends the countdown, and other codes are
            // ignored.
            switch (msg.what) {
                case 1:
                    if (weakReference != null && weakReference.get() != null && weakReference.get().tvIgnore != null) {//做非空判断

                        // Shows timeSecond as it is when the message is handled, which may already
                        // be lower than when the tick was posted.
                        weakReference.get().tvIgnore.setText(MessageFormat.format("{0}{1}", weakReference.get().getStringById(R.string.ignore), weakReference.get().timeSecond));
                    }
                    break;
                case 2:
                    if (weakReference.get() != null) {
                        // Countdown finished: take the same route as the skip label.
                        weakReference.get().nextStep();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cleared before handler is nulled, because clearTimer uses handler to drop
        // queued messages.
        clearTimer();
        handler = null;
        super.onDestroy();
    }

    /**
     * Static and using the application context, so the callback keeps no reference to the
     * activity.
     */
    static class GetOaidListener implements OnGetOaidListener {
        @Override
        public void onGetOaid(String oaid) {
            //保存友盟回调的OAID，该值可能为NULL
            DeviceService.saveAndroidOAId(BaseApplication.context, oaid);
        }
    }

}
