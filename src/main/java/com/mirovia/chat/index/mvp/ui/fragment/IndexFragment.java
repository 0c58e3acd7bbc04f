/*
 * Builds the home tab screen: a pager of user-list tabs, a scrolling gift-wall bulletin that
 * pauses on lock-screen items for a per-item countdown, a recharge invitation banner with a
 * six-hour timer, mission and trend prompt bars, a search and filter panel, and promotional video
 * and recharge entry points. Requests go out through the injected presenter with an integer
 * operate code. Results come back through operateSuccess, which branches on that code. Event-bus
 * subscribers react to app events: heartbeat payloads, moving between foreground and background,
 * review mode, and popup triggers. Shared state includes the countdown disposable and
 * mLastEndTime, which let a paused countdown resume, and several per-user preference keys that
 * limit prompts to once per calendar day.
 */
package com.mirovia.chat.index.mvp.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.core.ResponseErrorListenerImpl;
import com.mirovia.chat.commonsdk.core.http.RxUtils;
import com.mirovia.chat.commonsdk.model.AreaBean;
import com.mirovia.chat.commonsdk.model.ConfigService;
import com.mirovia.chat.commonsdk.model.GiftWallBean;
import com.mirovia.chat.commonsdk.model.LoginUserInfo;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.svga.SVGAWorldBean;
import com.mirovia.chat.commonsdk.thirty.svga.SVGAWorldHelper;
import com.mirovia.chat.commonsdk.utils.DataTimeUtils;
import com.mirovia.chat.commonsdk.utils.GetJsonDataUtil;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.MyVariates;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.utils.SDKDeviceUtils;
import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.OptionView;
import com.mirovia.chat.commonsdk.widget.RouteFragmentStatePagerAdapter;
import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIViewPager;
import com.mirovia.chat.expose.Constance;
import com.mirovia.chat.expose.model.HeartMatchBean;
import com.mirovia.chat.expose.model.IndexTopBean;
import com.mirovia.chat.expose.model.InvitePopupBean;
import com.mirovia.chat.expose.model.SVGAHeadlines;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.model.UserMissionHint;
import com.mirovia.chat.expose.model.VoiceUser;
import com.mirovia.chat.expose.model.group.ChatGroupBaseBean;
import com.mirovia.chat.expose.net.entity.DatingBean;
import com.mirovia.chat.expose.router.ProviderHelper;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.router.provider.callback.IMCallBack;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.expose.surpport.ImageFormat;
import com.mirovia.chat.expose.utils.HeadlinesHelper;
import com.mirovia.chat.expose.wdget.popup.CardiacSignalPopup;
import com.mirovia.chat.index.R;
import com.mirovia.chat.index.di.component.DaggerIndexComponent;
import com.mirovia.chat.index.mvp.contract.IndexContract;
import com.mirovia.chat.index.mvp.model.entity.HeadBeat;
import com.mirovia.chat.index.mvp.model.entity.HeadLineBean;
import com.mirovia.chat.index.mvp.model.entity.IndexBanner;
import com.mirovia.chat.index.mvp.model.entity.IndexContentBean;
import com.mirovia.chat.index.mvp.model.entity.UserInfoBean;
import com.mirovia.chat.index.mvp.presenter.IndexPresenter;
import com.mirovia.chat.index.mvp.ui.adapter.BulletinViewAdapter;
import com.mirovia.chat.index.mvp.ui.popup.BeforeVideoMatchPop;
import com.mirovia.chat.index.mvp.ui.popup.InvitePopup;
import com.mirovia.chat.index.mvp.ui.popup.NewcomerTaskPopup;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import me.bakumon.library.view.BulletinView;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import razerdp.basepopup.BasePopupWindow;

import timber.log.Timber;

/**
 * Description :首页界面
 */
public class IndexFragment extends YiQiBaseFragment<IndexPresenter> implements IndexContract.View {

    private static final String TAG = "IndexFragment";

    /**
     * Operate codes the fragment passes to presenter calls; the presenter hands the same code back
     * to operateSuccess, which uses it to decide how to treat the result, so each value must stay
     * unique among the codes handled there.
     */
    private static final  int OPERATE_HEART_CONFIG = 200;
    private static final  int OPERATE_HEART_SET = 201;
    private static final  int OPERATE_HEART_CONFIRM = 202;
    /**
     * Public, static and not final, so it is shared by every instance; it is both sent to
     * getDatingList and matched in operateSuccess, so the two always agree only while nothing
     * reassigns it.
     */
    public static int DATE_LIST = 999;
    private static final int OPERATE_TYPE_GET_VOICE_USER = 111;
    private static final int OPERATE_TYPE_REFUSE_VOICE = 112;
    private static final int OPERATE_GIFT_WALL = 113;
    private static final int OPERATE_CHECK_TOP = 109;
    private static final int OPERATE_CODE_HEAR_BEAT =108;
    private static final int OPERATE_CHECK_MATCH = 110;
    private static final int OPERATE_FIRST_BANNER = 230;
    private static final int OPERATE_REFRESH_USERINFO = 250;
    private static final int OPERATE_HAS_LOCATION_PERMISSION = 251;



    private static final int OPERATE_NEWCOMER_TASK_DETAIL = 220;  // 新手任务详情列表
    private ViewStub vsTrendChatUp;
    private ViewStub vsSearchFilter;
    private QMUIViewPager mIndexPager;
    private SDKSlidingTabLayout mIndexTab;
    private TextView mIvFilter;
    private ImageView mIvEdit;
    private ImageView ivRecharge;
    private ImageView ivMaleVideo;
    private ImageView ivAvatar;
    private TextView tvChatUp;
    private TextView tvUserName;
    private Button btGoTo;
    private ImageView ivBottomClose;
    private View rootView;
    private LinearLayout llTrendChatUp;
    private View trendChatUpInflate;
    private InvitePopup mInvitePopup;
    private List<Object> list;


    /*新用户任务引导*/
    private TextView mTvNewUser;
    /**
     * Prefix for a per-user key: the login user id is appended, and the stored value is the time
     * the greeting-edit tip was last shown, so the tip appears at most once per calendar day for
     * each account.
     */
    private final String SP_NEW_USER_TIPS = "sp_new_user_tips_";
    private RouteFragmentStatePagerAdapter mViewPagerAdapter;
    private ImageView mIvGift;
    private TextView tvNewcomerTask;

    /*心跳相关*/
    private final String SP_HEARTBEAT_TIME = "sp_heartbeat_time_";
    /**
     * Per-user key prefixes for heartbeat bookkeeping, each completed with the login user id: the
     * time the app went to background, a counter reset to zero when the tab becomes visible, and a
     * stored interval in milliseconds that sendBeartBeat converts to seconds.
     */
    public static final String SP_HEARTBEAT_NUM = "sp_heartbeat_num_";
    public static final String SP_HEARTBEAT_JIANGE = "sp_heartbeat_jiange_";

    private RelativeLayout relativeInvite;
    private TextView tvGold;
    private ImageView ivAvatarLeft,ivAvatarRight;
    private ImageView ivClose;
    private Timer mTimer;
    private ArrayList<DatingBean> mDataBeans;
    /**
     * 时
     */
    private long mHour = 6;
    /**
     * 分
     */
    private long mMin = 0;
    /**
     * 秒
     */
    private long mSecond = 0;


    /**
     * Filter gender as chosen on the radio group: 2 for the man button, 1 for the lady button, 0
     * otherwise. Requests and events map it to a different value before sending, so keep this
     * field's own values as they are.
     */
    private int gender;
    private int isEnableCertification;
    private View searchFilterInflate;
    private EditText etFilterId;
    private String searchUserId;
    private OptionView optionView;
    private Button doSearch;
    private TextView tvCountTime;
    private TextView mTvAge;
    private RangeSeekBar mRsbAge;
    private TextView mTvConfirm;
    private LinearLayout llSearchFilter;
    private RadioGroup rgGender,rgReal;
    private String mProvince = "";
    private String mCity = "";
    private int ageBegin;
    private int ageEnd;
    private BulletinView bulletinView;
    /**
     * Set through setShowNewMsg; when it becomes false, that method decides whether the mission
     * bar may appear.
     */
    private boolean isShowNewMsg = true;
    private UserMissionHint missionHint;

    private List<IndexTopBean> mIndexTopList = new ArrayList<>();
    private BulletinViewAdapter mBulletinviewAdapter;
    private boolean isOpenVoiceMatch = false;
    private long currClickTime =0;

    LottieAnimationView lottie_chat_card;
    private View ll_watch_video;
    private LottieAnimationView ivFreeVideo;
    LottieAnimationView iv_quick_video_match;
    LottieAnimationView iv_first_recharge;
    /**
     * Handle for the running lock-screen countdown. Every path that starts, ends or pauses the
     * countdown disposes it and nulls it first, so at most one countdown drives tvTag at a time.
     */
    Disposable mDisposable;
    /**
     * Last tick value the countdown emitted, kept through onPause so onResume can restart from it.
     * A value of 0 means no countdown is pending. The value coundownTime (11) means the current
     * item needs no countdown, and onResume's check rejects it.
     */
    long mLastEndTime;
    /**
     * Label inside the bulletin child currently counting down; it is rebound each time a
     * lock-screen item starts its in-animation.
     */
    TextView tvTag;
    private BeforeVideoMatchPop beforeVideoMatchPop;

