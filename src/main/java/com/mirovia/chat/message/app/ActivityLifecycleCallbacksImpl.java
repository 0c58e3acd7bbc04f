/*
 * Counts started activities to tell foreground from background and switches message handling
 * between them. In the background it registers an IM listener that posts system notifications and
 * a watcher that sets the badge through HUAWEIHmsMessageService. In the foreground it removes
 * both, informs the offline push manager and cancels the notification timeout. Each start also
 * tries an IM login, and resume and pause attach and detach floating views and prompts.
 */
package com.mirovia.chat.message.app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.OkHttpUtils;
import com.mirovia.chat.expose.location.LocationHelper;
import com.mirovia.chat.expose.location.model.LocationInfo;
import com.mirovia.chat.expose.model.AppLaunchEvent;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.wdget.floatview.FateMatchPromptHelper;
import com.mirovia.chat.message.bean.CustomElementBean;
import com.mirovia.chat.tuikit.helper.CallNoticeHelper;
import com.mirovia.chat.tuikit.helper.FamilyNoticeHelper;
import com.mirovia.chat.tuikit.helper.MessageNoticeHelper;
import com.mirovia.chat.tuikit.thirdpush.HUAWEIHmsMessageService;
import com.mirovia.chat.tuikit.utils.MessageNotification;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.interfaces.TotalUnreadMessageCountListener;

import timber.log.Timber;

