/*
 * Presenter for the main screen that turns view requests into model calls and routes each result
 * back through mRootView.operateSuccess. Most calls run the same Rx chain: a scheduler transformer
 * from RxUtils, then ResponseHelper.handleResult against the current top activity, then an
 * ErrorHandleSubscriber. The operate-type number passed back lets the view tell the results apart.
 * A periodic timer started by interval() adds elapsed seconds to two counters and, on each tick,
 * checks them against thresholds from the UserInitData stored by init(). It can then request an
 * invite with findWoman() or post a match-dialog event. setContinue and setMatchContinue pause and
 * resume that timer logic, and onDestroy disposes the timer and drops the injected references.
 */
package com.mirovia.chat.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.RxLifecycleUtils;
import com.mirovia.chat.R;
import com.mirovia.chat.commonsdk.core.http.RxUtils;
import com.mirovia.chat.commonsdk.db.dao.UserChatUpDao;
import com.mirovia.chat.commonsdk.model.ConfigService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.FileWrap;
import com.mirovia.chat.commonsdk.thirty.SDKFileUtils;
import com.mirovia.chat.commonsdk.thirty.SDKTencentCosUtil;
import com.mirovia.chat.commonsdk.thirty.TencentCosSecretBean;
import com.mirovia.chat.commonsdk.utils.GsonExtKt;
import com.mirovia.chat.commonsdk.utils.PermissionUtils;
import com.mirovia.chat.commonsdk.widget.GiftAnimationView;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.model.AppLaunchEvent;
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
import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.expose.net.ApiException;
import com.mirovia.chat.expose.net.ResponseHelper;
import com.mirovia.chat.expose.net.entity.AppUpdateBean;
import com.mirovia.chat.expose.net.entity.ChildModelBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.expose.service.SPHelper;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.expose.wdget.popup.version.CallbackManager;
import com.mirovia.chat.expose.wdget.popup.version.CallbackType;
import com.mirovia.chat.expose.wdget.popup.version.IGlobalCallback;
import com.mirovia.chat.index.mvp.ui.popup.BeforeVideoMatchPop;
import com.mirovia.chat.mvp.contract.MainContract;
import com.mirovia.chat.mvp.model.entity.MainTabClickEvent;
import com.mirovia.chat.mvp.model.entity.share.SharePosterBean;
import com.mirovia.chat.mvp.model.entity.temporary.TemporaryAvatarBean;
import com.mirovia.chat.mvp.model.entity.temporary.TemporaryCreateBean;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.live.mvp.ui.activity.c2c.BeforeVideoMatchActivity;
import com.mirovia.live.mvp.ui.activity.c2c.VideoMatchInviteActivity;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * Activity-scoped, so the timer counters, flags and stored init data last as long as the activity
 * component that injects this presenter.
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;
    /**
     * Increased by one each time the repeating invite branch in handleInviteLogic fires. It starts
     * at 1.
     */
    int MAX_COUNT = 1;
    /**
     * Increased by one each time the repeating match branch in handleMatchLogic fires. It starts
     * at 1.
     */
    int MAX_COUNT_MATCH = 1;
    /**
     * Set only by init's onNext. While it is still null, both timer handlers return at once, so no
     * invite or match dialog can fire before init succeeds.
     */
    UserInitData mUserInitData;
    private boolean mIsContinue = true;//不间断聊天
    private boolean mIsContinueMatch = true;//是否一直匹配视屏,只有匹配和未匹配，释放了视频才设置为true
    /**
     * Stamped with the current time by setContinue(true), and with now plus the initial delay by
     * interval().
     */
    private long startTime;
    /**
     * Stamped with the current time by setMatchContinue(true), and with now plus the initial delay
     * by interval().
     */
    private long matchStartTime;
    /**
     * Each tick adds PERIOD to the passed-seconds counters, so every threshold is reached in
     * 5-second steps. For example, a 32-second threshold is first met at 35 seconds.
     */
    private int PERIOD = 5;//定时器，5秒钟为一个周期

    /**
     * 匹配视频已经过去的秒数
     */
    private int matchHavePassedSeconds;

    /**
     * 邀请视频已经过去的秒数
     */
    private int inviteHavePassedSeconds;
    /**
     * Counts the times matching was stopped with add=true. handleMatchLogic compares it with the
     * delayTime given to interval() to pick which threshold applies.
     */
    int matchCount_match;
    /**
     * Captured in doOnSubscribe when interval() subscribes. onDestroy disposes it, which is what
     * stops the periodic ticks.
     */
    private Disposable mDisposable;
    /**
     * Counts the times inviting was stopped with add=true. handleInviteLogic compares it with
     * delayTime, and onDestroy resets it to 0.
     */
    int matchCount_invite = 0;
    /**
     * Read once in the constructor from shared preferences. When false, handleMatchLogic never
     * posts the match dialog event for this presenter's lifetime.
     */
    private boolean isOpen;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView) {
        super(model, rootView);
        // Day-month-year text for the current local date, so the preference key read below changes
        // at local midnight.
        String date = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        // The switch key includes today's date and the user id, so each user gets a fresh default
        // of true every day. The injected mApplication is still null inside the constructor, so
        // the application context is taken from BaseApplication.
        isOpen = SPHelper.getBooleanSF(com.jess.arms.base.BaseApplication.context, BeforeVideoMatchActivity.SP_VIDEO_MATCH_OPEN + "_" + date + "_" + LoginUserService.getInstance().getId(), true);
    }

    /**
     * Passing true resumes invite timing: the timer again adds to inviteHavePassedSeconds, and
     * startTime is stamped. Passing false pauses it. With add=true, the pause also counts one
     * finished invite, which moves handleInviteLogic to its next threshold. For example, with
     * delayTime 1, a count of 1 selects the first window and 2 selects the second.
     */
    public void setContinue(boolean flag, boolean add) {
        this.mIsContinue = flag;
        if (flag) {
            startTime = System.currentTimeMillis();
        } else {
            if (add) {
                matchCount_invite++;
            }
        }
    }

    /**
     * Same as setContinue, but for matching. True resumes accumulation of matchHavePassedSeconds
     * and stamps matchStartTime. False pauses it, and with add=true it increases matchCount_match.
     * A paused match also blocks invites, because handleInviteLogic requires both flags to be
     * true.
     */
    public void setMatchContinue(boolean flag, boolean add) {
        this.mIsContinueMatch = flag;
        if (flag) {
            matchStartTime = System.currentTimeMillis();
        } else {
            if (add) {
                matchCount_match++;
            }
        }
    }

    /**
     * 邀请逻辑
     */
    private void handleInviteLogic(int time) {
        // Nothing can be decided until init has delivered the thresholds.
        if (mUserInitData == null) return;

        boolean isNewUser = LoginUserService.getInstance().isNewUser();
        long currentTime = System.currentTimeMillis();
        // Both the invite and the match flag must be on. Either one paused suppresses the invite
        // check for this tick.
        if (!mIsContinueMatch || !mIsContinue) {
            return;
        }
        // Seconds converted to milliseconds. After seven ticks of 5 seconds the counter is 35,
        // giving an interval of 35000. The value is a local copy, so resetting the counter below
        // does not change the checks later in this same call.
        long interval = (inviteHavePassedSeconds) * 1000;//计算下时间间隔是否在允许的范围内

        Timber.d("interval  " + interval + "   mIsContinue:" + mIsContinue + "  newUser:" + isNewUser + "  matchcount:" + matchCount_invite);
        // Static flags that stay set while the pre-match popup or the invite activity is on
        // screen. No new invite is requested while either one is showing.
        if (BeforeVideoMatchPop.IS_SHOW || VideoMatchInviteActivity.IS_SHOW) {
            return;
        }
        if (isNewUser) {
            // First window for new users: the invite count must equal delayTime, and the interval
            // must fall within 10 seconds after the first threshold. For example, with a threshold
            // of 30 it fires when the interval is 30000 up to 39999 ms. Resetting the counter to 0
            // stops the second tick inside that window from firing again.
            if (matchCount_invite == time && interval >= mUserInitData.getNewUserVideoInviteDialog1() * 1000 && interval < (mUserInitData.getNewUserVideoInviteDialog1() + 10) * 1000) {
                findWoman();
                inviteHavePassedSeconds = 0;
            }
            // Second window: it applies only after one more invite has been counted (delayTime +
            // 1) and uses the second threshold, with the same 10-second width.
            if (matchCount_invite == time + 1 && interval >= mUserInitData.getNewUserVideoInviteDialog2() * 1000 && interval < (mUserInitData.getNewUserVideoInviteDialog2() + 10) * 1000) {
                findWoman();
                inviteHavePassedSeconds = 0;
            }
            // Repeating branch for new users, with no count condition. Whenever the counter
            // reaches the general threshold, an invite is requested and the counter starts over.
            if (interval >= mUserInitData.getNewUserVideoInviteDialog() * 1000) {
                findWoman();
                MAX_COUNT++;
                inviteHavePassedSeconds = 0;
            }
        } else {
            // Old users have only one fixed window, at a count equal to delayTime.
            if (matchCount_invite == time && interval >= mUserInitData.getOldUserVideoInviteDialog1() * 1000 && interval < (mUserInitData.getOldUserVideoInviteDialog1() + 10) * 1000) {
                findWoman();
                inviteHavePassedSeconds = 0;
            }
            // For old users, the repeating branch starts only once the invite count has passed
            // delayTime.
            if (matchCount_invite > time && interval >= mUserInitData.getOldUserVideoInviteDialog() * 1000) {
                findWoman();
                MAX_COUNT++;
                inviteHavePassedSeconds = 0;
            }
        }
    }

    /**
     * 匹配逻辑
     */
    private void handleMatchLogic(int time) {
        // Several gates follow in order: init data present, male user, the daily switch on,
        // MainActivity on top, both flags on, and no popup showing. Failing any one skips the tick
        // without touching the counter.
        if (mUserInitData == null) {
            return;
        }
        if(!LoginUserService.getInstance().isMale()){
            return;
        }
        if(!isOpen){
            return;
        }
        // Checks the static app manager's top activity, not the injected mAppManager. The match
        // dialog is only offered while the main screen is in front.
        if(!(AppManager.getAppManager().getTopActivity() instanceof MainActivity)){
            return;
        }

        boolean isNewUser = LoginUserService.getInstance().isNewUser();
        long currentTime = System.currentTimeMillis();

        if (!mIsContinueMatch || !mIsContinue) {//如果没有释放匹配视频，或者有正在邀请，或者匹配，则不会继续处理
            return;
        }

        if (BeforeVideoMatchPop.IS_SHOW || VideoMatchInviteActivity.IS_SHOW) {
            return;
        }
        // Same conversion as in handleInviteLogic. For example, a counter of 60 gives 60000 ms.
        long interval = (matchHavePassedSeconds) * 1000;//计算下时间间隔是否在允许的范围内

        Timber.d("test interval:  " + interval + " matchCount_invite" + matchCount_match);

        // The branch structure mirrors handleInviteLogic, using the match thresholds and
        // matchCount_match. Instead of a network call, each hit posts the string "content" on the
        // EventBus under the tag event_show_match_diaLog and resets the match counter.
        if (isNewUser) {
            if (matchCount_match == time && interval >= mUserInitData.getNewUserVideoMatchDialog1() * 1000 && interval < (mUserInitData.getNewUserVideoMatchDialog1() + 10) * 1000) {
                EventBus.getDefault().post("content", "event_show_match_diaLog");
                matchHavePassedSeconds = 0;
            }
            if (matchCount_match == time + 1 && interval >= mUserInitData.getNewUserVideoMatchDialog2() * 1000 && interval < (mUserInitData.getNewUserVideoMatchDialog2() + 10) * 1000) {
                EventBus.getDefault().post("content", "event_show_match_diaLog");
                matchHavePassedSeconds = 0;
            }
            if (interval >= mUserInitData.getNewUserVideoMatchDialog() * 1000) {
                EventBus.getDefault().post("content", "event_show_match_diaLog");
                matchHavePassedSeconds = 0;
                MAX_COUNT_MATCH++;
            }
        } else {
            if (matchCount_match == time && interval >= mUserInitData.getOldUserVideoMatchDialog1() * 1000 && interval < (mUserInitData.getOldUserVideoMatchDialog1() + 10) * 1000) {
                EventBus.getDefault().post("content", "event_show_match_diaLog");
                matchHavePassedSeconds = 0;
            }

            // Old users get the repeating match prompt only after the match count has passed
            // delayTime.
            if (matchCount_match > time && interval >= mUserInitData.getOldUserVideoMatchDialog() * 1000) {
                EventBus.getDefault().post("content", "event_show_match_diaLog");
                MAX_COUNT_MATCH++;
                matchHavePassedSeconds = 0;
            }
        }
    }

    /**
     * 每隔 PERIOD时间执行一次
     */
    public void interval(int time, int delayTime) {
        // time is the initial delay in seconds before the first tick. delayTime is only passed on
        // as the count threshold for both handlers. For example, interval(10, 1) ticks first after
        // 10 seconds and then every 5, comparing counts against 1. Both timestamps are shifted
        // forward by the same delay.
        startTime = System.currentTimeMillis() + time * 1000L;
        matchStartTime = System.currentTimeMillis() + time * 1000L;
        // Subscribed through the no-lifecycle transformer, so the ticks keep coming until
        // mDisposable is disposed in onDestroy.
        Observable.interval(time, PERIOD, TimeUnit.SECONDS)
                .doOnSubscribe(disposable -> mDisposable = disposable)
                .compose(RxUtils.applyNoLifecycleSchedulers())
                .subscribe(new ErrorHandleSubscriber<Long>(mErrorHandler) {
                    @Override
                    public void onNext(Long integer) {
                        // Seconds build up only while the matching flag is on, so time spent
                        // paused is not counted toward the next threshold.
                        if (mIsContinue) {
                            inviteHavePassedSeconds += PERIOD;
                        }
                        if (mIsContinueMatch) {
                            matchHavePassedSeconds += PERIOD;
                        }

                        // On each tick the invite check runs first, then the match check.
                        handleInviteLogic(delayTime);
                        handleMatchLogic(delayTime);

                    }
                });
    }

    /**
     * Asks the server to find a partner for the current user's id. The response body is ignored,
     * and failures go to mErrorHandler. The ActivityEvent.DESTROY argument binds the request to
     * the view's destroy event.
     */
    private void findWoman() {
        mModel.findWoman(LoginUserService.getInstance().getId())
                .compose(RxUtils.applySchedulers(mRootView, ActivityEvent.DESTROY))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object signList) {

                    }
                });
    }

    /**
     * On success, marks the cached login user as seeing nearby people (value 1) and passes the
     * result to the view. It also records key_location_red_pack in shared preferences and posts
     * true under event_bus_refresh_quest so task screens can reload.
     */
    public void locationRedPack(int operateType) {
        mModel.locationRedPack()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object obj) {
                        LoginUserService.getInstance().getLoginUerInfo().setSeePeopleNearby(1);
                        mRootView.operateSuccess(operateType, obj);

                        SPUtils.getInstance().put("key_location_red_pack", true);
                        EventBus.getDefault().post(true, "event_bus_refresh_quest");
                    }
                });
    }

    /**
     * An operate_type of 0 or less stores the fetched user in local user info without telling the
     * view. Any positive type hands the UserCache to the view instead.
     */
    public void loadUserBaseInfo(String user_id, int operate_type) {
        mModel.userBaseInfo(user_id)
                .compose(RxUtils.applySchedulers(mRootView, ActivityEvent.DESTROY))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<UserCache>(mErrorHandler) {
                    @Override
                    public void onNext(UserCache userInfo) {
                        if (operate_type <= 0) {
                            UserInfoUtils.saveUserInfo(userInfo);
                        } else {
                            mRootView.operateSuccess(operate_type, userInfo);
                        }
                    }
                });
    }

    /**
     * The top activity must be a FragmentActivity for the cast that RxPermissions needs.
     */
    public void requestPermission(PermissionUtil.RequestPermission callBack, String... permissions) {//请求权限
        PermissionUtil.requestPermission(callBack, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler, permissions);
    }

    /**
     * Fetches the sign-in list and hands it straight to the view under the caller's operate type.
     */
    public void getSignData(int operate_type) {
        mModel.getSignList()//请求签到列表
                .compose(RxUtils.applyNoLifecycleSchedulers())
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<SignList>(mErrorHandler) {
                    @Override
                    public void onNext(SignList signList) {
                        mRootView.operateSuccess(operate_type, signList);
                    }
                });
    }


    /**
     * Loads the rising-star task data and hands it to the view unchanged.
     */
    public void getStarTask(int operate_type) {
        mModel.getStarTask()
                .compose(RxUtils.applyNoLifecycleSchedulers())
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<RisingStar>(mErrorHandler) {
                    @Override
                    public void onNext(RisingStar risingStar) {
                        mRootView.operateSuccess(operate_type, risingStar);
                    }
                });
    }


    /**
     * Signs in for today, sending the selected item's sign gift id together with historyNum. The
     * SignResult goes to the view.
     */
    public void todaySign(int operate_type, int historyNum, SignList.SignItem data) {//请求今日签到
        mModel.todaySign(data.getSignGiftId(), historyNum)
                .compose(RxUtils.applyNoLifecycleSchedulers())
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<SignResult>(mErrorHandler) {
                    @Override
                    public void onNext(SignResult o) {
                        mRootView.operateSuccess(operate_type, o);
                    }
                });
    }


    /**
     * Sends the device UUID to the server. The response is discarded.
     */
    public void reportUUID(String uuid) {
        mModel.reportUUID(uuid)
                .compose(RxUtils.applyNoLifecycleSchedulers())
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                    }
                });
    }


    public void requestLicense(Context context) {
    }

    /**
     * onError is overridden with an empty body, so a failed device report never reaches
     * mErrorHandler or the view. operate_type is not used.
     */
    public void report(String deviceNo, String ua, String oaid, String smDeviceID, int operate_type) {
        mModel.report(deviceNo, ua, oaid, smDeviceID)
                .compose(RxUtils.applyNoLifecycleSchedulers())
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onNext(Object appUpdateBean) {

                    }
                });
    }

    /**
     * Uses the no-show transformer, so no loading UI is expected. onError is empty, so a failed
     * check leaves the stored switches as they were and the view gets nothing.
     */
    public void checkAppUpdate(String ua, int operate_type) {
        mModel.checkAppUpdate(ua)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<AppUpdateBean>(mErrorHandler) {
                    @Override
                    public void onNext(AppUpdateBean appUpdateBean) {

                        Timber.d("=========user" + appUpdateBean.isHideVideo());
                        Timber.d("=========user" + appUpdateBean.isHideVoice());
                        //保存配置，是否显示视频功能
                        ConfigService.saveShowVideoCall(mApplication, !appUpdateBean.isHideVideo());
                        //保存配置，是否显示语音功能
                        ConfigService.saveShowVoiceCall(mApplication, !appUpdateBean.isHideVoice());
                        //保存配置，是否可以使用IM表情（动图表情）
                        ConfigService.saveEmoticon(mApplication, appUpdateBean.getEmoticon());

                        //保存配置，是否可以使用聊天室功能
                        ConfigService.saveEnableChatRoom(mApplication, appUpdateBean.isEnableChatRoom());

                        // A callback is only present if one was registered under OPEN_HOT_FIX. It
                        // runs after the switches are saved and before the view is told.
                        IGlobalCallback globalCallback = CallbackManager.getInstance().getCallback(CallbackType.OPEN_HOT_FIX);
                        if (globalCallback != null) {
                            globalCallback.executeCallback(null);
                        }
                        mRootView.operateSuccess(operate_type, appUpdateBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * The view is told in onComplete with operate type 2 and a null payload, so it fires once the
     * stream finishes, not on each emitted item.
     */
    public void sign() {
        mModel.sign()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mRootView.operateSuccess(2, null);
                    }

                    @Override
                    public void onNext(Object obj) {

                    }
                });
    }

    /**
     * toUserID 对方的id
     */
    public void accordChatUp(final String toUserID, String src) {
        // Records in the local chat-up table that the current user has chatted up toUserID, even
        // when the response is null. A giftImg field in the response starts the gift animation on
        // the top activity, provided one exists.
        mModel.accordChatUp(toUserID, src)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject obj) {
                        UserChatUpDao.getInstance().setChatUp(LoginUserService.getInstance().getId(), toUserID, true);
                        if (obj != null && obj.has("giftImg")) {
                            if (mAppManager.getTopActivity() != null) {
                                GiftAnimationView.addToWindow(mAppManager.getTopActivity(), obj.get("giftImg").getAsString());
                            }
                        }
                    }
                });
    }

    /**
     * A null bean is skipped. Otherwise the v4 calendar goes to the view as operate type 1, and
     * errors stay silent.
     */
    public void signInfo() {
        mModel.signInfo()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<SignDataV4Bean>(mErrorHandler) {
                    @Override
                    public void onNext(SignDataV4Bean dataBean) {
                        if (dataBean == null) return;
                        mRootView.operateSuccess(1, dataBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * Loads the sign-in calendar of SignActivity (operate type 1 with a SignDataBean; signInfo gives
     * MainActivity the v4 calendar instead).
     */
    public void signCalendar() {
        mModel.signCalendar()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<SignDataBean>(mErrorHandler) {
                    @Override
                    public void onNext(SignDataBean dataBean) {
                        mRootView.operateSuccess(1, dataBean);
                    }
                });
    }

    /**
     * Null or empty lists are dropped, so the view only receives operate type 4 when at least one
     * user came back.
     */
    public void accostedList() {
        mModel.accostedList()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<UserBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<UserBean> userList) {

                        if (userList == null || userList.size() <= 0) return;
                        mRootView.operateSuccess(4, userList);
                    }
                });
    }

    public void refreshSign() {
        // The request is skipped when the stored refresh time is more than 86,400,000 ms (24
        // hours) ahead of the current time. On success, the new IM signature and its refresh time
        // replace the cached ones.
        if (LoginUserService.getInstance().getRefreshTime() - System.currentTimeMillis() > 24 * 60 * 60 * 1000) {
            return;
        }
        mModel.refreshSign()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<LoginBean>(mErrorHandler) {
                    @Override
                    public void onNext(LoginBean loginBean) {
                        LoginUserService.getInstance().setImSign(loginBean.getIm_sign());
                        LoginUserService.getInstance().setRefreshTime(loginBean.getRefreshTime());
                    }
                });
    }

    /**
     * 绑定代理邀请码
     */
    public void bindingWithInviteCode(String invite_code) {
        // Sends the invite code to be bound. Neither the response nor completion is passed on, and
        // failures go to mErrorHandler.
        mModel.bindingWithInviteCode(invite_code)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext(Object appUpdateBean) {

                    }
                });
    }

    /**
     * 保存图片
     **/
    public void saveImage(Bitmap bitmap) {
        // Writes the bitmap through SDKFileUtils with the application context, then shows the
        // save-success string.
        SDKFileUtils.savePhoto(mApplication, bitmap);
        mRootView.showMessage(mRootView.getStringById(R.string.save_photo_success));
    }

    public void posterList() {
        // The poster list goes to the view as operate type 0. onError is empty, so on failure the
        // view receives nothing.
        mModel.posterList()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<SharePosterBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<SharePosterBean> posterList) {
                        mRootView.operateSuccess(0, posterList);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    public void imConfig() {

        // Sends the app version and today's launch count. On success it saves the whole IM config,
        // stores the continuous-match switch from getStopSystemChatUp, posts getShowTaskGoldIcon
        // under newcomer_task, and passes the config to the view as operate type 3.
        mModel.imConfig(CommonConfigService.getVersion(mApplication), AppLaunchEvent.getLaunchEvent(mApplication).getTodayLaunch())
                .compose(RxUtils.applySchedulers(mRootView, ActivityEvent.DESTROY))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<IMConfigBean>(mErrorHandler) {
                    @Override
                    public void onNext(IMConfigBean imConfig) {
                        CommonConfigService.saveImConfig(mApplication, imConfig);
                        //保存配置，是否开启 连续匹配 聊天功能
                        ConfigService.saveFateMatchState(mApplication, imConfig.getStopSystemChatUp());
                        EventBus.getDefault().post(imConfig.getShowTaskGoldIcon(), "newcomer_task");
                        mRootView.operateSuccess(3, imConfig);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    /**
     * An empty or null gift list shows an error and returns before any download starts. Otherwise
     * it starts five fixed animation downloads, then gives every gift with a non-empty animation
     * URL the local path derived from that URL. The paths are set at once, whether or not the
     * files have finished downloading.
     */
    private void downloadGifSvga(List<GiftItem> list) {
        //跑车
        if (list == null || list.size() == 0) {
            if (mRootView != null)
                mRootView.showMessage(mApplication.getString(R.string.gift_get_error));
            return;
        }

        String urlOne = "https://cdn.app-assets.example/svgaSpecial/%E5%BA%A7%E9%A9%BE%E5%85%A5%E5%9C%BA-%E8%B7%91%E8%BD%A6.svga";
        String filePathOne = FileWrap.wrapGiftSvgaPath(mApplication, urlOne);
        downloadFile(urlOne, filePathOne, "admission_sports_car");
        //空投礼物
        String lightUrl = "https://cdn.app-assets.example/gift/drop/open_flash-super.svga";
        String lightFilePath = FileWrap.wrapAirdropSvgaPath(mApplication, lightUrl);
        downloadFile(lightUrl, lightFilePath, "airdrop_super_light");

        String smokeUrl = "https://cdn.app-assets.example/gift/drop/popup-super-smoke.svga";
        String smokeFilePath = FileWrap.wrapAirdropSvgaPath(mApplication, smokeUrl);
        downloadFile(smokeUrl, smokeFilePath, "airdrop_super_smoke");

        String timeUrl = "https://cdn.app-assets.example/gift/drop/popup-super-countdown.svga";
        String timeFilePath = FileWrap.wrapAirdropSvgaPath(mApplication, timeUrl);
        downloadFile(timeUrl, timeFilePath, "airdrop_super_time");

        String callUrl = "https://cdn.app-assets.example/gift/drop/call-super.svga";
        String callFilePath = FileWrap.wrapAirdropSvgaPath(mApplication, callUrl);
        downloadFile(callUrl, callFilePath, "airdrop_super_call");
        //设置动画文件路径
        for (int i = 0; i < list.size(); i++) {
            String svgaUrl = list.get(i).getSvgaUrl();
            if (TextUtils.isEmpty(svgaUrl)) {
                continue;
            }
            String svgaPath = FileWrap.wrapGiftSvgaPath(mApplication, svgaUrl);
            list.get(i).setSvgaPath(svgaPath);
        }
    }

    /**
     * 下载
     */
    public void downloadFile(String url, String path, String tag, FileDownloadListener listener) {
        // With force re-download off, a file already complete at the given path is reused.
        // Transient failures are retried up to 3 times, and the tag lets listeners identify the
        // task. The shared downloader is told to leave the foreground before each new task.
        FileDownloader fileDownloader = FileDownloader.getImpl();
        fileDownloader.stopForeground(true);
        fileDownloader.create(url)
                .setPath(path)
                .setForceReDownload(false)
                .setAutoRetryTimes(3)
                .setListener(listener)
                .setTag(tag)
                .start();
    }

    /**
     * Same download setup without a listener, used for the fire-and-forget animation files in
     * downloadGifSvga.
     */
    private void downloadFile(String url, String path, String tag) {
        FileDownloader fileDownloader = FileDownloader.getImpl();
        fileDownloader.stopForeground(true);
        fileDownloader.create(url)
                .setPath(path)
                .setForceReDownload(false)
                .setAutoRetryTimes(3)
                .setTag(tag)
                .start();
    }

    //开始采集人脸
    public void startCapture(Activity activity) {
        // Without camera permission, the permission is requested first and capture opens once it
        // is granted.
        if (!checkPermission(activity)) {//检查相机权限
            requestPermissionCamera(() -> RouterHelper.jumpAuthCameraActivity(activity, 257, 99));//请求权限
            return;
        }
        RouterHelper.jumpAuthCameraActivity(activity, 257, 99);
    }

    /**
     * Below API 23, runtime permissions do not apply, so the camera counts as granted. On newer
     * versions a denied permission also shows the phone-permission message before returning false.
     */
    protected boolean checkPermission(Context context) {
        Timber.i(TAG, "checkPermission permission:android.permission.CAMERA|sdk:" + Build.VERSION.SDK_INT);

        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }

        int code = ActivityCompat.checkSelfPermission(context, "android.permission.CAMERA");

        if (code != PackageManager.PERMISSION_GRANTED) {
            mRootView.showMessage(mRootView.getStringById(R.string.phone_permission));
            return false;
        }
        return true;
    }


    //请求相机权限
    public void requestPermissionCamera(Runnable onGranted) {
        // Success runs onGranted. Both kinds of refusal show the same camera error message.
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                onGranted.run();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                mRootView.showMessage(mRootView.getStringById(R.string.error_permission_camera));
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                mRootView.showMessage(mRootView.getStringById(R.string.error_permission_camera));
            }
        }, new RxPermissions((FragmentActivity) mAppManager.getTopActivity()), mErrorHandler);
    }


    public void upload(String bucket, String cosPath, String fileName, int type, boolean isShowDialog) {
        // Two-step upload: first fetch temporary storage credentials, then upload the file with
        // them. When several subscribeOn calls are chained, RxJava subscribes the source on the
        // one nearest to it, here Schedulers.io(). Results are observed on the main thread.
        mModel.tencentCosSecret()
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .concatMap(response -> {
                    // A response code of 0 counts as success. Any other code ends the stream with
                    // an ApiException that carries the server's message and code, which goes to
                    // mErrorHandler.
                    if (response.getCode() == 0) {
                        return upload(bucket, cosPath, fileName,
                                response.getData())
                                .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
                    }
                    return Observable.error(new ApiException(response.getMessage(), response.getCode()));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The loading indicator appears only when isShowDialog is true, but doFinally
                    // hides it on every completion, error or disposal.
                    if (isShowDialog)
                        mRootView.showLoading();
                })//显示进度条
                .doFinally(() -> mRootView.hideLoading())//隐藏进度条
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
                    @Override
                    public void onNext(String url) {
                        Timber.d("==============onSuccess" + url);
                        // The uploaded file's URL goes to the view under the caller's type.
                        mRootView.operateSuccess(type, url);
                    }
                });
    }

    /**
     * Wraps the callback-based upload helper in an Observable. Success emits the URL once and then
     * completes, and failure emits an ApiException built from the helper's error code and message.
     * The caller's fileName arrives here as filePath.
     */
    private Observable<String> upload(String bucket, String cosPath, String filePath,
                                      TencentCosSecretBean data) {
        return Observable.create(emitter ->
                SDKTencentCosUtil.getInstance().upload(mApplication, bucket, cosPath, filePath, null,
                        data.getTmpSecretId(),
                        data.getTmpSecretKey(),
                        data.getSessionToken(),
                        new SDKTencentCosUtil.UploadCallback() {
                            @Override
                            protected void onSuccess(String url) {
                                emitter.onNext(url);
                                emitter.onComplete();
                            }

                            @Override
                            protected void onFailure(int errorCode, String message) {
                                emitter.onError(new ApiException(message, errorCode));
                            }
                        }));
    }

    public void init(int operate_type) {
        // Sends the stored refresh time, the last trend id, the notification state as "enable" or
        // "close", and today's launch count.
        mModel.init(CommonConfigService.getPhonographRefreshTime(mApplication), CommonConfigService.getTrendLastId(mApplication), PermissionUtils.isNotificationEnabled(mApplication) ? "enable" : "close", AppLaunchEvent.getLaunchEvent(mApplication).getTodayLaunch())
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<UserInitData>(mErrorHandler) {
                    @Override
                    public void onNext(UserInitData initData) {
                        //保存打开定位查看其他用户的次数
                        CommonConfigService.setIndexUserToNum(mAppManager.getTopActivity(), initData.getOpenAddressNums());
                        // Caches values from the init response in shared preferences for other
                        // screens to read.
                        SPUtils.getInstance().put("KEY_VIDEO_CONSUME_GOLD_30", initData.getVideoConsumeGold30());
                        SPUtils.getInstance().put("key_is_review", initData.isReview());
                        SPUtils.getInstance().put("key_is_review", initData.isReview());

                        // Storing the data here is what lets the timer handlers start evaluating
                        // thresholds.
                        mUserInitData = initData;
                        mRootView.operateSuccess(operate_type, initData);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed init still calls the view, with a null payload, instead of
                        // going through mErrorHandler. The view must handle null for this operate
                        // type.
                        mRootView.operateSuccess(operate_type, null);
                    }
                });
    }

    public void advertList() {
        // The response is saved through CommonConfigService and not passed to the view. Errors are
        // silent.
        mModel.advertList(6)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<AdvertBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<AdvertBean> advertBeans) {
                        CommonConfigService.saveAdvert(mApplication, advertBeans);
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }

    //获取临时头像
    public void temporaryAvatar(int operate_type, boolean isSwitch) {
        // When isSwitch is true, the transformer that shows loading UI is used. Otherwise the
        // no-show variant keeps the request quiet.
        mModel.temporaryAvatar()
                .compose(isSwitch ? RxUtils.applySchedulers(mRootView) : RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<TemporaryAvatarBean>(mErrorHandler) {
                    @Override
                    public void onNext(TemporaryAvatarBean data) {
                        mRootView.operateSuccess(operate_type, data);
                    }
                });
    }

    public void useDressup(int operate_type, int dressUpType, int id) {
        mModel.useDressup(dressUpType, id)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<Object>(mErrorHandler) {
                    @Override
                    public void onNext(Object o) {
                        // The view receives the dressUpType that was applied, not the server
                        // response.
                        mRootView.operateSuccess(operate_type, dressUpType);
                    }
                });
    }

    public void temporaryCreate(int operate_type) {
        mModel.temporaryCreate()
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<TemporaryCreateBean>(mErrorHandler) {
                    @Override
                    public void onNext(TemporaryCreateBean object) {
                        mRootView.operateSuccess(operate_type, object);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Error code 6004 is handled by loading quick-recharge options under
                        // operate_type + 1. For example, a create request with type 20 produces a
                        // recharge list under type 21. All other errors go to the normal error
                        // handler.
                        if (t instanceof ApiException && ((ApiException) t).getCode() == 6004) {
                            goldQuickRecharge(operate_type + 1);
                            return;
                        }
                        super.onError(t);
                    }
                });
    }


    public void goldQuickRecharge(int operate_type) {
        // Loads quick-recharge gold options with no loading UI and passes the list to the view
        // unchanged.
        mModel.goldQuickRecharge()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<List<RechargeGoldBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<RechargeGoldBean> rechargeGoldBeans) {
                        mRootView.operateSuccess(operate_type, rechargeGoldBeans);
                    }
                });
    }

    //tab切换的埋点
    public void sendTabEvent(int operate_type, MainTabClickEvent event) {
        // Reports a tab click and passes the server's result to the view under the caller's
        // operate type.
        mModel.sendTabEvent(event)
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<MainTabClickResult>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext(MainTabClickResult mainTabClickResult) {
                        mRootView.operateSuccess(operate_type, mainTabClickResult);
                    }
                });
    }

    //青少年模式
    public void childModel(int operate_type) {
        mModel.childModel()
                .compose(RxUtils.applyNoShowSchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<ChildModelBean>(mErrorHandler) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext(ChildModelBean object) {
                        // The view is told first. Then the tips count and the mode flag are stored
                        // in shared preferences.
                        mRootView.operateSuccess(operate_type, object);
                        SPUtils.getInstance().put("key_child_dialog_number", object.getMinorTipsCount());
                        SPUtils.getInstance().put("key_child_mode_is_open", object.isMinority());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On error the error handler runs first, then the view is still called
                        // with null so it can go on without the data.
                        super.onError(t);
                        mRootView.operateSuccess(operate_type, null);
                    }
                });
    }

    public void requestWechatPayOrder(int operate_type, String pay_type, String id, int nums, String to_userID, String couponID) {
        // Builds the order parameters. nums is added only when greater than 1, so a count of 1
        // omits it and 3 sends "3". to_user_id is added only for a non-empty id other than the
        // current user's, and couponID only when non-empty.
        Map<String, String> map = new HashMap<>();
        map.put("type", pay_type);
        map.put("item_id", id);
        if (nums > 1) {
            map.put("nums", String.valueOf(nums));//礼物的数量
        }
        if (!TextUtils.isEmpty(to_userID) && !isMyself(to_userID)) {//赠送好友礼物（传接收礼物的用户id）
            map.put("to_user_id", to_userID);
        }
        if (!TextUtils.isEmpty(couponID)) {//优惠券id
            map.put("couponID", couponID);
        }
        mModel.requestWechatPayOrder(map)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<WxPayOrder>(mErrorHandler) {
                    @Override
                    public void onNext(WxPayOrder wxPayOrder) {
                        // On success the ordered item id is remembered under recharge_id before
                        // the order is handed to the view.
                        SPHelper.setStringSF(mApplication,"recharge_id",id);
                        mRootView.operateSuccess(operate_type, wxPayOrder);
                    }
                });
    }

    public void requestAlipayOrder(int operate_type, int pay_type, String id, int nums, String to_userID, String couponID) {
        // Same parameter rules as requestWechatPayOrder, but with a numeric type converted to
        // text. On success, only the params string from the response is passed to the view.
        Map<String, String> map = new HashMap<>();
        map.put("type", String.valueOf(pay_type));
        map.put("item_id", id);
        if (nums > 1) {
            map.put("nums", String.valueOf(nums));
        }
        if (!TextUtils.isEmpty(to_userID) && !isMyself(to_userID)) {
            map.put("to_user_id", to_userID);
        }
        if (!TextUtils.isEmpty(couponID)) {
            map.put("couponID", couponID);
        }
        mModel.requestAlipayOrder(map)
                .compose(RxUtils.applySchedulers(mRootView))
                .compose(ResponseHelper.handleResult(mAppManager.getTopActivity()))
                .subscribe(new ErrorHandleSubscriber<JsonObject>(mErrorHandler) {
                    @Override
                    public void onNext(JsonObject jsonObject) {
                        SPHelper.setStringSF(mApplication,"recharge_id",id);
                        mRootView.operateSuccess(operate_type, GsonExtKt.getString(jsonObject, "params"));
                    }
                });
    }

    private boolean isMyself(String user_id) {
        // An empty id counts as the current user, so both order builders never send an empty
        // to_user_id.
        return TextUtils.isEmpty(user_id) || TextUtils.equals(user_id, LoginUserService.getInstance().getId());
    }

    @Override
    public void onDestroy() {
        // Drops the injected references, resets the invite count and disposes the timer
        // subscription. Without that disposal the no-lifecycle interval would keep ticking after
        // the activity is gone.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        matchCount_invite = 0;
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public void clearCount() {
    }
}