    /**
     * Runs on every return to the screen: it rewires the chat-card entry, resumes or restarts the
     * bulletin, recomputes which video or recharge entry is visible, and asks the presenter for
     * fresh user info, whose result calls refreshVideoUI again.
     */
    @Override
    public void onResume() {
        super.onResume();
        isResume = true;

        // The chat-card entry is clickable only for male users without the chat VIP card; for
        // everyone else no click listener is set here.
        if (LoginUserService.getInstance().isMale() && !LoginUserService.getInstance().getLoginUerInfo().getIsChatVipCard()) {
            lottie_chat_card.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    AnalyticsUtils.vipClick(getContext(), "首页-右上角入口", LoginUserService.getInstance().getLoginUerInfo().isNewUser());
                    Intent intent = new Intent();
                    intent.putExtra("url", ConfigConstants.Web.WEB_CHAT_MESSAGE_CARD);
                    intent.putExtra("btnBack", false);
                    intent.putExtra("btnClose", false);
                    intent.putExtra("closeOnClickOverlay", true);
                    intent.putExtra("height", 75);
                    intent.putExtra("isLoadFinishAlpha", true);
                    RouterHelper.getSignTopWebPopFragmentActivity(BaseApplication.context, "/app/web_dialog", intent);
                }
            });
        }

        // Resumes a countdown that onPause cut short, but only when the last tick lies strictly
        // between 0 and coundownTime. Example: a pause at tick 5 gives 11 - 5 > 0, so
        // startTimer(5, 11, 1, 1) runs; a stored 11 means no countdown, so plain flipping resumes
        // instead.
        if (mLastEndTime > 0 && coundownTime - mLastEndTime > 0) {
            LogUtils.d(TAG,"开始倒计时");
            startTimer((int) mLastEndTime, coundownTime, 1, 1);
        } else if (bulletinView != null && !isFirstResume) {
            LogUtils.d(TAG,"轮播");
            bulletinView.startFlipping();
        }
        // The first resume comes right after view creation, before any gift-wall data has arrived,
        // so flipping starts only from the second resume onward.
        isFirstResume = false;

        // Resume can arrive without an inflated view; everything below touches views, so it stops
        // here.
        if(rootView == null){
            return;
        }

        // Resets every entry to hidden before choosing one. A positive video-card count shows the
        // watch-video entry. A count of zero shows quick match to paying males, or first recharge
        // to non-paying users. A paying female with zero cards sees none of them.
        iv_quick_video_match.setVisibility(View.GONE);
        iv_quick_video_match.cancelAnimation();
        ll_watch_video.setVisibility(View.GONE);
        iv_first_recharge.setVisibility(View.GONE);
        iv_first_recharge.cancelAnimation();
        ll_watch_video.setVisibility(LoginUserService.getInstance().getLoginUerInfo().getVideoCard()>0?View.VISIBLE:View.GONE);

        if(LoginUserService.getInstance().getLoginUerInfo().getVideoCard()==0){
            if(LoginUserService.getInstance().isPayUser()){
                if(LoginUserService.getInstance().isMale()){
                    iv_quick_video_match.setVisibility(View.VISIBLE);
                    iv_quick_video_match.playAnimation();
                }
            }else{
                iv_first_recharge.setVisibility(View.VISIBLE);
                iv_first_recharge.playAnimation();
                iv_first_recharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterHelper.jumpRechargeGoldActivity(getContext(),this.getClass().getName());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
        // The result returns under OPERATE_REFRESH_USERINFO, which copies the card count and pay
        // flag into the login info and reruns the same visibility rules through refreshVideoUI.
        mPresenter.getUserInfo(OPERATE_REFRESH_USERINFO);
    }

    /**
     * Drives the lock-screen countdown, one tick per second, into tvTag. Any previous countdown is
     * disposed first. intervalRange emits start through start + count - 1, and the remaining time
     * shown is count minus the tick. Example: startTimer(1, 11, 1, 1) emits 1 to 11, showing 10
     * down to 00, then onComplete ends it.
     */
    private synchronized void startTimer(int start, int count, int initialDelay, int period) {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        // The disposable is captured both here and in onSubscribe, so mDisposable is set before
        // the first tick arrives; schedulers come from RxUtils and carry no lifecycle binding, so
        // the pause and destroy paths must dispose it themselves.
        Observable.intervalRange(start, count, initialDelay, period, TimeUnit.SECONDS).doOnSubscribe(disposable -> mDisposable = disposable)
                .compose(RxUtils.applyNoLifecycleSchedulers())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (tvTag != null) {
                            // Remaining seconds. This goes negative only when the countdown was
                            // resumed from a later start. Example: startTimer(5, 11, 1, 1) emits 5
                            // to 15, and at tick 12 the value is 11 - 12 = -1.
                            int time = (int) (count - aLong);

                            // An overrun ends the countdown early. It resets the label, moves the
                            // bulletin on only while resumed and the activity is alive, then runs
                            // coundTimeEnd for the shared cleanup.
                            if (time < 0) {
                                if (mDisposable != null && !mDisposable.isDisposed()) {
                                    mDisposable.dispose();
                                    mDisposable = null;
                                }
                                /*开始轮播*/
                                if (bulletinView != null && isResume && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                                    tvTag.setText("(锁屏中10s)");
                                    bulletinView.showNext();
                                    bulletinView.startFlipping();
                                }
                                coundTimeEnd();
                                return;
                            }
                            // Pads single digits to two, so tick 8 of 11 reads as 03 seconds left,
                            // not 3.
                            if (time < 10)
                                tvTag.setText("锁屏中(" + "0" + time + "S)");
                            else
                                tvTag.setText("锁屏中(" + time + "S)");

                            // Recorded every tick so onPause leaves behind the point at which
                            // onResume should restart.
                            mLastEndTime = aLong;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Normal end after the last emitted tick; shares cleanup with the
                        // early-overrun path.
                        coundTimeEnd();
                    }
                });


    }

    /**
     * Shared end of a countdown: disposes the stream, advances and restarts the bulletin when the
     * screen is resumed and its activity alive, and clears mLastEndTime so the next resume does
     * not restart a finished countdown.
     */
    private void coundTimeEnd() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        if (bulletinView != null && isResume && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            bulletinView.showNext();
            bulletinView.startFlipping();
        }
        mLastEndTime = 0;
    }

    /**
     * Same visibility rules as in onResume, used after fresh user info arrives so the entries
     * follow the updated card count and pay flag without waiting for another resume.
     */
    private void refreshVideoUI() {
        iv_quick_video_match.setVisibility(View.GONE);
        iv_quick_video_match.cancelAnimation();
        ll_watch_video.setVisibility(View.GONE);
        iv_first_recharge.setVisibility(View.GONE);
        iv_first_recharge.cancelAnimation();
        ll_watch_video.setVisibility(LoginUserService.getInstance().getLoginUerInfo().getVideoCard()>0?View.VISIBLE:View.GONE);

        if(LoginUserService.getInstance().getLoginUerInfo().getVideoCard()==0){
            if(LoginUserService.getInstance().isPayUser()){
                if(LoginUserService.getInstance().isMale()){
                    iv_quick_video_match.setVisibility(View.VISIBLE);
                    iv_quick_video_match.playAnimation();
                }
            }else{
                iv_first_recharge.setVisibility(View.VISIBLE);
                iv_first_recharge.playAnimation();
                iv_first_recharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterHelper.jumpRechargeGoldActivity(getContext(),this.getClass().getName());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerIndexComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_index, container, false);

        mTvNewUser = rootView.findViewById(R.id.tv_tips);
        bulletinView = rootView.findViewById(R.id.bulletinview);
        mIndexTab = rootView.findViewById(R.id.indexTab);
        mIvFilter = rootView.findViewById(R.id.ivFilter);
        mIvFilter.setVisibility(View.GONE);
        mIvEdit = rootView.findViewById(R.id.ivGreetingEdit);

        mIndexPager = rootView.findViewById(R.id.indexPager);
        mIvGift = rootView.findViewById(R.id.ivGoldGif);
        ivRecharge = rootView.findViewById(R.id.iv_recharge);

        tvNewcomerTask = rootView.findViewById(R.id.tvNewcomerTask);
        iv_first_recharge = rootView.findViewById(R.id.iv_first_recharge);


        relativeInvite = rootView.findViewById(R.id.relativeInvite);
        tvGold = rootView.findViewById(R.id.tvGold);

        ivAvatarLeft = rootView.findViewById(R.id.ivAvatarLeft);
        ivAvatarRight = rootView.findViewById(R.id.ivAvatarRight);
        ivClose = rootView.findViewById(R.id.ivClose);

        tvCountTime = rootView.findViewById(R.id.tvCountTime);

        vsTrendChatUp = rootView.findViewById(R.id.vs_trendChatUp);
        vsSearchFilter = rootView.findViewById(R.id.vs_search_filter); // 搜索条件

        ivMaleVideo = rootView.findViewById(R.id.iv_male_video);
        lottie_chat_card = rootView.findViewById(R.id.lottie_chat_card);
        // The video-card popup entry gets a click listener only for male users; for other users
        // the view has no listener set here.
        if (LoginUserService.getInstance().isMale()) {
            ivMaleVideo.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    Intent intent = new Intent();
                    intent.putExtra("url", ConfigConstants.Web.WEB_VIDEO_CARD);
                    intent.putExtra("btnBack", false);
                    intent.putExtra("btnClose", false);
                    intent.putExtra("closeOnClickOverlay", true);
                    intent.putExtra("height", 75);
                    intent.putExtra("isLoadFinishAlpha", true);

                    AnalyticsUtils.clickView(getContext(), "首页视频广告位");
                    RouterHelper.getSignTopWebPopFragmentActivity(BaseApplication.context, "/app/web_dialog", intent);
                }
            });
        }


        LoginUserService loginUserService = LoginUserService.getInstance();

        mIvEdit.setVisibility(loginUserService.isMale() ? View.GONE : View.VISIBLE);
        // The key carries the user id, so each account on the device has its own once-per-day
        // record.
        long saveTime = SPHelper.getLongSF(requireContext(), SP_NEW_USER_TIPS + LoginUserService.getInstance().getId());
        if (!DataTimeUtils.isSameDay(saveTime, System.currentTimeMillis(), TimeZone.getDefault())) {// 今天还没展示过
            if (!LoginUserService.getInstance().isMale()) {
                SPHelper.setLongSF(requireContext(), SP_NEW_USER_TIPS + LoginUserService.getInstance().getId(), System.currentTimeMillis());
                mTvNewUser.setVisibility(View.VISIBLE);
                // The tip hides itself after three seconds; the time is saved before showing, so
                // reopening the screen the same day keeps it hidden.
                mTvNewUser.postDelayed(() -> mTvNewUser.setVisibility(View.GONE), 3000);
            }
        }
        mIvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.jumpEditGreetingActivity(getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        iv_quick_video_match =  rootView.findViewById(R.id.iv_quick_video_match);
        iv_quick_video_match.setOnClickListener(view -> {
            if (ProviderHelper.getLiveRoomProvider(getContext()).isBusyLine()) {
                Toaster.show(com.mirovia.chat.expose.R.string.error_live_room_busy_line);
            } else {
                RouterHelper.jumpVideoMatchActivity(getActivity(), 0, "");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });


        ll_watch_video =  rootView.findViewById(R.id.ll_watch_video);
        ivFreeVideo =  rootView.findViewById(R.id.iv_free_video);

        ll_watch_video.setOnClickListener(view -> {
            RouterHelper.jumpVideoMatchActivity(getActivity(), 0, "");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });


        // Both branches start the free-video animation; only the container's visibility depends on
        // having at least one video card.
        if (loginUserService.getLoginUerInfo().getVideoCard() > 0) {
            ll_watch_video.setVisibility(View.VISIBLE);
            ivFreeVideo.playAnimation();
        } else {
            ll_watch_video.setVisibility(View.GONE);
            ivFreeVideo.playAnimation();
        }
        if(loginUserService.getLoginUerInfo().getVideoCard()==0){
            if(loginUserService.isPayUser()){
                if(loginUserService.isMale()){
                    iv_quick_video_match.setVisibility(View.VISIBLE);
                    iv_quick_video_match.playAnimation();
                }
            }else{
                iv_first_recharge.setVisibility(View.VISIBLE);
                iv_first_recharge.playAnimation();
                iv_first_recharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterHelper.jumpRechargeGoldActivity(getContext(),this.getClass().getName());
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }


        // Review mode defaults to true when the flag was never stored, so the gift wall is fetched
        // only after the flag is stored as false; refreshEvent applies the same check when the
        // flag changes.
        if(!SPUtils.getInstance().getBoolean("key_is_review", true)) {
            mPresenter.getGiftWall(OPERATE_GIFT_WALL);
        }

        return rootView;
    }

    /**
     * Fills the bulletin with gift-wall entries and hooks its in-animation so each item starting
     * to enter decides whether a countdown runs. The listener is attached only when the bulletin
     * already has an in-animation.
     */
    private void initBulletinViewData(ArrayList<GiftWallBean> giftWallBeans) {

        if (giftWallBeans != null && giftWallBeans.size() > 0) {
            bulletinView.setVisibility(View.VISIBLE);
        }
        bulletinView.removeAllViews();
        if (bulletinView.getInAnimation() != null) {
            // Fires at the start of each item's entry, before the item settles, so flipping can be
            // stopped before the next automatic advance.
            bulletinView.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Requests a fresh gift wall when the displayed index equals the list size;
                    // the result comes back through operateSuccess and rebuilds the bulletin.
                    int index = bulletinView.getDisplayedChild();
                    if (index == giftWallBeans.size()) {
                        mPresenter.getGiftWall(OPERATE_GIFT_WALL);
                    }

                    // Lock-screen items halt automatic flipping and run an 11-second countdown in
                    // their own tag label. Other items set mLastEndTime to coundownTime, which
                    // onResume reads as no countdown pending.
                    if (giftWallBeans.get(index).isLockScreen()) {
                        if (mBulletinviewAdapter != null && bulletinView != null && bulletinView.getChildAt(index) != null)
                            tvTag = bulletinView.getChildAt(index).findViewById(R.id.tv_tag);
                        bulletinView.stopFlipping();
                        startTimer(1, coundownTime, 1, 1);
                    } else {
                        mLastEndTime = coundownTime;
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        bulletinView.setOnBulletinItemClickListener(new BulletinView.OnBulletinItemClickListener() {

            @Override
            public void onBulletinItemClick(int position) {
                Intent intent = new Intent();
                intent.putExtra("url", ConfigConstants.Web.WEB_WALL_PAPER);
                intent.putExtra("btnBack", false);
                intent.putExtra("btnClose", false);
                intent.putExtra("closeOnClickOverlay", true);
                intent.putExtra("height", 75);
                intent.putExtra("isLoadFinishAlpha", true);
                RouterHelper.getSignTopWebPopFragmentActivity(BaseApplication.context, "/app/web_dialog", intent);
            }
        });

        // A new adapter is built on each call; removeAllViews above clears the previous children
        // first.
        mBulletinviewAdapter = new BulletinViewAdapter(getContext(), giftWallBeans);

        bulletinView.setAdapter(mBulletinviewAdapter);
    }

    private boolean isResume = false;
    /**
     * Length of the lock-screen countdown in ticks; 11 ticks display 10 down to 00 seconds.
     */
    private int coundownTime = 11;
    private boolean isFirstResume = true;
    /**
     * Stops flipping and kills the countdown but keeps mLastEndTime, so onResume can restart the
     * countdown from the last tick.
     */
    @Override
    public void onPause() {
        super.onPause();
        isResume = false;
        if (bulletinView != null) {
            bulletinView.stopFlipping();
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    public void showVoiceMatch() {
        long lastSaveTime = SPHelper.getLongSF(getContext(), "invite_time");

        if (mPresenter != null) {
            if (!isSameDay(lastSaveTime)) {
                SPHelper.setLongSF(getContext(), "invite_time", System.currentTimeMillis());
            }
        }
    }

    /**
     * Shows a voice-match invitation that cannot be dismissed by tapping outside. Agreeing opens
     * voice match for this user; refusing reports through the presenter under
     * OPERATE_TYPE_REFUSE_VOICE. Both choices close the popup.
     */
    private void showInviteDialog(VoiceUser user) {
        if (user == null)
            return;

        mInvitePopup = new InvitePopup(requireActivity(), user);
        mInvitePopup.setOutSideDismiss(false);
        mInvitePopup.showPopupWindow();

        mInvitePopup.setOnInviteListener(new InvitePopup.OnInviteListener() {
            @Override
            public void onAgree() {
                RouterHelper.jumpVoiceMatchActivity(requireActivity(), user);
                mInvitePopup.dismiss();
            }

            @Override
            public void onRefuse() {
                if (mPresenter != null) {
                    mPresenter.refuseVoice(OPERATE_TYPE_REFUSE_VOICE);
                }
                mInvitePopup.dismiss();
            }
        });
    }

    //加入闲聊广场
    private void joinChatSquare(ArrayList<ChatGroupBaseBean> chatList) {
        // Joins the first group in the list, and the loading indicator stays up until one of the
        // callbacks hides it. Each callback switches to the UI thread before touching views or
        // navigating.
        showLoading();
        ProviderHelper.getIMProvider(getContext()).joinChatRoom(chatList.get(0).getGroupId(), chatList.get(0).getName(), chatList.get(0).getFaceUrl(), new IMCallBack() {
            @Override
            public void onSuccess() {
                getActivity().runOnUiThread(() -> {
                    hideLoading();
                    RouterHelper.jumpGroupChatActivity(getContext(), 0, chatList);
                });
            }

            @Override
            public void onError(int errorCode) {
                getActivity().runOnUiThread(() -> {
                    // Error 10038 gets its own message; every other code is shown after the
                    // generic join error text, for example that text followed by 6014.
                    if (errorCode == 10038) {
                        showMessage(getStringById(R.string.chat_room_hot));
                    } else {
                        showMessage(getStringById(R.string.error_join_chat_room) + errorCode);
                    }

                    hideLoading();
                });
            }
        });
    }

    private static String wrapperColor(String text, String color) {
        return "<font color=\"" + color + "\">" + text + "</font>";
    }


    /**
     * Binds the lazily inflated filter panel, loads the province and city data for the picker, and
     * preselects the radio buttons from the user's sex and the certification setting. It runs
     * once, guarded by searchFilterInflate in the filter click.
     */
    private void initFilterView(View inflate) {
        gender = LoginUserService.getInstance().getSex();
        isEnableCertification = CommonConfigService.isEnableCertification(getContext());


        mTvAge = inflate.findViewById(R.id.tv_age);
        mRsbAge = inflate.findViewById(R.id.sb_range_age);
        mTvConfirm = inflate.findViewById(R.id.tv_confirm);
        llSearchFilter = inflate.findViewById(R.id.llSearchFilter);
        rgGender = inflate.findViewById(R.id.rg_gender);
        RadioButton rbManId = inflate.findViewById(R.id.rb_gender_man);
        RadioButton rbLadyId = inflate.findViewById(R.id.rb_gender_lady);
        rgReal = inflate.findViewById(R.id.rg_real);
        RadioButton rbAuthId = inflate.findViewById(R.id.rb_real_auth);
        RadioButton rbAllId = inflate.findViewById(R.id.rb_real_all);

        etFilterId = inflate.findViewById(R.id.etFilterId);
        optionView = inflate.findViewById(R.id.optionCity);
        doSearch = inflate.findViewById(R.id.doSearch);
        // Default age range is 18 to 61; mTvConfirm reads the two thumbs' progress as whole ages.
        mRsbAge.setProgress(18.0f, 61.0f);
        initJsonData();

        // City selection is for VIP users only; a VIP level of 0 opens the upsell dialog instead
        // of the picker.
        optionView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (LoginUserService.getInstance().getIsVip() == 0) {
                    showVipDialog();
                } else
                    showPickerView();
            }
        });


        inflate.findViewById(R.id.viewOut).setOnClickListener(v -> {
            closeFilter();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A user whose sex is 1 starts with the lady button checked; any other value checks the
        // man button.
        if (gender == 1) {
            rbLadyId.setChecked(true);
        } else {
            rbManId.setChecked(true);
        }


        if (isEnableCertification == 1) {
            rbAuthId.setChecked(true);
        } else {
            rbAllId.setChecked(true);
        }

    }

    private void showVipDialog() {

        MessagePopup messagePopup = new MessagePopup(requireContext());
        messagePopup.getTitleView().setText(R.string.vip_open_tips);
        messagePopup.getMessageView().setText(R.string.vip_tips_content);
        messagePopup.getConfirmView().setText(R.string.open_vip_member);
        messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpWebActivity(requireContext(), ConfigConstants.Web.WEB_USER_VIP, "");
                messagePopup.dismiss();
            }
        });
        messagePopup.getCancelView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                messagePopup.dismiss();
            }
        });
        messagePopup.showPopupWindow();

    }

    /**
     * Plays the exit animation, hides the panel at once and hides the soft keyboard that the
     * user-id field may have opened.
     */
    private void closeFilter() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.exit_top);
        llSearchFilter.startAnimation(animation);
        llSearchFilter.setVisibility(View.GONE);
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(getContext().INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(etFilterId.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void showPickerView() {

        // Selection picks a city through both indexes: options1 chooses the province, option2
        // chooses the city inside it. This relies on options2Items being kept parallel to
        // options1Items by initJsonData.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getContext(), (options1, option2, options3, v) ->
        {
            mCity = options2Items.get(options1).get(option2);
            mProvince = options1Items.get(options1);
            optionView.getRightText().setText(options2Items.get(options1).get(option2));
        })
                .setTitleText(getStringById(R.string.index_city_selector))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setItemVisibleCount(18)
                .build();

        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /**
     * Parallel picker data: entry i of options2Items holds the city names of province i in
     * options1Items.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    /**
     * Reads province.json from assets and appends each province name and its city list. The lists
     * are appended rather than replaced, so a second call would duplicate every entry;
     * initFilterView runs only once, which prevents that.
     */
    private void initJsonData() {//解析数据

        String JsonData = new GetJsonDataUtil().getJson(getContext(), "province.json");//获取assets目录下的json文件数据

        ArrayList<AreaBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            options1Items.add(jsonBean.get(i).getName());//省份名字

            ArrayList<String> city_List_name = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> area_List_name = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                city_List_name.add(CityName);//添加城市

                //如果无地区数据，建议添加空字符串
                ArrayList<String> areaList = new ArrayList<>();//（第三极）

                // A city with no area data, or an empty area list, gets a single empty string in
                // place of areas.
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    areaList.add("");

                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        areaList.add(AreaName);
                    }
                }
                area_List_name.add(areaList);

            }


            options2Items.add(city_List_name);
        }


    }


    /**
     * Parses a JSON array text into area beans one element at a time. Any exception, such as
     * malformed text or an element that is not an object, stops the loop. The beans parsed before
     * it are still returned, so the result can be partial or empty but is never null.
     */
    public ArrayList<AreaBean> parseData(String result) {//Gson 解析
        ArrayList<AreaBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                AreaBean entity = gson.fromJson(data.optJSONObject(i).toString(), AreaBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void initFilterListener() {

        // Maps the checked button to the filter gender. The event posts the opposite value: 1
        // becomes 2, 2 becomes 1 and 0 stays 0. Example: choosing lady sets gender 1 and posts 2.
        rgGender.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_gender_man) {
                gender = 2;
            } else if (checkedId == R.id.rb_gender_lady) {
                gender = 1;
            } else {
                gender = 0;
            }
            EventBus.getDefault().post(Integer.valueOf(gender == 1 ? 2 : gender == 2 ? 1 : 0), "index_user_filter_sex");

            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });

        mRsbAge.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                mTvAge.setText(MessageFormat.format(getString(R.string.age_range), (int) leftValue, (int) rightValue));
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // Confirm applies the whole filter. It stores the typed id, which may be empty, reads the
        // ages, sends a recommendation query, and pushes the province, city and ages to the
        // current tab's fragment. An empty id makes operateSuccess ignore the query's result.
        mTvConfirm.setOnClickListener(v -> {
            String userId = etFilterId.getText().toString();
            searchUserId = userId;
            ageBegin = (int) mRsbAge.getLeftSeekBar().getProgress();
            ageEnd = (int) mRsbAge.getRightSeekBar().getProgress();
            if (mPresenter != null) {
                // Sends 2 when gender is 1 and 1 for any other value, so 0 from the radio group is
                // sent the same as 2.
                mPresenter.zipUserRecommend(false, 0, 1, 1, 10, "0", "0", "", gender == 1 ? 2 : 1,
                        userId, 0, "", "", "", "", ageBegin, ageEnd);
            }
            // Only the two known tab fragment types accept the city and age refresh; any other
            // fragment at the current tab is left as it is.
            if (mIndexTab != null && mViewPagerAdapter != null) {

                Fragment fragment = mViewPagerAdapter.getItem(mIndexTab.getCurrentTab());
                if (fragment instanceof IndexContentFragment) {
                    ((IndexContentFragment) fragment).refreshCityPosition(mProvince, mCity, ageBegin, ageEnd);
                } else if (fragment instanceof IndexUserNearFragment) {
                    ((IndexUserNearFragment) fragment).refreshCityPosition(mProvince, mCity, ageBegin, ageEnd);
                }
            }

            closeFilter();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Any checked id other than the certified button counts as not certified; the new value is
        // broadcast on the event bus.
        rgReal.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_real_auth) {
                isEnableCertification = 1;

            } else
                isEnableCertification = 0;
            EventBus.getDefault().post(Integer.valueOf(isEnableCertification), "index_user_filter_validate");

            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });

        // An empty id only records the click. A non-empty id runs a search with ages -1 and -1
        // instead of the slider range; its result opens the user's details in operateSuccess.
        doSearch.setOnClickListener(v -> {
            String userId = etFilterId.getText().toString();
            if (TextUtils.isEmpty(userId)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            searchUserId = userId;

            if (mPresenter != null)
                mPresenter.zipUserRecommend(false, 0, 1, 1, 10, "0", "0", "", gender == 1 ? 2 : 1, userId, 0,
                        "", "", "", "", -1, -1);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Handles only the keyboard's search action. It returns true to consume the action when a
        // search is sent, and false to let default handling run for other actions or an empty id.
        etFilterId.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String userId = etFilterId.getText().toString();
                if (TextUtils.isEmpty(userId)) {
                    return false;
                }
                searchUserId = userId;

                if (mPresenter != null)
                    mPresenter.zipUserRecommend(false, 0, 1, 1, 10, "0", "0", "", gender == 1 ? 2 : 1, userId
                            , 0, "", "", "", "", -1, -1);

                return true;
            }
            return false;
        });
    }

    /**
     * Both fine and coarse location are requested together when a mission or trend button asks for
     * location permission.
     */
    String[] locationPermissionStr = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Shown when the location request is denied, including when further asking is blocked. Confirm
     * opens this app's system details settings in a new task; cancel only shows a hint.
     */
    private void showPermissonDialog() {
        MessagePopup messagePopup = new MessagePopup(getContext());
        messagePopup.getTitleView().setText(R.string.permission_request);
        messagePopup.getMessageView().setText(R.string.location_system_setting);
        messagePopup.getConfirmView().setText(R.string.empower);
        messagePopup.getConfirmView().setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
            dimissLocationPerPop = true;
            messagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        messagePopup.getCancelView().setOnClickListener(v -> {
            showMessage(getString(R.string.tips_location));
            messagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        messagePopup.showPopupWindow();
    }

    private boolean dimissLocationPerPop = false;

    /**
     * Voice-match rules popup with a single confirm button. Confirm and any dismissal both store
     * the current user id under voice_popup_string; confirm also opens voice match.
     */
    public void showMessagePopup(String message) {
        MessagePopup messagePopup = new MessagePopup(getContext());
        messagePopup.getTitleView().setText(getStringById(R.string.voice_speed_rule));
        messagePopup.getTitleView().setPadding(0, 30, 0, 0);
        messagePopup.getMessageView().setText(message);
        messagePopup.getMessageView().setTextColor(getResources().getColor(R.color.color_999999));
        messagePopup.getMessageView().setGravity(Gravity.START);

        messagePopup.getCancelView().setVisibility(View.GONE);
        messagePopup.getConfirmView().setText(getStringById(R.string.voice_i_know));
        messagePopup.getConfirmView().setWidth(ArmsUtils.dip2px(getContext(), 180));
        messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                SPHelper.setStringSF(getContext(), "voice_popup_string", LoginUserService.getInstance().getId());
                RouterHelper.jumpVoiceMatchActivity(getContext());
                messagePopup.dismiss();
            }
        });
        messagePopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                SPHelper.setStringSF(getContext(), "voice_popup_string", LoginUserService.getInstance().getId());
            }
        });
        messagePopup.showPopupWindow();
    }

    /**
     * Resets the recharge invitation. It stores that the banner should stay hidden, clears the
     * gold amount and avatars shared through MyVariates, and stops both the Timer and any queued
     * tick messages.
     */
    @Subscriber(tag = "event_tag_close_popup")
    public void closePopup(boolean close) {
        if (close) {
            SPHelper.setBooleanSF(getContext(), "is_show_gold", false);
            if(relativeInvite.getVisibility() == View.VISIBLE){
                relativeInvite.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
            }
            MyVariates.mGoldNumber = 0;
            MyVariates.mFromUserAvatar = "";
            MyVariates.mToUserAvatar = "";
            if (mTimer != null){
                mTimer.cancel();
                mTimer = null;
            }
            if (timeHandler != null){
                timeHandler.removeMessages(1);
            }
        }
    }

    /**
     * The argument is ignored; the event only triggers a dating-list fetch, handled under
     * DATE_LIST in operateSuccess.
     */
    @Subscriber(tag = "event_show_match_diaLog")
    public void showMatchDialog(String show) {

        if (mPresenter != null) {
            mPresenter.getDatingList(DATE_LIST,1);
        }
    }

    @Subscriber(tag = "event_bus_refresh_quest")
    public void refreshQuest(boolean refreshIndex) {
        // Skips when the host is gone or finishing, or when no presenter is injected yet.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || mPresenter == null )
            return;
        mPresenter.missionInfo();
    }

    /**
     * Stores the hint for later calls such as setShowNewMsg, then shows the mission bar only when
     * the hint has a message and the bar was not closed earlier today. Otherwise it hides the bar
     * if it has been inflated.
     */
    @Subscriber(tag = "show_index_popup")
    public void showIndexPopup(UserMissionHint missionHint) {
        this.missionHint = missionHint;
        if (missionHint != null && !TextUtils.isEmpty(missionHint.msg)) {
            long lastUpdateTime = SPHelper.getLongSF(getContext(),"showMissionPOPTIME");
            // The day is compared in the device's default time zone. The time is written only when
            // the user taps close, so simply showing the bar does not count toward the daily
            // limit.
            if(!DataTimeUtils.isSameDay(lastUpdateTime,System.currentTimeMillis(),TimeZone.getDefault())) {
                showMissionPopup(missionHint);
            } else {
                if(null != llTrendChatUp)
                    llTrendChatUp.setVisibility(View.GONE);
            }
        } else {
            if(null != llTrendChatUp)
                llTrendChatUp.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the mission variant of the shared prompt bar: avatar and chat-up label hidden, button
     * text and HTML message from the hint. It replaces any listeners the trend variant set on the
     * same views.
     */
    public void showMissionPopup(UserMissionHint missionHint) {
        // Inflates the stub on first use; the view fields it sets are null until then.
        initTrendChatUp();
        if (llTrendChatUp.getVisibility() == View.GONE)
            llTrendChatUp.setVisibility(View.VISIBLE);

        ivAvatar.setVisibility(View.GONE);
        tvChatUp.setVisibility(View.GONE);
        btGoTo.setText(missionHint.btn_msg);
        Spanned msgSpan = Html.fromHtml(missionHint.msg);
        tvUserName.setText(msgSpan);

        // Closing stores the current time, so showIndexPopup and setShowNewMsg keep the bar hidden
        // for the rest of that day.
        ivBottomClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                SPHelper.setLongSF(getContext(),"showMissionPOPTIME",System.currentTimeMillis());
                if (trendChatUpInflate != null)
                    llTrendChatUp.setVisibility(View.GONE);
            }
        });

        btGoTo.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (trendChatUpInflate != null) {
                    llTrendChatUp.setVisibility(View.GONE);
                }
                // The url value locationPermission is treated as a command to request location;
                // any other url goes to the native router tagged index_pop.
                if (missionHint != null && !TextUtils.isEmpty(missionHint.url) && missionHint.url.equals("locationPermission")) {
                    PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            locationPermission();
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            showPermissonDialog();
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            showPermissonDialog();
                        }
                    }, new RxPermissions(getActivity()), RxErrorHandler
                            .builder()
                            .with(getActivity())
                            .responseErrorListener(new ResponseErrorListenerImpl())
                            .build(), locationPermissionStr);
                } else {
                    RouteUtils.jumpToNativeActivity(getContext(), missionHint.url, "", "index_pop");
                }
            }
        });
    }

    /**
     * Called once location permission is granted. It requests the location red pack unless the
     * stored flag for it is already true; the flag defaults to false.
     */
    public void locationPermission() {
        if (!SPUtils.getInstance().getBoolean("key_location_red_pack", false)) {
            mPresenter.locationRedPack(OPERATE_HAS_LOCATION_PERMISSION);
        }
    }

    /**
     * Inflates the prompt-bar stub only once, because a ViewStub can be inflated a single time;
     * later calls reuse the stored views.
     */
    private void initTrendChatUp() {
        if (trendChatUpInflate == null) {
            trendChatUpInflate = vsTrendChatUp.inflate();
            llTrendChatUp = trendChatUpInflate.findViewById(R.id.llTrendChatUp);
            ivAvatar = trendChatUpInflate.findViewById(R.id.ivAvatar);
            tvChatUp = trendChatUpInflate.findViewById(R.id.tvChatUp);
            tvUserName = trendChatUpInflate.findViewById(R.id.tvUserName);
            btGoTo = trendChatUpInflate.findViewById(R.id.btGoTo);
            ivBottomClose = trendChatUpInflate.findViewById(R.id.ivBottomClose);
        }
    }

    @Subscriber(tag = "show_index_accord_popup")
    public void showTrendPopup(List<String> uid) {
        // Expects at least three entries: user id, avatar url and display name. Returns without
        // showing anything when the list is null or any of the three is empty.
        if (uid == null || TextUtils.isEmpty(uid.get(0)) || TextUtils.isEmpty(uid.get(1)) || TextUtils.isEmpty(uid.get(2))) {
            return;
        }
        initTrendChatUp();
        if (llTrendChatUp.getVisibility() == View.GONE)
            llTrendChatUp.setVisibility(View.VISIBLE);

        ivAvatar.setVisibility(View.VISIBLE);
        tvChatUp.setVisibility(View.VISIBLE);
        btGoTo.setText(getStringById(R.string.go_to_see));
        ivAvatar.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpUserDetailsActivity(getContext(), uid.get(0), uid.get(1), "", "indexAccordPop");

            }
        });
        GlideUtil.loadRoundImage(ImageFormat.formatThumbWebp(uid.get(1)), ivAvatar, ArmsUtils.dip2px(getContext(), 19));
        tvUserName.setText(uid.get(2));
        ivBottomClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (trendChatUpInflate != null)
                    llTrendChatUp.setVisibility(View.GONE);
            }
        });

        // Goes by the stored missionHint field, not by uid: a pending location hint from
        // showIndexPopup turns this button into the location request, otherwise it opens a private
        // chat with the user.
        btGoTo.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (trendChatUpInflate != null) {
                    llTrendChatUp.setVisibility(View.GONE);
                }
                if (missionHint != null && !TextUtils.isEmpty(missionHint.url) && missionHint.url.equals("locationPermission")) {
                    PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            locationPermission();
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            showPermissonDialog();
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            showPermissonDialog();
                        }
                    }, new RxPermissions(getActivity()), RxErrorHandler
                            .builder()
                            .with(getActivity())
                            .responseErrorListener(new ResponseErrorListenerImpl())
                            .build(), locationPermissionStr);
                } else {
                    RouterHelper.jumpC2CChatActivity(getContext(), uid.get(0), uid.get(2), uid.get(1), "indexAccordPop");
                }
            }
        });
    }

    /**
     * Forwards to the fragment at the current tab, only for the two tab types that support
     * scrolling to the top.
     */
    public void scrollToTop() {
        if (mViewPagerAdapter != null && mIndexTab != null) {
            Fragment fragment = mViewPagerAdapter.getItem(mIndexTab.getCurrentTab());
            if (fragment instanceof IndexContentFragment) {
                ((IndexContentFragment) fragment).scrollToTop();
            } else if (fragment instanceof IndexUserNearFragment) {
                ((IndexUserNearFragment) fragment).scrollToTop();
            }
        }
    }

    /**
     * Wires the listeners that need no server data: filter panel toggle, invite banner, close
     * button, gift icon, newcomer task entry and the pager's page-change handling.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        // Opening the filter clears any earlier searched id, so search results are acted on only
        // after a new id is entered.
        mIvFilter.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(searchUserId)) {
                searchUserId = null;
            }
            // The filter panel is inflated on first open only. Its views are looked up from the
            // root view, and then initFilterView and initFilterListener run exactly once.
            if (searchFilterInflate == null) {
                searchFilterInflate = vsSearchFilter.inflate();
                initFilterView(rootView);
                initFilterListener();
            }
            if (llSearchFilter.getVisibility() == View.GONE) {
                // The city option is made invisible on the first tab, keeping its space, and
                // visible on the others.
                if (mIndexTab.getCurrentTab() == 0) {
                    optionView.setVisibility(View.INVISIBLE);
                } else if (mIndexTab != null && optionView != null) {
                    optionView.setVisibility(View.VISIBLE);
                }
                llSearchFilter.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.enter_top);
                llSearchFilter.startAnimation(animation);
            } else {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.exit_top);
                llSearchFilter.startAnimation(animation);
                llSearchFilter.setVisibility(View.GONE);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        relativeInvite.setOnClickListener(v -> {
            RouterHelper.jumpRechargeGoldActivity(getContext(), "index_pop");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Same reset as closePopup, except the MyVariates values are left in place.
        ivClose.setOnClickListener(v -> {
            SPHelper.setBooleanSF(getContext(), "is_show_gold",false);
            if(relativeInvite.getVisibility() == View.VISIBLE){
                relativeInvite.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
            }
            if (mTimer != null){
                mTimer.cancel();
                mTimer = null;
            }
            if (timeHandler != null){
                timeHandler.removeMessages(1);
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        mIvGift.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpRechargeGoldActivity(getContext(), "index_icon");
            }
        });

        // The red dot on the first tab appears only for male users when the config flag is set;
        // onPageSelected clears it.
        if (ConfigService.isShowVideoDatingRedDot(getContext()) && LoginUserService.getInstance().isMale()) {
            mIndexTab.showRedDotView(0, true);
        }

        if (CommonConfigService.getShowTaskGoldIcon(getContext()) == 1) {
            tvNewcomerTask.setVisibility(View.VISIBLE);
            tvNewcomerTask.setText(CommonConfigService.getShowTaskGold(getContext()));
        } else {
            tvNewcomerTask.setVisibility(View.GONE);
        }

        tvNewcomerTask.setOnClickListener(v -> {
            if (mPresenter != null) {
                mPresenter.taskDetail(OPERATE_NEWCOMER_TASK_DETAIL);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


        mIndexPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Visiting the first tab logs the view and clears the red dot: it hides the config
                // flag and the tab dot, and posts hide_index_red_dot for other listeners.
                if (position == 0) {
                    AnalyticsUtils.indexShowDating(getContext());
                    if (ConfigService.isShowVideoDatingRedDot(getContext())) {
                        ConfigService.hideVideoDatingRedDot(getContext());
                        mIndexTab.showRedDotView(0, false);
                        EventBus.getDefault().post(false, "hide_index_red_dot");
                    }
                }

                // Non-male users return here on the first tab, so its near-user list gets no
                // refresh event; every other tab whose router is /home/user_near does.
                if (!LoginUserService.getInstance().isMale() && position == 0) {
                    return;
                }
                String router = mViewPagerAdapter.getFragmentRouter(position);
                if (!TextUtils.isEmpty(router) && router.equals("/home/user_near")) {
                    // 通知附近界面刷新的
                    EventBus.getDefault().post(new Byte[1], "INDEX_NEAR_SHOW_REFRESH");


                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Rebuilds the tab pager from the user's sex. Non-male users get three tabs: near, content,
     * then near again. Male users get two: near and content. It then picks the starting page from
     * config, channel metadata and the app-open count.
     */
    public void refreshIndexTab() {
        List<String> routerList = new ArrayList<>();
        final String[] tabNameSexWomen;
        if (!LoginUserService.getInstance().isMale()) {
            routerList.add(0, "/home/user_near");
            routerList.add("/home/content");
            routerList.add("/home/user_near");

            tabNameSexWomen = new String[]{getStringById(R.string.tab_new_user), getStringById(R.string.tab_online), getStringById(R.string.tab_near_user)};
        } else {
            String online = getStringById(R.string.tab_online);
            tabNameSexWomen = CommonConfigService.onSH(requireContext()) ? new String[]{getStringById(R.string.tab_near_user), online} : new String[]{getStringById(R.string.tab_near_user), online};
            routerList.add("/home/user_near");
            routerList.add("/home/content");
        }

        // Each new tab fragment gets a type argument. For a user of sex 2, the near fragment gets
        // type 2 at position 0 and 1 elsewhere, and the content fragment gets 5. Every other user
        // gets type 1 for both.
        mViewPagerAdapter = new RouteFragmentStatePagerAdapter(getChildFragmentManager(), routerList) {
            @Override
            public Bundle onNewFragment(int position, String router) {
                if (TextUtils.equals(router, "/home/user_near")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", LoginUserService.getInstance().getSex() == 2 ? (position == 0 ? 2 : 1) : 1);
                    return bundle;
                } else if (TextUtils.equals(router, "/home/content")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", LoginUserService.getInstance().getSex() == 2 ? 5 : 1);
                    return bundle;
                }
                return null;
            }
        };
        // Keeps up to three pages on each side alive, so switching tabs does not recreate their
        // fragments.
        mIndexPager.setOffscreenPageLimit(3);
        mIndexPager.setAdapter(mViewPagerAdapter);
        mIndexTab.setViewPager(mIndexPager, tabNameSexWomen);

        // A config value of 2 is not used as is: it becomes page 1 when the channel metadata
        // matches one of three names, and page 2 otherwise. Any other value is used directly as
        // the page index.
        int tabLayoutChecked = CommonConfigService.getHomePagerSelect(getContext());
        if (tabLayoutChecked == 2) {
            mIndexPager.setCurrentItem(TextUtils.equals(SDKDeviceUtils.getAppMetaData(getContext(), "UMENG_CHANNEL"), "vivo")
                    || TextUtils.equals(SDKDeviceUtils.getAppMetaData(getContext(), "UMENG_CHANNEL"), "tencent01")
                    || TextUtils.equals(SDKDeviceUtils.getAppMetaData(getContext(), "UMENG_CHANNEL"), "tencent") ? 1 : 2);
        } else {
            mIndexPager.setCurrentItem(tabLayoutChecked);
        }
        // Male users are sent to the first page when the app-open count exactly equals the
        // configured value, which overrides the choice above on that launch only.
        int openAppNum = CommonConfigService.getOpenAppNumber(getContext());
        // 男性且打开次数达到配置值时切到第一页
        if (LoginUserService.getInstance().isMale() && openAppNum == CommonConfigService.getIndexUserToNum(getContext())) {
            mIndexPager.setCurrentItem(0);
        }
    }

    /**
     * Shows the first-recharge banner only for male users with a non-null banner. Type 1 opens a
     * native route with the banner's params; any other type opens its action as a web page.
     */
    private void showFirstBanner(IndexBanner.FirstBanner firstBanner){
        if(firstBanner!=null){
            if(LoginUserService.getInstance().isMale()){
                ivRecharge.setVisibility(View.VISIBLE);
               GlideUtil.load(ivRecharge,firstBanner.getImg());
                ivRecharge.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        if(TextUtils.equals(firstBanner.getType(),"1")){
                            RouteUtils.jumpToNativeActivity(requireContext(), firstBanner.getAction(), firstBanner.getParams(), "");
                        }else{
                            RouterHelper.jumpWebActivity(requireActivity(), firstBanner.getAction(), "");
                        }
                    }
                });
            }else{
                ivRecharge.setVisibility(View.GONE);
            }
        }else{
            ivRecharge.setVisibility(View.GONE);
        }
    }

    /**
     * Updates the newcomer task entry only while the task icon is enabled in config; status 1
     * shows it with the configured gold text and any other status hides it.
     */
    @Subscriber(tag = "newcomer_task")
    public void receiveNewcomerTaskStatusEvent(int status) {
        if (tvNewcomerTask != null && CommonConfigService.getShowTaskGoldIcon(getContext()) == 1) {
            if (status == 1) {
                tvNewcomerTask.setVisibility(View.VISIBLE);
                tvNewcomerTask.setText(CommonConfigService.getShowTaskGold(getContext()));
            } else {
                tvNewcomerTask.setVisibility(View.GONE);
            }
        }
    }

    @Subscriber(tag = "finish_register")
    public void showInviteDialog(Object obj) {
    }

    /*心跳内容*/
    @Subscriber(tag = "event_toutiao_heartbeat")
    public void heartbeat(String json) {
        // Payload path: a JSON object whose heartbeatVO field is Base64 text of gzip-compressed
        // JSON, decoded into a HeadBeat. Any failure along the way, including invalid Base64,
        // leaves data null and the method returns.
        HeadBeat data = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String heartbeatVO = jsonObject.optString("heartbeatVO");
            String uncompress = uncompress(heartbeatVO);
            data = new Gson().fromJson(uncompress, HeadBeat.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (data == null) return;

        // Each list that is present and non-empty stores the id or md5 of its last element as the
        // newest seen. Headlines are queued before event_headlines is posted; the three animation
        // lists go to the shared SVGA queue.
        if (data.getHeadlines() != null && data.getHeadlines().size() > 0) {
            int size = data.getHeadlines().size();
            CommonConfigService.saveHeadLineNewestId(requireContext().getApplicationContext(), data.getHeadlines().get(size - 1).getMd5());
            saveHeadlines(data);
            EventBus.getDefault().post("", "event_headlines");
        }

        if (data.getActivity() != null && data.getActivity().size() > 0) {
            int size = data.getActivity().size();
            CommonConfigService.saveHeadLineActivityMd5(requireContext().getApplicationContext(), data.getActivity().get(size - 1).getMd5());
        }

        if (data.getFireworkBayWindows() != null && data.getFireworkBayWindows().size() > 0) {
            int size = data.getFireworkBayWindows().size();
            CommonConfigService.saveFireworkId(requireContext().getApplicationContext(), data.getFireworkBayWindows().get(size - 1).getFireworkId());
            SVGAWorldHelper.getInstance().addWordSVGAList(data.getFireworkBayWindows());
        }

        if (data.getBlackBoxList() != null && data.getBlackBoxList().size() > 0) {
            int size = data.getBlackBoxList().size();
            CommonConfigService.saveBlackBoxId(requireContext().getApplicationContext(), data.getBlackBoxList().get(size - 1).getFireworkId());
            SVGAWorldHelper.getInstance().addWordSVGAList(data.getBlackBoxList());
        }

        if (data.getConfessionList() != null && data.getConfessionList().size() > 0) {
            int size = data.getConfessionList().size();
            CommonConfigService.saveConfessionId(requireContext().getApplicationContext(), data.getConfessionList().get(size - 1).getFireworkId());
            SVGAWorldHelper.getInstance().addWordSVGAList(data.getConfessionList());
        }

    }


    /**
     * Turns each headline into an SVGA entry with four placeholders, keyed as shown, in order: the
     * count text prefixed with x, the gift image, the avatar image and the display text. Example:
     * num 3 fills the count placeholder with x3. Each entry is queued in the shared headlines
     * helper.
     */
    private void saveHeadlines(HeadBeat data) {
        for (HeadLineBean bean : data.getHeadlines()) {
            SVGAHeadlines svgaHeadlines = new SVGAHeadlines();
            svgaHeadlines.setSvgaUrl(bean.getSvgUrl());
            List<SVGAHeadlines.Params> list = new ArrayList<>();

            SVGAHeadlines.Params liwusl = new SVGAHeadlines.Params();
            liwusl.setKey("liwusul");
            liwusl.setType("text");
            liwusl.setBold(false);
            liwusl.setFontColor("#ffffff");
            liwusl.setFontSize(QMUIDisplayHelper.sp2px(requireContext(), 12));
            liwusl.setContent("x" + bean.getNum());

            SVGAHeadlines.Params liwuyt = new SVGAHeadlines.Params();
            liwuyt.setKey("liwu");
            liwuyt.setType("image");
            liwuyt.setContent(bean.getImg());

            SVGAHeadlines.Params tx = new SVGAHeadlines.Params();
            tx.setKey("tx");
            tx.setType("image");
            tx.setContent(bean.getAvatar());

            SVGAHeadlines.Params wz = new SVGAHeadlines.Params();
            wz.setKey("wz");
            wz.setType("text");
            wz.setBold(false);
            wz.setFontColor("#ffffff");
            wz.setFontSize(QMUIDisplayHelper.sp2px(requireContext(), 12));
            wz.setContent(bean.getShowText());

            list.add(liwusl);
            list.add(liwuyt);
            list.add(tx);
            list.add(wz);
            svgaHeadlines.setParams(list);
            svgaHeadlines.setLink(bean.getLink());
            svgaHeadlines.setJumpType(bean.getJumpType());
            svgaHeadlines.setJumpParam(bean.getJumpParam());
            svgaHeadlines.setActionCode(bean.getActionCode());
            HeadlinesHelper.getInstance().addData(svgaHeadlines);
        }
    }

    /**
     * Decodes Base64 and then gunzips, reading 1024 bytes at a time. Returns null for null input
     * or when gzip reading fails. Invalid Base64 throws instead; heartbeat catches it.
     */
    private String uncompress(String str) {
        if (str == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPInputStream ginzip = null;
        ByteArrayInputStream in = null;
        String decompressed = null;
        try {
            byte[] data = Base64.decode(str.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            in = new ByteArrayInputStream(data);
            ginzip = new GZIPInputStream(in);
            byte[] buffer = new byte[1024];
            int offset = -1;
            while ((offset = ginzip.read(buffer)) != -1) {
                out.write(buffer, 0, offset);
            }
            // Converts the bytes with the platform default charset.
            decompressed = out.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (ginzip != null) {
                try {
                    ginzip.close();
                } catch (IOException e) {
                }
            }
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
            try {
                out.close();
            } catch (IOException e) {
            }
        }
        return decompressed;
    }

    /**
     * When the tab becomes visible, the heartbeat counter is reset and the first-load requests are
     * posted to the UI queue; the invite request uses operate code 99, which operateSuccess
     * handles. When hidden, only mission info is refreshed. The banner is requested on both paths
     * for non-paying users.
     */
    @Override
    public void onLazyLoadData(boolean visible) {
        super.onLazyLoadData(visible);
        if (visible) {
            SPHelper.setIntergerSF(requireContext(), SP_HEARTBEAT_NUM + LoginUserService.getInstance().getId(), 0);
            mTvNewUser.post(() -> {
                if (mPresenter != null) {
                    mPresenter.invitePopup(99);
                    mPresenter.homeTab(OPERATE_CHECK_TOP, 1);
                    mPresenter.interval(0, true);
                    mPresenter.missionInfo();
                }
            });
        } else {
            if (mPresenter != null) {
                mPresenter.missionInfo();
            }
        }

        if(mPresenter!=null){
            if(!LoginUserService.getInstance().isPayUser()){
                mPresenter.getBanner(OPERATE_FIRST_BANNER);
            }
        }
    }


    /**
     * Going to background cancels the heartbeat and stores the time, so sendBeartBeat can measure
     * how long the app was away.
     */
    @Subscriber(tag = "switch_background")
    public void cancelHeartBeat(int close) {
        LogUtils.d(TAG,"取消心跳");
        if (mPresenter != null) {
            mPresenter.cancelHeartBeat(true);
            SPHelper.setLongSF(requireContext(), SP_HEARTBEAT_TIME + LoginUserService.getInstance().getId(), System.currentTimeMillis());
        }
    }

    @Subscriber(tag = "switch_foreground")
    public void sendBeartBeat(int close) {
        if (mPresenter != null) {
            // Time away in milliseconds since cancelHeartBeat stored its timestamp; when nothing
            // was stored, the difference is measured from the value SPHelper returns for a missing
            // key.
            long tiem = SPHelper.getLongSF(requireContext(), SP_HEARTBEAT_TIME + LoginUserService.getInstance().getId());
            long should = System.currentTimeMillis() - tiem;
            long heartbeat = SPHelper.getLongSF(requireContext(), SP_HEARTBEAT_JIANGE + LoginUserService.getInstance().getId());
            LogUtils.d("aabbccddd", "2");
            // With close 0, the first interval argument is 30 minus the stored interval in whole
            // seconds, and the flag is true after ten minutes or more away. Example: 12000 ms
            // stored gives 30 - 12 = 18; 700000 ms away gives true. Any other close value cancels
            // the heartbeat.
            if (close == 0) {
                LogUtils.d("aabbccddd", "222:" + (heartbeat / 1000));
                mPresenter.interval((int) (30 - heartbeat / 1000), should >= 10 * 60 * 1000);
            } else {
                mPresenter.cancelHeartBeat(false);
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

    /**
     * Rejects a null message before it reaches the base class.
     */
    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    /**
     * Joins the given chat room and opens the group chat on success; error 10038 has its own
     * message, other codes are appended to the generic error text.
     */
    public void joinChatRoom(String id, String name, String faceUrl) {
        showLoading();
        ProviderHelper.getIMProvider(getContext()).joinChatRoom(id, faceUrl, name, new IMCallBack() {
            @Override
            public void onSuccess() {
                hideLoading();
                RouterHelper.jumpGroupChatActivity(getContext(), id, name, faceUrl, false);
            }

            @Override
            public void onError(int errorCode) {
                if (errorCode == 10038) {
                    showMessage(getStringById(R.string.chat_room_hot));
                } else {
                    showMessage(getStringById(R.string.error_join_chat_room) + errorCode);
                }
                hideLoading();
            }
        });
    }

    /**
     * Single result sink for presenter requests, chosen by operate code. The cases below update
     * the bulletin, search, invite banner, heart settings, tasks, dating popup and user info.
     */
    @Override
    public void operateSuccess(int operateType, Object data) {

        if (OPERATE_GIFT_WALL == operateType) {
            initBulletinViewData((ArrayList<GiftWallBean>) data);
        } else if (operateType == 1) {
            // Results of a filter-only confirm arrive with an empty id and are dropped here, so
            // only id searches lead to a details page.
            if (TextUtils.isEmpty(searchUserId)) {
                return;
            }
            ArrayList<IndexContentBean> searchResults = (ArrayList<IndexContentBean>) data;

            if (searchResults == null || searchResults.size() <= 0 || searchResults.get(0).userInfoBean == null) {
                showMessage(getStringById(R.string.error_search_user_null));
                return;
            }

            UserInfoBean item = searchResults.get(0).userInfoBean;
            RouterHelper.jumpUserDetailsActivity(getContext(), item.getU_id(),
                    item.getAvatar(), "", "indexSearch");
        } else if (operateType == OPERATE_TYPE_GET_VOICE_USER) {
            // A voice user with status 0 gets no invitation; any other status opens it.
            if (data instanceof VoiceUser) {
                VoiceUser user = (VoiceUser) data;
                if (user.getStatus() != 0)
                    showInviteDialog(user);
            }
        } else if (operateType == OPERATE_FIRST_BANNER){
            // 不处理
        } else if (operateType == 99) {
            Timber.d("=====================//返回的弹窗数据");
            // Null data hides the invite banner. Otherwise the banner is filled, the values are
            // shared through MyVariates, and the six-hour window below decides whether it stays
            // visible with a running countdown.
            if (data != null) {
                /*显示ui*/
                relativeInvite.setVisibility(View.VISIBLE);
                ivClose.setVisibility(View.VISIBLE);
                InvitePopupBean popupBean = (InvitePopupBean) data;
                /**
                 * 头像加载
                 */
                GlideUtil.loadRoundImage(popupBean.getFromUserAvatar(), ivAvatarLeft, ArmsUtils.dip2px(getContext(), 4));
                GlideUtil.loadRoundImage(popupBean.getToUserAvatar(), ivAvatarRight, ArmsUtils.dip2px(getContext(), 4));
                //设置文字
                Spanned goldTips = Html.fromHtml(MessageFormat.format(
                        getStringById(R.string.index_gold),
                        popupBean.getRechargeObtainCoin()));
                MyVariates.mGoldNumber = popupBean.getRechargeObtainCoin();
                MyVariates.mFromUserAvatar = popupBean.getFromUserAvatar();
                MyVariates.mToUserAvatar = popupBean.getToUserAvatar();

                tvGold.setText(goldTips);

                //判断时间是否超过6小时
                if (SPHelper.getLongSF(getContext(),"save_time_gold") < 1){
                    SPHelper.setLongSF(getContext(),"save_time_gold",System.currentTimeMillis());
                    SPHelper.setBooleanSF(getContext(), "is_show_gold",true);
                } else {
                    // On the same calendar day, a banner already flagged to show either expires
                    // after six hours (21,600,000 ms) or has its remaining time loaded into the
                    // countdown fields. On a new day, the start time is reset and the banner shows
                    // again.
                    long saveTime = SPHelper.getLongSF(getContext(),"save_time_gold");
                    if (isSameDay(saveTime)){
                        if (SPHelper.getBooleanSF(getContext(),"is_show_gold", false)){
                            if (System.currentTimeMillis() - saveTime > 1000 * 60 * 60 * 6){
                                SPHelper.setBooleanSF(getContext(),"is_show_gold",false);
                            } else {
                                //设置时间
                                long secondMinus = 1000 * 60 * 60 * 6 - (System.currentTimeMillis() - saveTime);
                                // Splits the remaining seconds into clock fields. Example: 5,000 s
                                // left gives 1 hour, 23 minutes and 20 seconds.
                                long seconds = secondMinus / 1000;
                                mHour = seconds / 3600;
                                mMin = seconds / 60 % 60;
                                mSecond = seconds % 60;
                            }
                        }
                    }else {
                        SPHelper.setLongSF(getContext(),"save_time_gold",System.currentTimeMillis());
                        SPHelper.setBooleanSF(getContext(), "is_show_gold",true);
                    }
                }
                // A fresh Timer is created each time because a cancelled Timer cannot be scheduled
                // again; the old one is cancelled first so two never tick together.
                if (SPHelper.getBooleanSF(getContext(), "is_show_gold", false)){
                    if (mTimer != null) {
                        mTimer.cancel();
                    }
                    mTimer = new Timer();
                    startRun();
                }else {
                    relativeInvite.setVisibility(View.GONE);
                    ivClose.setVisibility(View.GONE);
                }
            } else {
                relativeInvite.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
            }
        } else if (operateType == OPERATE_HEART_CONFIG) {
            HeartMatchBean heartData = (HeartMatchBean) data;
            CardiacSignalPopup signalPopup = new CardiacSignalPopup(getContext(), heartData);

            signalPopup.getTvConfirm().setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    RadioGroup rgIsStart = signalPopup.getRgIsStart();
                    RadioButton rbSignalStart = rgIsStart.findViewById(R.id.rbSignalStart);
                    if (mPresenter != null) {
                        String types = signalPopup.getAdapter().getSelectTypes();
                        // A start choice needs at least one selected type. Start sends 1 with the
                        // types; the other option sends 2 with an empty string.
                        if (rbSignalStart.isChecked() && TextUtils.isEmpty(types)) {
                            showMessage(getStringById(R.string.error_heart_type));
                            return;
                        }
                        mPresenter.setHeart(OPERATE_HEART_SET, rbSignalStart.isChecked() ? 1 : 2, rbSignalStart.isChecked() ? types : "");
                    }
                    signalPopup.dismiss();
                }
            });
            signalPopup.showPopupWindow();
        } else if (operateType == OPERATE_NEWCOMER_TASK_DETAIL) {
            List beans = (List) data;
            NewcomerTaskPopup popup = new NewcomerTaskPopup(getContext());
            popup.setNewcomerTaskData(beans);
            popup.showPopupWindow();
        } else if (operateType == DATE_LIST){
            // The dating popup is skipped when the stored open time for this user falls on today.
            // Otherwise any visible copy is closed before a new one is made from the list as JSON.
            mDataBeans = (ArrayList<DatingBean>) data;
            if (mDataBeans != null && mDataBeans.size() > 0){
                 long lastTimeOpen = SPHelper.getLongSF(getContext(),Constance.SP.SP_VIDEO_MATCH_OPEN + LoginUserService.getInstance().getId());
                if (DataTimeUtils.isSameDay(System.currentTimeMillis(),lastTimeOpen,TimeZone.getDefault())) {
                    return;
                }else {
                    if (beforeVideoMatchPop != null && beforeVideoMatchPop.isShowing()) {
                        beforeVideoMatchPop.dismiss();
                        beforeVideoMatchPop = null;
                    }
                    // Not shown while either named activity is on top or the live room reports a
                    // busy line.
                    if (!AppManager.getAppManager().getTopActivity().equals("com.needou.her.mvp.ui.activity.FemaleGuidanceActivity") &&
                            !AppManager.getAppManager().getTopActivity().equals(" com.mirovia.chat.user.mvp.ui.activity.FragmentDialogActivity") &&
                            !LiveRoomManageKit.getInstance().isBusyLine()) {
                        beforeVideoMatchPop = new BeforeVideoMatchPop(getContext(), new Gson().toJson(mDataBeans));
                        beforeVideoMatchPop.showPopupWindow();
                    }
                }
            }
        }else if (operateType == OPERATE_REFRESH_USERINFO) {
            // Only UserCache data is applied: the card count and pay flag are written into the
            // login state and the video entries are recomputed.
            if (data instanceof UserCache) {
                LoginUserInfo loginUser = LoginUserService.getInstance().getLoginUerInfo();
                UserCache userCache = (UserCache) data;
                loginUser.setVideoCard(userCache.getVideoCard());
                LoginUserService.getInstance().setPayUser(userCache.isPayUser());
                refreshVideoUI();
            }
        }
    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void setData(Object data) {

    }

    /**
     * 判断是否为同一天
     *
     * @param saveTime 存储的时间戳
     */
    public boolean isSameDay(long saveTime) {
        // Compares year and day of year in the device's default time zone. Example: 23:59 and
        // 00:01 the next day differ by day, so the result is false.
        Calendar calendarNew = Calendar.getInstance();
        calendarNew.setTime(new Date(System.currentTimeMillis()));
        //现在的年
        int yearNew = calendarNew.get(Calendar.YEAR);
        //现在的多少天
        int dayNew = calendarNew.get(Calendar.DAY_OF_YEAR);
        Timber.d("======" + "年" + yearNew + "    " + "年的多少天" + dayNew);
        //存储的时间戳
        Calendar calendarSave = Calendar.getInstance();
        calendarSave.setTime(new Date(saveTime));
        //存储的年
        int yearSave = calendarSave.get(Calendar.YEAR);
        //存储的天
        int daySave = calendarSave.get(Calendar.DAY_OF_YEAR);
        Timber.d("======" + "年" + yearSave + "    " + "年的多少天" + daySave);
        if (yearNew == yearSave) {
            if (dayNew == daySave) {
                return true;
            }
        }
        return false;
    }

    /**
     * 跳转到对应界面
     */
    public void switchFragment(int type) {
        // Only indexes from 1 up to the pager's current child count are accepted; 0 and larger
        // values are ignored.
        if (type > 0 && type < mIndexPager.getChildCount()) {
            mIndexPager.setCurrentItem(type);
        }
    }

    /**
     * 开始倒计时
     */
    private void startRun() {

        // The task runs on the Timer's own thread every second from now. It only sends message 1,
        // so the clock is changed and drawn on the handler's thread. The handler is read into a
        // local and null-checked because onDestroy clears the field.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = 1;
                Handler handler = timeHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                }

            }
        };
        // Nothing is scheduled when mTimer is null, for example after the close button or
        // closePopup has cleared it.
        if (mTimer != null) {
            mTimer.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * 时间计算
     */
    private void computeTime() {
        // Counts down one second with borrow: from 1:00:00 the second goes negative, the minute
        // borrows, and the hour drops, giving 0:59:59. Below zero everything clamps to 0:00:00.
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 0;
                    mMin = 0;
                    mSecond = 0;
                }
            }
        }
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * fragment. Message 1 advances and redraws the clock, and the Timer is cancelled once the
     * clock reads 00:00:00.
     */
    private Handler timeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A clock reaching zero cancels the Timer but leaves mTimer set; the close
                    // paths also null it.
                    computeTime();
                    if (tvCountTime != null)
                        tvCountTime.setText(getTv(mHour) + ":" + getTv(mMin) + ":" + getTv(mSecond));

                    //倒计时结束则取消计时器
                    if (mSecond == 0 && mMin == 0 && mHour == 0) {
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Two-digit padding: 7 becomes 07, and 12 stays 12.
     */
    private String getTv(long time) {
        if (time >= 10) {
            return "" + time;
        } else {
            return "0" + time;
        }
    }

    /**
     * Switching new-message display off lets the stored mission hint show, unless it was closed
     * earlier today. Every other case hides the prompt bar if it has been inflated.
     */
    public void setShowNewMsg(boolean isShowNewMsg) {
        this.isShowNewMsg = isShowNewMsg;
        if (!isShowNewMsg && missionHint != null && !TextUtils.isEmpty(missionHint.msg)) {
            long lastTimeShow = SPHelper.getLongSF(getContext(),"showMissionPOPTIME");
            if(!DataTimeUtils.isSameDay(lastTimeShow,System.currentTimeMillis(),TimeZone.getDefault())) {
                showMissionPopup(missionHint);
                return;
            }
        }

        if (null != llTrendChatUp)
            llTrendChatUp.setVisibility(View.GONE);
    }

    /**
     * Stops animations, the invitation Timer and queued tick messages, and closes the invite
     * popup. The handler is nulled so a task still running cannot post after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(ivFreeVideo!=null){
            ivFreeVideo.cancelAnimation();
        }
        if(iv_quick_video_match!=null){
            iv_quick_video_match.cancelAnimation();
        }
        if(iv_first_recharge!=null){
            iv_first_recharge.cancelAnimation();
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (timeHandler != null) {
            timeHandler.removeMessages(1);
            timeHandler = null;
        }
        if(mInvitePopup!=null){
            mInvitePopup.dismiss();
        }
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    /**
     * Reacts to the review flag changing: outside review the gift wall is fetched again; in review
     * the bulletin is stopped and hidden and any countdown is disposed.
     */
    @Subscriber(tag = "event_is_review")
    public void refreshEvent(boolean is) {
        if(!SPUtils.getInstance().getBoolean("key_is_review", true)) {
            mPresenter.getGiftWall(OPERATE_GIFT_WALL);
        }else{
            if (bulletinView != null) {
                bulletinView.stopFlipping();
                bulletinView.setVisibility(View.GONE);
            }
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
                mDisposable = null;
            }
        }
    }
}