/**
 * @描述 activity生命周期
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    /**
     * Activities between onActivityStarted and onActivityStopped; the 0-to-1 and 1-to-0
     * transitions mark foreground and background.
     */
    private int foregroundActivities = 0;

    private IMEventListener mIMEventListener;

    private TotalUnreadMessageCountListener mUnreadWatcher;

    /**
     * Set by onActivityStopped when the stopping activity is being recreated, so the following
     * start is not treated as a return to the foreground; cleared on every start.
     */
    private boolean isChangingConfiguration;

    private long mLatestLocation = 0;

    public ActivityLifecycleCallbacksImpl(Context context) {
        mIMEventListener = new IMEventListener() {
            @Override
            public void onNewMessage(V2TIMMessage msg) {
                V2TIMCustomElem customElem = msg.getCustomElem();
                if(customElem != null && customElem instanceof V2TIMCustomElem){
                    V2TIMCustomElem element = customElem;
                    if(element != null && element.getData() != null && element.getData().length > 0){
                        String json = new String(element.getData());
                        if(!TextUtils.isEmpty(json)){
                            // A non-JSON payload is logged and treated as an ordinary message.
                            CustomElementBean bean = null;
                            try {
                                bean = new Gson().fromJson(json, CustomElementBean.class);
                            } catch (JsonSyntaxException e) {
                                Timber.e(e, "custom message parse failed");
                            }
                            // A custom message whose decoded type is MSG_TYPE_INPUTTING returns
                            // here without a notification. Everything else falls through to
                            // notify, including custom elements with no data.
                            if(bean != null && bean.getType() == CustomMessage.MSG_TYPE_INPUTTING) return;
                        }
                    }
                }

                MessageNotification.getInstance(context.getApplicationContext()).notify(msg);
            }
        };

        // The long unread total is narrowed to int for the badge.
        mUnreadWatcher = totalUnreadCount ->
                HUAWEIHmsMessageService.updateBadge(context.getApplicationContext(), (int) totalUnreadCount);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Timber.i(activity + " - onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.i(activity + " - onActivityStarted");
        // Rotating a single activity: the stop leaves the count at 0 but sees a configuration
        // change, so no background work runs and the flag is set. The recreated activity's start
        // raises the count to 1, sees the flag and skips the foreground work.
        if (++foregroundActivities == 1) {
            if (!isChangingConfiguration) {
                Timber.i("application enter foreground");
                updateOnlineTime(activity);
                V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                        Timber.e("doForeground err = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Timber.i("doForeground success");
                    }
                });
                // Undoes the registration made in onActivityStopped, so messages stop raising
                // system notifications while an activity is visible.
                TUIKit.removeIMEventListener(mIMEventListener);
                V2ConversationManagerKit.getInstance().removeTotalUnreadMessageCountListener(mUnreadWatcher);
                MessageNotification.getInstance(activity.getApplication()).cancelTimeout();
            }
        }
        isChangingConfiguration = false;
        // Runs on every start, not only on entering the foreground; loginIM returns early when a
        // login is done or under way.
        loginIM(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.i(activity + " - onActivityResumed");
        // Each component attached here is detached in onActivityPaused, so only the resumed
        // activity hosts the floating views and prompts.
        LiveRoomManageKit.getInstance().onAttachFloatView(activity);
        VoiceMatchFloatViewManager.getInstance().onAttachedToWindow(activity);

        MessageNoticeHelper.getInstance().onAttachedToWindow(activity);
        CallNoticeHelper.getInstance().onAttachedToWindow(activity);
        FamilyNoticeHelper.getInstance().onAttachedToWindow(activity);
        FateMatchPromptHelper.getInstance().onAttachedToWindow(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.i(activity + " - onActivityPaused");
        VoiceMatchFloatViewManager.getInstance().onDetachedFromWindow(activity);
        LiveRoomManageKit.getInstance().onDetachedFloatView(activity);

        MessageNoticeHelper.getInstance().onDetachedFromWindow(activity);
        CallNoticeHelper.getInstance().onDetachedFromWindow(activity);
        FamilyNoticeHelper.getInstance().onDetachedFromWindow(activity);
        FateMatchPromptHelper.getInstance().onDetachedFromWindow(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.i(activity + " - onActivityStopped");
        if (--foregroundActivities == 0 && !activity.isChangingConfigurations()) {
            Timber.i("application enter background");
            long unread = V2ConversationManagerKit.getInstance().getUnreadTotal();
            V2TIMManager.getOfflinePushManager().doBackground((int) unread, new V2TIMCallback() {
                @Override
                public void onError(int code, String desc) {
                    Timber.e("doBackground err = " + code + ", desc = " + desc);
                }

                @Override
                public void onSuccess() {
                    Timber.i("doBackground success");
                }
            });
            TUIKit.addIMEventListener(mIMEventListener);
            V2ConversationManagerKit.getInstance().addTotalUnreadMessageCountListener(mUnreadWatcher);
        }
        isChangingConfiguration = activity.isChangingConfigurations();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Timber.i(activity + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.i(activity + " - onActivityDestroyed");
    }

    /**
     * Runs only for an auto-login user. It posts the AppLaunchEvent foreground counters, with the
     * last known location or an empty LocationInfo, to the cutover endpoint with no response
     * callback.
     */
    private void updateOnlineTime(Activity activity) {
        if(LoginUserService.getInstance().isAutoLogin()){
            // 设置启动信息接口
            AppLaunchEvent info = AppLaunchEvent.onShowForeground(activity);
            LocationInfo locationInfo = LocationHelper.getInstance().getLocationInfo();
            if(locationInfo == null) locationInfo = new LocationInfo();
            locationInfo.setTodayShowForeground(info.getTodayShowForeground());
            locationInfo.setAppShowForeground(info.getAppShowForeground());
            OkHttpUtils.getInstance().postData(ConfigConstants.BASE_URL + "/spring/user/cutover", new Gson().toJson(locationInfo), null);

            // mLatestLocation starts at 0, so the first check passes. After that, a new location
            // request starts at most every 10 minutes (600000 ms), and only with coarse
            // permission. A return after 4 minutes sends the report but starts no request.
            if (System.currentTimeMillis() - mLatestLocation > 10 * 60 * 1000 && (ActivityCompat.checkSelfPermission(
                    activity.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                LocationHelper.getInstance().startLocation();
                mLatestLocation = System.currentTimeMillis();
            }
        }
    }

    private void loginIM(Activity activity){
        Timber.d("loginIM");
        int status = V2TIMManager.getInstance().getLoginStatus();
        // 1: 已登录, 2: 正在登录
        if (status == 1 || status == 2) {
            Timber.d("loginIM - 已登录或正在登录" + status);
            return;
        }

        String userSign = LoginUserService.getInstance().getImSign();
        // A login needs both auto-login and a non-empty IM signature.
        if (!LoginUserService.getInstance().isAutoLogin() || TextUtils.isEmpty(userSign)){
            Timber.d("loginIM - 用户签名为空");
            return;
        }

        TUIKit.login(LoginUserService.getInstance().getId(), userSign, new IUIKitCallBack() {

            @Override
            public void onSuccess(Object data) {
                Timber.d("loginIM - 登录成功");
                // 统计登录上报
                AnalyticsUtils.onImLogin();
                // Both outcomes unregister this callback so later logins do not invoke it again.
                TUIKit.removeLoginCallBack(this);
            }

            @Override
            public void onError(String module, final int errCode, final String errMsg) {
                Timber.d("登录失败 - errCode = " + errCode + ", errInfo = " + errMsg);
                TUIKit.removeLoginCallBack(this);
                // Only these two codes open the logout dialog. Other failures are only logged, and
                // the next activity start tries again.
                if(errCode == 6206 || errCode == 70001){
                    RouterHelper.jumpLogoutDialogActivity(activity, 1);
                }
            }
        });
    }
}
