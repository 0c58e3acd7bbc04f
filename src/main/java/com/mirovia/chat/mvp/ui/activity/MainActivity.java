package com.mirovia.chat.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.FixUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.R;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonres.popup.SettingNoticePopup;
import com.mirovia.chat.commonres.util.DateTimeUtil;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.core.ConfigConstants.Web;
import com.mirovia.chat.commonsdk.model.ConfigService;
import com.mirovia.chat.commonsdk.model.DeviceService;
import com.mirovia.chat.commonsdk.model.LoginService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.FileWrap;
import com.mirovia.chat.commonsdk.utils.BadgeUtils;
import com.mirovia.chat.commonsdk.utils.DataTimeUtils;
import com.mirovia.chat.commonsdk.utils.DeveloperSettingUtils;
import com.mirovia.chat.commonsdk.utils.LogFileUtils;
import com.mirovia.chat.commonsdk.utils.PermissionUtils;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.utils.QMUIStatusBarHelper;
import com.mirovia.chat.commonsdk.utils.SDKDeviceUtils;
import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.mirovia.chat.commonsdk.utils.SystemCalendarUtils;
import com.mirovia.chat.commonsdk.utils.TrackingUtils;
import com.mirovia.chat.commonsdk.utils.ZipUtils;
import com.mirovia.chat.commonsdk.widget.DoubleClickListener;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.UnreadCountTextView;
import com.mirovia.chat.commonsdk.widget.recylerview.RecyclerCoverFlow;
import com.mirovia.chat.di.component.DaggerMainComponent;
import com.mirovia.chat.expose.model.MainTabClickResult;
import com.mirovia.chat.expose.model.RechargeGoldBean;
import com.mirovia.chat.expose.model.RisingStar;
import com.mirovia.chat.expose.model.SignDataV4Bean;
import com.mirovia.chat.expose.model.SignList;
import com.mirovia.chat.expose.model.SignResult;
import com.mirovia.chat.expose.model.UserBean;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.model.UserInitData;
import com.mirovia.chat.expose.net.entity.AppUpdateBean;
import com.mirovia.chat.expose.net.entity.ChildModelBean;
import com.mirovia.chat.expose.router.ProviderHelper;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.router.provider.callback.WakeUpParamsCallBack;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.expose.utils.QiyuHelper;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.expose.wdget.popup.GuideDialog;
import com.mirovia.chat.expose.wdget.popup.OnClickFreeGold;
import com.mirovia.chat.expose.wdget.popup.RechargeGoldPopup;
import com.mirovia.chat.expose.wdget.popup.SignSuccessPopup;
import com.mirovia.chat.expose.wdget.popup.version.APKVersionUtils;
import com.mirovia.chat.expose.wdget.popup.version.ApkDownloadInstance;
import com.mirovia.chat.expose.wdget.popup.version.UpdateApkUtils;
import com.mirovia.chat.group.mvp.ui.fragment.PartyFragment;
import com.mirovia.chat.index.mvp.ui.fragment.IndexFragment;
import com.mirovia.chat.message.mvp.ui.fragment.MessageTopFrgment;
import com.mirovia.chat.message.mvp.ui.popup.WebPopup;
import com.mirovia.chat.message.mvp.ui.popup.YesterdayStarPopup;
import com.mirovia.chat.mvp.contract.MainContract;
import com.mirovia.chat.mvp.model.entity.MainTabClickEvent;
import com.mirovia.chat.mvp.model.entity.TabClickEvent;
import com.mirovia.chat.mvp.model.entity.temporary.TemporaryAvatarBean;
import com.mirovia.chat.mvp.model.entity.temporary.TemporaryCreateBean;
import com.mirovia.chat.mvp.presenter.MainPresenter;
import com.mirovia.chat.mvp.ui.activity.adapter.UserAvatarAdapter;
import com.mirovia.chat.mvp.ui.activity.popup.AccostedLadyPopup;
import com.mirovia.chat.mvp.ui.activity.popup.NewPeoplePopup;
import com.mirovia.chat.mvp.ui.activity.popup.SignDialog;
import com.mirovia.chat.trend.mvp.ui.fragment.TrendFragment;
import com.mirovia.chat.tuikit.helper.MessageNoticeHelper;
import com.mirovia.chat.user.mvp.ui.fragment.MineFragment;
import com.mirovia.chat.widget.MainViewPagerFragmentAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.interfaces.TotalUnreadMessageCountListener;
import com.tencent.qcloud.tim.uikit.utils.ThreadHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

import timber.log.Timber;

public class MainActivity extends YiQiBaseActivity<MainPresenter>
        implements MainContract.View, TotalUnreadMessageCountListener, WakeUpParamsCallBack {

    private static final int CODE_NEW_USER_GUIDE = 512;
    private static final int CODE_EDIT_USER_INFO = 256;
    private RechargeGoldPopup mRechargeGoldPopup;

    private int mainNumber;
    private int msgTabnumber;

    int mAction;
    String mJumpData;

    /**
     * 新消息提示
     */
    private TextView tvNewMessage;
    private TextView tvNewVersion;
    private FrameLayout flContent;
    private View mLineView;
    /**
     * 底部导航栏Tab容器
     */
    private LinearLayout mNavigationBar;

    private View mNavIndex;
    private View mNavTrend;
    private View mNavMessage;

    private V2ConversationInfo mConversationInfo;

    private View mNavMine;
    private Fragment onShowFragment;
    private MainViewPagerFragmentAdapter mMainViewPagerFragmentAdapter;
    private int current_tab = -1;

    private TabClickEvent tabClickEvent;
    private static final int OPERATE_TYPE_INIT = 100;
    private static final int OPERATE_TYPE_GOLD_QUICK_RECHARGE = 101;
    private static final int OPERATE_TYPE_TEMPORARY_AVATAR = 102;
    private static final int OPERATE_TYPE_TEMPORARY_CREATE = 103;
    private static final int OPERATE_TYPE_QUICK_RECHARGE = 104;
    private static final int OPERATE_TYPE_SEND_TAB_EVENT_HOME = 105;
    private static final int OPERATE_TYPE_SEND_TAB_EVENT_TRENDS = 106;
    private static final int OPERATE_TYPE_SEND_TAB_EVENT_GROUP = 107;
    private static final int OPERATE_TYPE_SEND_TAB_EVENT_MESSAGE = 108;
    private static final int OPERATE_TYPE_SEND_TAB_EVENT_MINE = 109;
    private static final int OPERATE_TYPE_QUERY_USER = 110;
    /*** 用户信息结果 **/
    private static final int OPERATE_TYPE_USER_IFNO = 111;
    /* 新手引导任务   */
    private static final int OPERATE_TYPE_STAR_TASK = 112;
    private static final int OPERATE_LOCATION_RED_PACK = 113;
    private static final int OPERATE_CHILD_MODE = 114;

    /**
     * 查询当天签到的日历数据
     */
    private static final int OPERATE_TYPE_QERUEST_SIGNDATA = 15;
    /**
     * 今日签到
     */
    private static final int OPERATE_TYPE_SIGN_TODAY = 16;

    private static final int OPERATE_TYPE_USE_DRESSUP = 17;
    private String vpRoomPush;
    private boolean isFirstResume = true;
    String[] locationPermissionStr = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION"};
    private List<UserBean> ladyList;
    private AccostedLadyPopup accostedLadyPopup;
    YiQiBaseDialogFragment childPop;

    LinkedList<V2ConversationInfo> unReadMsg;
    /**
     * Takes the head off the queue and asks for that user's info; OPERATE_TYPE_QUERY_USER then
     * shows the dialog or calls back here for the next entry. When the queue is empty,
     * mConversationInfo becomes null and nothing more happens, so no exit dialog appears at all.
     */
    private void queryUserInfo(LinkedList<V2ConversationInfo> queue) {
        if (mPresenter != null && (mConversationInfo = queue.poll()) != null) {
            mPresenter.loadUserBaseInfo(mConversationInfo.getId(), OPERATE_TYPE_QUERY_USER);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        QMUIStatusBarHelper.translucent(this, 0);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        AnalyticsUtils.updateTinkerVersion(this, FixUtils.getFixVersion(this), FixUtils.isBase(this));

        int count = CommonConfigService.getOpenAppNumber(getApplicationContext());
        count++;
        CommonConfigService.setOpenAppNumber(getApplicationContext(), count);
        QiyuHelper.getsInstance().login();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Leaving out super means fragment state is never saved, so a recreated activity rebuilds tabs
     * from scratch in initView instead of restoring old fragments that would clash with the
     * hand-managed ones.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不调用 super，不保存实例状态
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int page = intent.getIntExtra("page", 0);
        int position = intent.getIntExtra("position", 0);

        // Only pages 0–3 exist in the bottom bar; values outside are ignored, while the login code
        // and jump still run.
        if (page >= 0 && page < 4) {
            selectNavigationItem(page);
            Fragment item = mMainViewPagerFragmentAdapter.getItem(page);

            if (item instanceof TrendFragment) {
                ((TrendFragment) item).setCurrentItem(position);
            } else if (item instanceof MessageTopFrgment) {
                ((MessageTopFrgment) item).switchTab(position);
            }
        }

        SPHelper.setBooleanSF(this, "save_has_show_Main", true);
        ProviderHelper.getLoginProvider(this).getShareInstallCode(intent, this);

        ARouter.getInstance().inject(this);
        jumpOtherActivity();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Timber.d("Mainaaaaa stop");
        mPresenter.setContinue(false, false);
        mPresenter.setMatchContinue(false, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the location red pack only once location permission is granted and the saved
        // flag is not yet set.
        boolean hasLocationPermission = PermissionUtils.isGrantedPermission(this, Arrays.asList(locationPermissionStr));
        boolean legalityPack = SPUtils.getInstance().getBoolean("key_location_red_pack", false);
        if (hasLocationPermission && !legalityPack) {
            mPresenter.locationRedPack(OPERATE_LOCATION_RED_PACK);
        }

        // The first resume defers startup requests by 1000 ms, after the first frame; later
        // resumes just restart the polling that onStop paused.
        if (isFirstResume) {
            isFirstResume = false;
            mNavigationBar.postDelayed(() -> {
                if (mPresenter != null) {
                    mPresenter.refreshSign();

                    String ua = SPHelper.getStringSF(this, "UserAgent");
                    // 9527 is the operate code that operateSuccess uses for the update check
                    // result.
                    mPresenter.checkAppUpdate(ua, 9527);
                    Timber.d("==save   MainActivity");
                    mPresenter.init(OPERATE_TYPE_INIT);
                    mPresenter.childModel(OPERATE_CHILD_MODE);
                    mPresenter.advertList();
                    mPresenter.loadUserBaseInfo("", 0);
                    ProviderHelper.getLoginProvider(this).getShareInstallCode(getIntent(), this);
                    TUIKit.getOfflineMessage("111");
                }
            }, 1000);

        } else {
            mPresenter.setContinue(true, false);
            mPresenter.setMatchContinue(true, false);
        }


    }

    //开启未成年弹窗
    private void showChildPop(ChildModelBean childModelBean) {
        int key_child_dialog_number = SPUtils.getInstance().getInt("key_child_dialog_number", 0);
        boolean isOpen = SPUtils.getInstance().getBoolean("key_child_mode_is_open", false);
        if (childModelBean != null) {
            // Server values override the saved ones; with a null bean the saved values are used.
            key_child_dialog_number = childModelBean.getMinorTipsCount();
            isOpen = childModelBean.isMinority();
        }
        if (isOpen) {
            RouterHelper.Setting.jumpCloseChildMode(this);
        } else {
            long lastShowTime = SPUtils.getInstance().getLong("key_last_show_child_dialog", 0);
            int count = SPUtils.getInstance().getInt("key_show_child_dialog_number", 0);
            LogUtils.d("count：" + count + "----------配置的次数：" + key_child_dialog_number);
            // The popup is skipped only when it was last shown today and today's count has reached
            // the configured limit; a limit of 0 disables it entirely.
            if (!(DateTimeUtil.isSameDay(lastShowTime, System.currentTimeMillis(), TimeZone.getDefault()) && count >= key_child_dialog_number)) {
                if (key_child_dialog_number == 0) {
                    return;
                } else {
                    if (childPop == null) {
                        childPop = RouterHelper.getChildDialogFragment(MainActivity.this);
                    }
                    // Any showing instance and a leftover fragment tagged "childPop" are cleared
                    // first so that show() does not add the tag twice.
                    if (childPop.isAdded()) {
                        childPop.dismiss();
                    }
                    Fragment sign = getSupportFragmentManager().findFragmentByTag("childPop");
                    if (sign != null) {
                        // The transaction is never committed, so the fragment is not actually
                        // removed.
                        getSupportFragmentManager().beginTransaction().remove(sign);
                    }
                    childPop.show(getSupportFragmentManager(), "childPop");
                }
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (mPresenter != null) {
            mPresenter.imConfig();
            mPresenter.signInfo();
            mPresenter.loadUserBaseInfo(LoginUserService.getInstance().getId(), OPERATE_TYPE_USER_IFNO);
            mPresenter.requestLicense(this);
        }

        // A user who is not logged in is sent to the login screen and this activity finishes
        // before any views are set up. The presenter calls above still run first.
        boolean autoLogin = LoginUserService.getInstance().isAutoLogin();
        if (!autoLogin) {
            RouterHelper.jumpLoginActivity(this);
            killMyself();
            return;
        }
        // SDK setup runs on a background thread so app start is not held up; the channel comes
        // from the manifest meta-data.
        new Thread() {
            @Override
            public void run() {
                super.run();
                String channel = SDKDeviceUtils.getAppMetaData(MainActivity.this, "UMENG_CHANNEL");
                UMConfigure.init(MainActivity.this, "YOUR_UMENG_APP_KEY", channel,
                        UMConfigure.DEVICE_TYPE_PHONE, "");
            }
        }.start();

        jumpOtherActivity();

        tabClickEvent = TabClickEvent.initClickEvent(getApplicationContext());
        initView();
        initListener();
    }

    /**
     * mAction and mJumpData are filled by ARouter injection; action 1 opens mJumpData in a web
     * page. onNewIntent injects again before calling this.
     */
    private void jumpOtherActivity() {
        if (mAction == 1) {
            RouterHelper.jumpWebActivity(this, mJumpData, "");
        }
    }

    //初始化设置状态栏
    public void initAfterSetContentView(View view, boolean isImmersive) {
        if (view == null) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // 判断是否开启了非沉浸式模式,设置为0代表非沉浸式,设置为StatusBarUtil高度的代表沉浸式模式
        if (isImmersive) {
            //沉浸式
            params.height = getStatusBarHeight(this);
        } else {
            //非沉浸式
            params.height = 0;
        }
        view.setLayoutParams(params);
    }

    /**
     * message[0] of 0 means go to the Mine tab; any other value needs message[1] as well, so the
     * array must have at least two entries.
     */
    @Subscriber(tag = "sign")
    public void onSignEvent(int[] message) {
        if (message == null || message.length == 0) {
            return;
        }
        if (message[0] == 0) {
            selectNavigationItem(3);
            return;
        }
        if (mPresenter != null) {
            mPresenter.useDressup(OPERATE_TYPE_USE_DRESSUP, message[0], message[1]);
        }
    }

    @Subscriber(tag = "match_sign")
    public void matchSign(String message) {
        Timber.d("matchsing:    " + message);
        if ("start".equals(message)) {
            mPresenter.setContinue(true, true);
        } else {
            mPresenter.setContinue(false, true);
        }
    }

    @Subscriber(tag = "video_match")
    public void videoMatch(String message) {
        Timber.d("videoMatch:    " + message);
        if ("start".equals(message)) {
            mPresenter.setMatchContinue(true, true);
        } else {
            mPresenter.setMatchContinue(false, true);
        }
    }


    /**
     * Reads the system status_bar_height dimension; returns 0 if the platform has none.
     */
    private static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            return activity.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    NewPeoplePopup newPeoplePopup;

    private void showNewPeoplePop() {
        if (LoginUserService.getInstance().isNewUser()) {
            if (newPeoplePopup == null) {
                newPeoplePopup = new NewPeoplePopup(this);
            }
            if (!newPeoplePopup.isShowing()) {
                newPeoplePopup.showPopupWindow();
            }
        }
    }

    private View viewTop;
    /**
     * 初始化ui
     */
    private void initView() {
        // Fires on API 20 and above.
        if (Build.VERSION.SDK_INT > 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        viewTop = findViewById(R.id.headerTop);
        initAfterSetContentView(viewTop, false);
        tvNewMessage = findViewById(R.id.tv_new_message);
        tvNewVersion = findViewById(R.id.tv_new_version);
        tvNewMessage.setVisibility(View.INVISIBLE);

        flContent = findViewById(R.id.fl_content);
        mLineView = findViewById(R.id.line);
        mNavigationBar = findViewById(R.id.navigationBar);

        // Items are added in this order (index, trends, message, mine), which matches positions
        // 0–3 used everywhere else.
        mNavIndex = addNavigationItem(R.string.nv_index);
        mNavTrend = addNavigationItem(R.string.nv_trends);
        mNavMessage = addNavigationItem(R.string.nv_message);
        mNavMine = addNavigationItem(R.string.nv_mine);

        setNavigationBarStyle(false);

        mNavigationBar.addView(mNavIndex);
        mNavigationBar.addView(mNavTrend);
        mNavigationBar.addView(mNavMessage);
        mNavigationBar.addView(mNavMine);

        mMainViewPagerFragmentAdapter = new MainViewPagerFragmentAdapter(getSupportFragmentManager());

        // current_tab is -1 at this point, so this always opens the first tab.
        selectNavigationItem(current_tab);

        showIndexRedDot(ConfigService.isShowVideoDatingRedDot(this));
    }

    /**
     * Males with notifications off get the dialog (no more often than the saved show time allows);
     * males with them on get the floating tip. Females get only the tip, and only when the
     * permission is off.
     */
    private void checkNotice() {
        if (LoginUserService.getInstance().isMale()) {
            if (!PermissionUtils.isNotificationEnabled(this)) {
                if (CommonConfigService.isShowNoticeDialog(this)) {
                    showNoticeDialog();
                }
            } else {
                showNoticeFloat();
            }
        } else {
            if (!PermissionUtils.isOpenPermission(this)) {
                showNoticeFloat();
            }
        }

    }

    private SettingNoticePopup messagePopup;

    private void showNoticeDialog() {

        if (messagePopup == null) {
            messagePopup = new SettingNoticePopup(this);

            messagePopup.getTitleView().setText(
                    LoginUserService.getInstance().getSex() == 1 ? R.string.title_open_notice_man : R.string.title_open_notice_woman);
            messagePopup.getNoticeIcon().setImageResource(
                    LoginUserService.getInstance().getSex() == 1 ? R.drawable.ic_notice_boy : R.drawable.ic_notice_girl);
            messagePopup.getMessageView().setText(
                    LoginUserService.getInstance().getSex() == 1 ? R.string.tips_notice_with_man : R.string.tips_notice_with_woman);
            messagePopup.getCheckbox().setVisibility(View.GONE);
            messagePopup.getConfirmView().setText(R.string.open_notice);

            messagePopup.getTutorials().setText(R.string.btn_cancel);

            messagePopup.getCancelView().setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    messagePopup.dismiss();
                }
            });

            messagePopup.getConfirmView().setOnClickListener(v -> {
                messagePopup.dismiss();
                PermissionUtils.intentNoticeSystemSet(MainActivity.this);
                CommonConfigService.saveNoticeDialogShowTime(MainActivity.this);
                showNoticeFloat();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            messagePopup.getTutorials().setOnClickListener(v -> {
                messagePopup.dismiss();
                CommonConfigService.saveNoticeDialogShowTime(MainActivity.this);
                showNoticeFloat();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });


        }
        if (!messagePopup.isShowing()) {
            messagePopup.showPopupWindow();
        }
    }

    /**
     * Does nothing while the new-message banner is showing.
     */
    private void showNoticeFloat() {
        if (tvNewMessage.getVisibility() == View.VISIBLE) {
            return;
        }
        EventBus.getDefault().post(true, "showNoticeFloat");
    }


    /**
     * 初始化监听
     */

    private void initListener() {
        V2ConversationManagerKit.getInstance().addTotalUnreadMessageCountListener(this);

        mNavIndex.setOnTouchListener(new DoubleClickListener(new DoubleClickListener.ClickCallBack() {
            @Override
            public void oneClick() {
                if (current_tab != 0) {
                    selectNavigationItem(0);
                }
            }

            @Override
            public void doubleClick(boolean isccanBeat) {

                if (current_tab == 0) {
                    Fragment item = mMainViewPagerFragmentAdapter.getItem(0);
                    if (item instanceof IndexFragment) {
                        ((IndexFragment) item).scrollToTop();
                    }
                } else {
                    selectNavigationItem(0);
                }
            }
        }));

        mNavTrend.setOnTouchListener(new DoubleClickListener(new DoubleClickListener.ClickCallBack() {
            @Override
            public void oneClick() {

                if (current_tab != 1) {
                    selectNavigationItem(1);
                }
            }

            @Override
            public void doubleClick(boolean isccanBeat) {
                releaseMsgTab();
                if (current_tab == 1) {
                    Fragment item = mMainViewPagerFragmentAdapter.getItem(1);
                    if (item instanceof TrendFragment) {
                        ((TrendFragment) item).scrollToTop();
                    }
                } else {
                    selectNavigationItem(1);
                }
            }
        }));

        mNavIndex.setOnClickListener((v) -> {
            releaseMsgTab();
            if (current_tab != 0) {
                selectNavigationItem(0);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mNavTrend.setOnClickListener((v) -> {
            releaseMsgTab();
            if (current_tab != 1) {
                selectNavigationItem(1);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mNavMessage.setOnTouchListener(new DoubleClickListener(new DoubleClickListener.ClickCallBack() {
            @Override
            public void oneClick() {
                releaseMsgTab();
                if (current_tab != 2) {
                    selectNavigationItem(2);
                }
            }

            @Override
            public void doubleClick(boolean isccanBeat) {
                if (current_tab == 2) {
                    EventBus.getDefault().post(true, "ScrollToUnread");
                } else {
                    selectNavigationItem(2);
                }
            }
        }));

        mNavMine.setOnClickListener((v) -> {
            releaseMsgTab();
            if (current_tab != 3) {
                selectNavigationItem(3);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Hides the new-message banner when the user leaves via a tab, brings back the message tab
     * badge if it has text, and tells the first tab.
     */
    private void releaseMsgTab() {
        Timber.d("main切换");
        if (tvNewMessage.getVisibility() == View.VISIBLE) {
            tvNewMessage.setVisibility(View.GONE);
            UnreadCountTextView unreadCount = mNavMessage.findViewById(R.id.unreadCount);
            if (!TextUtils.isEmpty(unreadCount.getText())) {
                unreadCount.setVisibility(View.VISIBLE);
            }

            setNavigationBarStyle(false);
            updateNewMsg();

        }
    }

    private void addCalendar() {
        String title = getString(R.string.mine_sign_calendar_title);
        String description = getString(R.string.mine_sign_calendar_title);
        // 次日 12:30
        long beginTime = DataTimeUtils.getDaysStartMillis(System.currentTimeMillis(), TimeZone.getDefault()) + 86400000L + 3600000L * 12 + 60000L * 30;

        // With calendar permission the event is added right away; otherwise permission is asked
        // for first and, if granted, the event is added.
        if (SystemCalendarUtils.checkPermissions(this)) {
            SystemCalendarUtils.checkAndAddCalendarEvent(this, title, description, 1, beginTime, 0);
            showMessage(getString(R.string.open_calendar_remind));
            return;
        }
        if (mPresenter != null)
            mPresenter.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    if (SystemCalendarUtils.checkAndAddCalendarEvent(MainActivity.this, title, description, 1, beginTime, 0)) {
                        showMessage(getString(R.string.open_calendar_remind));
                    }
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                }
            }, SystemCalendarUtils.mPermissions);
    }

    @Subscriber(tag = "NavigationBarStyle")
    public void onReceiveEvent(boolean isDark) {
        setNavigationBarStyle(isDark);
    }

    private View addNavigationItem(int textId) {
        View navigationBarLayout = getLayoutInflater().inflate(R.layout.item_navigation, mNavigationBar, false);
        TextView navigationText = navigationBarLayout.findViewById(R.id.navigationText);
        navigationText.setText(textId);
        return navigationBarLayout;
    }


    /**
     * The message icon gets no drawable while the new-message banner is visible. Only text colours
     * change; the drawableId argument is not used by the helper.
     */
    private void setNavigationBarStyle(boolean isDark) {

        if (isDark) {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);

            {
                setNavigationBarItemCompoundDrawables(mNavIndex, R.drawable.selector_nv_index_dark, isDark);
                setNavigationBarItemCompoundDrawables(mNavTrend, R.drawable.selector_nv_trends_dark, isDark);
                if (tvNewMessage.getVisibility() != View.VISIBLE) {
                    setNavigationBarItemCompoundDrawables(mNavMessage, R.drawable.selector_nv_message_dark, isDark);
                } else {
                    setNavigationBarItemCompoundDrawables(mNavMessage, 0, isDark);
                }
                setNavigationBarItemCompoundDrawables(mNavMine, R.drawable.selector_nv_mine_dark, isDark);
                mNavigationBar.setBackgroundColor(Color.parseColor("#181626"));
                mLineView.setBackgroundColor(Color.parseColor("#181626"));
                viewTop.setBackgroundColor(Color.parseColor("#181626"));

                setSystemNavigationBarColor(Color.parseColor("#181626"));
            }

        } else {

            QMUIStatusBarHelper.setStatusBarLightMode(this);
            setNavigationBarItemCompoundDrawables(mNavIndex, R.drawable.selector_nv_index, isDark);
            setNavigationBarItemCompoundDrawables(mNavTrend, R.drawable.selector_nv_trends, isDark);
            if (tvNewMessage.getVisibility() != View.VISIBLE) {
                setNavigationBarItemCompoundDrawables(mNavMessage, R.drawable.selector_nv_message, isDark);
            } else {
                setNavigationBarItemCompoundDrawables(mNavMessage, 0, isDark);
            }
            setNavigationBarItemCompoundDrawables(mNavMine, R.drawable.selector_nv_mine, isDark);
            mNavigationBar.setBackgroundColor(getResources().getColor(R.color.color_FFFFFF));

            mLineView.setBackgroundColor(Color.parseColor("#EDEDED"));
            viewTop.setBackgroundColor(getResources().getColor(R.color.color_FFFFFF));
            setSystemNavigationBarColor(getResources().getColor(R.color.color_FFFFFF));
        }
    }


    private void setNavigationBarItemCompoundDrawables(View containerView, int drawableId,
                                                       boolean isDark) {
        TextView textView = containerView.findViewById(R.id.navigationText);
        ColorStateList colorStateList = getResources().getColorStateList(isDark ?
                R.color.selector_nv_text_dark : R.color.selector_nv_text);

        if (colorStateList != null) {
            textView.setTextColor(colorStateList);
        }
    }

    /**
     * 显示搭讪女生弹窗
     */
    private void showAccostedLadyPopup() {
        // An open popup just gets the new list; a null list with no popup open shows nothing.
        // Opening it stamps the accost time.
        if (accostedLadyPopup != null && accostedLadyPopup.isShowing()) {
            accostedLadyPopup.updateData(ladyList);
            return;
        }
        if (ladyList == null) {
            return;
        }
        if (accostedLadyPopup == null) {
            accostedLadyPopup = new AccostedLadyPopup(this, ladyList);
            accostedLadyPopup.setOnAccostedListener(new AccostedLadyPopup.OnAccostedListener() {
                @Override
                public void onAccosted(List<UserBean> users, String msg) {
                    sendAccostMessage(users, msg);
                    accostedLadyPopup.dismiss();
                }

                @Override
                public void onReload(String tag) {
                }
            });
        }
        if (accostedLadyPopup != null && !accostedLadyPopup.isShowing()) {
            LoginService.updateAccostedTime(this);
            accostedLadyPopup.showPopupWindow();
        }
    }

    /**
     * 搭讪
     *
     * @param dates
     */
    public void sendAccostMessage(List<UserBean> dates, String msg) {
        for (UserBean d : dates) {
            if (d != null && mPresenter != null) {
                mPresenter.accordChatUp(d.getId(), "homePage");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean showing = false;

            // On the message tab the fragment gets Back first; if it handles it (returns true),
            // the exit logic is skipped.
            if (current_tab == 2) {
                showing = ((MessageTopFrgment) mMainViewPagerFragmentAdapter.getItem(2)).onBackPressed();
            }

            if (showing) {
                return true;
            }

            // Two presses of Back within 2000 ms quit the app. The first press only stamps the
            // time and starts the unread lookup, which may open an exit dialog; it returns true so
            // the activity is not finished.
            if (System.currentTimeMillis() - mFirstTime > 2000) {
                mFirstTime = System.currentTimeMillis();
                queryUnReader();
                return true;
            } else {
                MobclickAgent.onKillProcess(this);
                ArmsUtils.exitApp();
                TrackingUtils.getInstance().exitSdk();
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private long mFirstTime = 0;

    /**
     * Switches the visible tab. -1 (the starting value of current_tab) maps to the first tab, and
     * picking the current tab again does nothing, so repeated taps do not log events again or
     * rebuild fragments.
     */
    private void selectNavigationItem(int position) {
        if (position == -1)
            position = 0;

        Timber.d("============selectNavigationItem" + position);
        if (current_tab == position) {
            return;
        }

        // position is never -1 here because it was mapped to 0 above; only the 0 test matters.
        if (position == -1 || position == 0) {
            if (LoginUserService.getInstance().isMale()) {
                // Resets the "shown today" flag on the first tap of a new day, so the card popup
                // can appear once per day per tab.
                boolean dialogShow = DateTimeUtil.isSameDay(SPUtils.getInstance().getLong("key_last_tab_main_time", 0), System.currentTimeMillis(), TimeZone.getDefault());
                if (!dialogShow) {
                    SPUtils.getInstance().put("key_last_tab_main_time", System.currentTimeMillis());
                    SPUtils.getInstance().put("key_show_tab_main_num", false);
                }

                //判断男性  第3次点击显示弹窗
                if (mainNumber == 2 && !SPUtils.getInstance().getBoolean("key_show_tab_main_num", false) && LoginUserService.getInstance().isPayUser() && LoginUserService.getInstance().isMale() && !LoginUserService.getInstance().getLoginUerInfo().isVideoVipCard()) {
                    Intent intent = new Intent();
                    intent.putExtra("url", Web.WEB_VIDEO_CARD);//约会
                    intent.putExtra("btnBack", false);
                    intent.putExtra("btnClose", false);
                    intent.putExtra("closeOnClickOverlay", true);
                    intent.putExtra("height", 75);
                    intent.putExtra("isLoadFinishAlpha", true);
                    RouterHelper.getSignTopWebPopFragmentActivity(BaseApplication.context, "/app/web_dialog", intent);
                    SPUtils.getInstance().put("key_show_tab_main_num", true);

                }
                mainNumber++;
            }
            AnalyticsUtils.pageView(this, "首页tab");

        }

        if (position == 2) {
            AnalyticsUtils.pageView(this, "消息Tab");

            if (LoginUserService.getInstance().isMale()) {
                boolean dialogShow = DateTimeUtil.isSameDay(SPUtils.getInstance().getLong("key_last_tab_message_time", 0), System.currentTimeMillis(), TimeZone.getDefault());
                if (!dialogShow) {
                    SPUtils.getInstance().put("key_last_tab_message_time", System.currentTimeMillis());
                    SPUtils.getInstance().put("key_show_tab_message_num", false);
                }
                LogUtils.d("msgTabNumber:" + msgTabnumber + "---今天是否显示过弹窗" + SPUtils.getInstance().getBoolean("key_show_tab_message_num", false) + "是否是付费用户:" + LoginUserService.getInstance().isPayUser()
                        + "----是否是聊天会员:" + LoginUserService.getInstance().getLoginUerInfo().getIsChatVipCard());
                //判断男性  第6次点击显示弹窗
                if (msgTabnumber == 5 && !SPUtils.getInstance().getBoolean("key_show_tab_message_num", false) && LoginUserService.getInstance().isPayUser()
                        && LoginUserService.getInstance().isMale() && !LoginUserService.getInstance().getLoginUerInfo().getIsChatVipCard()) {
                    Intent intent = new Intent();
                    intent.putExtra("url", Web.WEB_CHAT_MESSAGE_CARD);//聊天
                    intent.putExtra("btnBack", false);
                    intent.putExtra("btnClose", false);
                    intent.putExtra("closeOnClickOverlay", true);
                    intent.putExtra("height", 75);
                    intent.putExtra("isLoadFinishAlpha", true);
                    //把今天显示过卡片弹窗的标志存起来，避免一天内重复显示
                    SPUtils.getInstance().put("key_show_tab_message_num", true);
                    RouterHelper.getSignTopWebPopFragmentActivity(BaseApplication.context, "/app/web_dialog", intent);

                }
                msgTabnumber++;
            }
            AnalyticsUtils.pageView(this, "首页tab");


        }

        initAfterSetContentView(viewTop, false);

        // The tap count is saved before it is read back, so appEventCount already includes this
        // tap; on the message tab the notice check runs when it equals 2.
        tabClickEvent.addClickTime(TabClickEvent.mainPositionToKey(position));
        tabClickEvent.save(this);
        MainTabClickEvent mainTabClickEvent = tabClickEvent.getMainTabClickEvent(
                TabClickEvent.mainPositionToKey(position));
        if (mainTabClickEvent != null) {
            // Defaults to the home event type; case 0 keeps it and tab 1 of the switch has no
            // group type.
            int type = OPERATE_TYPE_SEND_TAB_EVENT_HOME;

            switch (position) {

                case 0:
                    viewTop.setVisibility(View.VISIBLE);
                    MessageNoticeHelper.getInstance().show();
                    break;
                case 1:
                    viewTop.setVisibility(View.VISIBLE);
                    type = OPERATE_TYPE_SEND_TAB_EVENT_TRENDS;
                    MessageNoticeHelper.getInstance().show();
                    break;
                case 2:
                    type = OPERATE_TYPE_SEND_TAB_EVENT_MESSAGE;
                    viewTop.setVisibility(View.VISIBLE);
                    tvNewMessage.clearAnimation();
                    tvNewMessage.setVisibility(View.INVISIBLE);
                    updateNewMsg();
                    if (mainTabClickEvent.appEventCount == 2) {
                        checkNotice();
                    }
                    MessageNoticeHelper.getInstance().hide();
                    break;
                case 3:
                    type = OPERATE_TYPE_SEND_TAB_EVENT_MINE;
                    viewTop.setVisibility(View.GONE);
                    showMineRedDot(false);
                    DeviceService.filterUpdateRedDotMineTab(this);
                    MessageNoticeHelper.getInstance().show();
                    break;
            }
            if (mPresenter != null) {
                mPresenter.sendTabEvent(type, mainTabClickEvent);
            }
        }

        setNavigationBarStyle(false);

        mNavIndex.setSelected(position == 0);
        mNavTrend.setSelected(position == 1);
        mNavMessage.setSelected(position == 2);
        mNavMine.setSelected(position == 3);

        TextView navigationIndexText = mNavIndex.findViewById(R.id.navigationText);
        TextView navigationMatchText = mNavTrend.findViewById(R.id.navigationText);
        TextView navigationMessageText = mNavMessage.findViewById(R.id.navigationText);
        TextView navigationMineText = mNavMine.findViewById(R.id.navigationText);

        navigationIndexText.setTypeface(Typeface.DEFAULT);
        navigationMatchText.setTypeface(Typeface.DEFAULT);
        navigationMessageText.setTypeface(Typeface.DEFAULT);
        navigationMineText.setTypeface(Typeface.DEFAULT);
        switch (position) {
            case 0:
                navigationIndexText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;

            case 1:
                navigationMatchText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;

            case 2:
                navigationMessageText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;

            case 3:
                navigationMineText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }

        // Uses the pager adapter by hand against flContent: take the new fragment, drop the old
        // one at the old index, then mark it primary and show/hide. finishUpdate must come last to
        // commit the transaction, and current_tab is updated only after destroyItem has used the
        // old index.
        Fragment currentFragment = (Fragment) mMainViewPagerFragmentAdapter.instantiateItem(flContent, position);
        if (onShowFragment != null) {
            mMainViewPagerFragmentAdapter.destroyItem(flContent, current_tab, onShowFragment);
        }

        mMainViewPagerFragmentAdapter.setPrimaryItem(flContent, position, currentFragment);

        mMainViewPagerFragmentAdapter.showAndHint(currentFragment, onShowFragment);

        // The trend fragment may be newly built, so it gets the unread counts stored in this
        // activity rather than waiting for the next event.
        if (currentFragment instanceof TrendFragment) {
            ((TrendFragment) currentFragment).receiveTrendNoticeUnreadEvent(trendNoticeUnreadCount);
            ((TrendFragment) currentFragment).receiveTrendUnreadCountEvent(trendUnreadCount);
        }

        if (currentFragment instanceof PartyFragment) {
            ((PartyFragment) currentFragment).receiveVPRoomPush(vpRoomPush);
        }


        mMainViewPagerFragmentAdapter.finishUpdate(flContent);
        onShowFragment = currentFragment;
        current_tab = position;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mMainViewPagerFragmentAdapter.onActivityResult(requestCode, resultCode, data);

        // Request code 1 returns from the install-permission screen and resumes the downloaded APK
        // install.
        if (requestCode == 1) {
            ApkDownloadInstance.getInstance().install(this);
        } else if (requestCode == CODE_NEW_USER_GUIDE && onShowFragment instanceof MessageTopFrgment) {
            // After the star-challenge page from the new-user guide, the guide dialog waits 3000
            // ms before showing.
            tvNewMessage.postDelayed(() -> new GuideDialog(this, 4, (v) -> {
                selectNavigationItem(0);
                if (onShowFragment instanceof IndexFragment) {
                    ((IndexFragment) onShowFragment).switchFragment(1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }).showPopupWindow(), 3000);
        }
    }

    private SignDialog mSignDialog;
    private Dialog mUnReadDialog;
    private Dialog mExitDialog;

    /**
     * Dialogs are dismissed before super so their windows do not outlive the activity; the handler
     * is cleared so no exit dialog opens after destroy.
     */
    @Override
    protected void onDestroy() {
        if (mSignDialog != null) {
            mSignDialog.dismiss();
        }

        if (mUnReadDialog != null) {
            mUnReadDialog.dismiss();
        }

        if (mExitDialog != null) {
            mExitDialog.dismiss();

        }
        super.onDestroy();

        QiyuHelper.getsInstance().logout();
        V2ConversationManagerKit.getInstance().removeTotalUnreadMessageCountListener(this);
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private void showQuickGoldRecharge(List<RechargeGoldBean> beans) {
        if (mRechargeGoldPopup == null) {
            mRechargeGoldPopup = new RechargeGoldPopup(this, new OnClickFreeGold() {
                @Override
                public void jumpFreeGold() {
                    RouterHelper.jumpWebActivity(MainActivity.this, Web.WEB_APP_INVITE,
                            getStringById(R.string.invite_coins));
                }
            });
        }

        mRechargeGoldPopup.setDatas(beans);

        if (!mRechargeGoldPopup.isShowing()) {
            mRechargeGoldPopup.showPopupWindow();
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object result) {
        switch (operate_type) {
            case OPERATE_TYPE_INIT:
                if (result == null) {
                    return;
                }
                UserInitData data = (UserInitData) result;

                // Counts are posted to subscribers and also kept here, so a trend fragment built
                // later gets them in selectNavigationItem.
                EventBus.getDefault().post(data.getFeedCount(), "trend_notice_unread");
                EventBus.getDefault().post(data.getFeedRedCount(), "trend_unread");
                trendNoticeUnreadCount = data.getFeedCount();
                trendUnreadCount = data.getFeedRedCount();

                Timber.d(data.toString());
                SPHelper.setStringSF(this, "save_User_Init_Data", new Gson().toJson(data));
                CommonConfigService.saveUserDetailsAutoVideoTime(this, data.getUserDetailsAutoVideoTime());
                if (TextUtils.equals(data.getChannelActivity(), "true")) {
                    RouterHelper.jumpWebActivity(this, data.getActivityUrl(), "");
                }

                if (data != null) {
                    mPresenter.interval(3, 0);
                }
                EventBus.getDefault().post(true, "event_is_review");
                break;
            case OPERATE_TYPE_GOLD_QUICK_RECHARGE:
                List<RechargeGoldBean> beans = (List<RechargeGoldBean>) result;
                if (beans != null) {
                    showQuickGoldRecharge(beans);
                }

                break;
            case OPERATE_TYPE_TEMPORARY_AVATAR:
                TemporaryAvatarBean temporaryAvatarBean = (TemporaryAvatarBean) result;
                showBoyFcwrPopup(temporaryAvatarBean);
                break;
            case OPERATE_TYPE_TEMPORARY_CREATE:
                TemporaryCreateBean temporaryCreateBean = (TemporaryCreateBean) result;
                RouterHelper.jumpTemporaryGroupChatActivity(this, temporaryCreateBean.getGroupId(), temporaryCreateBean.getGroupName());
                break;
            case OPERATE_TYPE_QUICK_RECHARGE:


                showQuickRecharge((List<RechargeGoldBean>) result);
                break;

            case OPERATE_TYPE_SEND_TAB_EVENT_MINE:

                if (result != null && result instanceof MainTabClickResult) {
                    MainTabClickResult clickResult = (MainTabClickResult) result;
                    // The Mine tab is position 3 (tab positions run from 0 to 3).
                    MineFragment mine = (MineFragment) mMainViewPagerFragmentAdapter.getItem(3);
                    if (!TextUtils.isEmpty(clickResult.goldCheckInStr)) {
                        mine.setGoldCheckInStr(clickResult.goldCheckInStr);
                    }

                    if (clickResult.tabNote != null) {
                        ConfigService.saveMineTabNote(getApplicationContext(), new Gson().toJson(clickResult.tabNote));
                        mine.showMineNote(clickResult.tabNote);
                    }

                    if (clickResult.reuploadVideoShow) {
                        MessagePopup messagePopup = new MessagePopup(this);
                        messagePopup.getTitleView().setText(R.string.dialog_title_reupload_video_show);
                        messagePopup.getMessageView().setText(R.string.dialog_message_reupload_video_show);
                        messagePopup.getConfirmView().setText(R.string.reupload);
                        messagePopup.getConfirmView().setOnClickListener(view1 -> {
                            messagePopup.dismiss();
                            RouterHelper.jumpWebActivity(MainActivity.this, Web.WEB_GODDESS_VIDEO, "");
                            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                        });
                        messagePopup.getCancelView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view2) {
                                messagePopup.dismiss();
                                SensorsDataAutoTrackHelper.trackViewOnClick(view2);
                            }
                        });
                        messagePopup.showPopupWindow();
                    }
                }
                break;
            // A user who hides online status is skipped and the next unread conversation is
            // queried; the first user who does not hide it gets the unread exit dialog.
            case OPERATE_TYPE_QUERY_USER:
                UserCache userName = (UserCache) result;
                if (userName.isHideOnline()) {
                    queryUserInfo(unReadMsg);
                } else {
                    showExitConfirmDialog(userName, mConversationInfo);
                }
                break;

            // Operate 1 is the sign status. The sign list is only fetched when today can still be
            // signed and it is the user's first sign (or the developer setting forces it).
            case 1:
                if (result instanceof SignDataV4Bean) {
                    SignDataV4Bean dataBean = (SignDataV4Bean) result;

                    if ((DeveloperSettingUtils.isAwayShowSign() || LoginService.isFirstSign(this, LoginUserService.getInstance().getId())) && dataBean.canSignToday()) {
                        //去请求签到的数据
                        mPresenter.getSignData(OPERATE_TYPE_QERUEST_SIGNDATA);
                    }
                }
                break;
            case OPERATE_TYPE_QERUEST_SIGNDATA:
                if (result instanceof SignList) {
                    showSignDialog((SignList) result);
                }
                break;
            case OPERATE_TYPE_SIGN_TODAY:
                if (result instanceof SignResult) {
                    SignResult signResult = (SignResult) result;
                    new SignSuccessPopup(this, signResult, false).showPopupWindow();
                }
                break;
            case OPERATE_TYPE_USE_DRESSUP:
                ToastUtils.showShort(R.string.dressup_use_success);
                break;
            case OPERATE_TYPE_USER_IFNO:
                if (result instanceof UserCache) {
                    UserCache userCache = (UserCache) result;
                    LoginUserService.getInstance().setCompleteGreeting(userCache.getCompleteGreeting());
                    if (userCache.getMessagePageTop() != null && !TextUtils.isEmpty(userCache.getMessagePageTop().getContent())) {
                        LoginUserService.getInstance().setMessagePageTop(new Gson().toJson(userCache.getMessagePageTop()));
                    }
                    UserInfoUtils.saveUserInfo(userCache);
                }
                break;
            case OPERATE_TYPE_STAR_TASK:
                if (result instanceof RisingStar) {

                    showRisingStar(new Gson().toJson(result));
                }
                break;
            case 9527:

                if (result instanceof AppUpdateBean) {
                    AppUpdateBean appBean = (AppUpdateBean) result;
                    // 根据不同版本决定是否升级
                    boolean lastVersion = APKVersionUtils.getVersionCode(this) >= appBean.getVersionCode();
                    if (lastVersion) {
                        if (appBean.isHasNew()) {
                            tvNewVersion.setVisibility(View.VISIBLE);
                            if (!DeviceService.isFilterUpdateRedDotMineTab(this))
                                showMineRedDot(true);

                            if (!DeviceService.isFilterUpdateRedDotSetting(this))
                                EventBus.getDefault().postSticky(true, "updateRedDotSetting");

                            if (!DeviceService.isFilterUpdateRedDotCheck(this))
                                EventBus.getDefault().postSticky(true, "updateRedDotCheck");
                        }
                    } else {
                        UpdateApkUtils.showUpdateDialog(this, appBean, true);
                    }
                }
                break;
            case OPERATE_CHILD_MODE:
                if (result == null) {
                    showChildPop(null);
                } else {
                    ChildModelBean childModelBean = (ChildModelBean) result;
                    showChildPop(childModelBean);
                }
                break;
            // Operate 3 refreshes the first tab 100 ms later, after the fragment is built.
            case 3: {
                Fragment fragment = (Fragment) mMainViewPagerFragmentAdapter.instantiateItem(flContent, 0);
                if (fragment instanceof IndexFragment) {
                    mLineView.postDelayed(() -> ((IndexFragment) fragment).refreshIndexTab(), 100);
                }
                break;
            }
            // Operate 4 stores the lady list but does not show it while the sign dialog is open.
            case 4:
                ladyList = (List<UserBean>) result;
                if (mSignDialog != null && mSignDialog.isShowing()) {
                    return;
                }
                showAccostedLadyPopup();
                break;
        }
    }

    /**
     * Returns without showing anything if today's entry in the list is already signed (status not
     * 0). The dialog is built once and reused.
     */
    private void showSignDialog(SignList signList) {
        for (SignList.SignItem item : signList.getSignDataVos()) {
            if (signList.getDate().equals(item.getDay())) {
                if (item.getStatus() != 0) {
                    return;
                }
            }
        }

        if (mSignDialog == null && !isDestroyed()) {
            mSignDialog = new SignDialog(this, signList, (signItem, needAddCalendar) -> {
                if (mPresenter != null) {
                    // Type 5 items turn off RouterHelper.jumpMedal before signing.
                    if (signItem.getType() == 5) {
                        RouterHelper.jumpMedal = false;
                    }
                    mPresenter.todaySign(OPERATE_TYPE_SIGN_TODAY, signList.getHistoryNum(), signItem);
                }
                if (needAddCalendar) {
                    addCalendar();
                }
            });
        }
        if (mSignDialog != null) {
            mSignDialog.showPopupWindow();
        }
    }

    private void uploadLog() {
        try {
            // Yesterday is taken as now minus 86,400,000 ms, which matches the date of the log
            // file path.
            Date yesterday = new Date(System.currentTimeMillis() - 86400000L);
            Date today = new Date(System.currentTimeMillis());
            // 上传IM日志
            File dir = new File(getExternalFilesDir(null).getPath() + File.separator
                    + "log" + File.separator + "tencent" + File.separator + "imsdk");
            File[] files = dir.listFiles();
            File target = null;

            if (files != null) {
                for (File f : files) {
                    // Picks the newest IM log file with ".xlog" in its name.
                    if (f.getName().lastIndexOf(".xlog") != -1) {
                        if (target == null || target.lastModified() < f.lastModified()) {
                            target = f;
                        }
                    }
                }

                if (mPresenter != null && target != null) {
                    mPresenter.upload("YOUR_COS_BUCKET", FileWrap.warpIMLogPath(LoginUserService.getInstance().getId(), today), target.getPath(), 1, false);
                }
            }

            // 上传当天日志
            File logFile = new File(LogFileUtils.getCurrentLogFilePath());

            if (logFile.exists() && logFile.isFile()) {
                File zipfile = ZipUtils.zip(logFile);

                if (zipfile != null && mPresenter != null) {
                    mPresenter.upload("YOUR_COS_BUCKET", FileWrap.warpLogZIPPath(LoginUserService.getInstance().getId(), today), zipfile.getPath(), 1, false);
                }
            }

            // 上传昨天日志
            logFile = new File(LogFileUtils.getCurrentLogFilePath(yesterday));

            if (logFile.isFile() && logFile.exists()) {
                if (mPresenter != null) {
                    File zipfile = ZipUtils.zip(logFile);

                    if (zipfile != null && mPresenter != null) {
                        mPresenter.upload("YOUR_COS_BUCKET", FileWrap.warpLogPath(LoginUserService.getInstance().getId(), yesterday), logFile.getPath(), 1, false);
                    }
                }
            }
        } catch (Exception e) {
            AnalyticsUtils.uploadLogError(e);
        }

    }

    private void showQuickRecharge(List<RechargeGoldBean> datas) {
        RechargeGoldPopup popup = new RechargeGoldPopup(this, new OnClickFreeGold() {
            @Override
            public void jumpFreeGold() {
                RouterHelper.jumpWebActivity(MainActivity.this, Web.WEB_APP_INVITE,
                        getStringById(R.string.invite_coins));
            }
        });

        popup.setDatas(datas);
        popup.showPopupWindow();
    }


    /**
     * 更新趣圈未读数
     */
    private void updateTrendUnread() {
        if (mNavTrend == null) {
            return;
        }

        TextView unreadCount = mNavTrend.findViewById(R.id.unreadCount);
        unreadCount.setVisibility(View.VISIBLE);

        // The number shows only notice counts, capped as "99+"; feed unread alone shows an empty
        // badge (a dot). The badge is hidden when both counts are 0 or less.
        if (trendNoticeUnreadCount > 0) {
            unreadCount.setText(trendNoticeUnreadCount > 99 ? "99+" : String.valueOf(trendNoticeUnreadCount));
        } else {
            unreadCount.setText("");
        }

        unreadCount.setVisibility(trendNoticeUnreadCount <= 0 && trendUnreadCount <= 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 显示我的Tab的小红点
     *
     * @param isShowRedDot
     */
    public void showMineRedDot(boolean isShowRedDot) {
        if (mNavMine == null) {
            return;
        }
        TextView unreadCount = mNavMine.findViewById(R.id.unreadCount);
        unreadCount.setVisibility(isShowRedDot ? View.VISIBLE : View.GONE);
    }

    @Subscriber(tag = "hide_index_red_dot")
    public void showIndexRedDot(boolean isShowRedDot) {
        if (mNavIndex == null) {
            return;
        }
    }

    /**
     * 日志上传
     */
    @Subscriber(tag = "uploadLog")
    public void uploadLog(Object log) {
        uploadLog();
    }

    /**
     * 记录趣圈通知未读数
     */
    @Subscriber(tag = "trend_notice_unread")
    public void receiveTrendNotice(int trendNoticeUnread) {
        trendNoticeUnreadCount = trendNoticeUnread;
    }

    private int trendNoticeUnreadCount;
    private int trendUnreadCount;

    /**
     * 记录趣圈未读数
     */
    @Subscriber(tag = "trend_unread")
    public void receiveTrendUnreadCount(int unread) {
        trendUnreadCount = unread;
    }

    @Subscriber(tag = "youAreTheOne")
    public void receiveYouAreTheOneEvent(int sex) {

        if (sex == 2) {
            RouterHelper.jumpTemporarySetActivity(this);
        } else {
            if (mPresenter != null) {
                mPresenter.temporaryAvatar(OPERATE_TYPE_TEMPORARY_AVATAR, true);
            }
        }
    }

    private void showBoyFcwrPopup(TemporaryAvatarBean data) {
        LoginService.updateShowTemporaryPopup(this, LoginUserService.getInstance().getId());
        QuickPopup popup = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_fcwr_boy)
                .config(new QuickPopupConfig())
                .build();

        popup.showPopupWindow();

        View ivClose = popup.findViewById(R.id.ivClose);
        ivClose.setOnClickListener((v) -> {
            popup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        RecyclerCoverFlow recyclerView = (RecyclerCoverFlow) popup.findViewById(R.id.recyclerView);

        UserAvatarAdapter adapter = new UserAvatarAdapter(data.getUsers());
        recyclerView.setAdapter(adapter);
        // Starts the cover flow on the third avatar.
        recyclerView.scrollToPosition(2);

        String text1 = getStringById(R.string.keep_light);
        // Adds the count in full-width brackets after the label and draws it at 12 dp: the span
        // runs from the end of text1 to the end of the text.
        String text2 = new StringBuilder().append("（").append(data.getFirst())
                .append("）").toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(text1 + text2);
        ssb.setSpan(new AbsoluteSizeSpan(12, true), text1.length(), ssb.length(),
                SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        Button create = popup.findViewById(R.id.btnConfirm);
        create.setText(ssb);
        create.setOnClickListener((v) -> {
            popup.dismiss();
            if (mPresenter != null) {
                mPresenter.temporaryCreate(OPERATE_TYPE_TEMPORARY_CREATE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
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
    public void showSuccess(boolean isFinish) {
        super.showSuccess(isFinish);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onWakeUpParams(String invite_code, String roomId) {

        if (!TextUtils.isEmpty(invite_code) && mPresenter != null) {
            mPresenter.bindingWithInviteCode(invite_code);
        }

        if (!TextUtils.isEmpty(roomId)) {
            RouterHelper.jumpLiveRoomActivity(this, 1, roomId, "", "", "");
        }

    }

    /**
     * The tab label is capped at "99+" and the launcher badge at 99. The badge stays hidden while
     * the new-message banner shows.
     */
    @Override
    public void onTotalUnreadMessageCountChanged(long totalCount) {
        UnreadCountTextView unreadCount = mNavMessage.findViewById(R.id.unreadCount);
        if (unreadCount == null) {
            return;
        }

        unreadCount.setText(totalCount > 99 ? "99+" : totalCount + "");
        if (tvNewMessage.getVisibility() != View.VISIBLE) {
            unreadCount.setVisibility(totalCount > 0 ? View.VISIBLE : View.GONE);
        }

        int badgeCount = Math.min((int) totalCount, 99);
        BadgeUtils.setCount(badgeCount, MainActivity.this);

    }

    /**
     * 通知首页是否显示新消息
     *
     */
    private void updateNewMsg() {
        if (mMainViewPagerFragmentAdapter.getCount() > 0) {
            Fragment fragment = mMainViewPagerFragmentAdapter.getItem(0);
            if (fragment instanceof IndexFragment && fragment.isAdded()) {
                ((IndexFragment) fragment).setShowNewMsg(tvNewMessage.getVisibility() == View.VISIBLE ? true : false);
            }
        }

    }

    private void showExitDialog() {
        if (mExitDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_exit_config, null);

            TextView mTitleTv = view.findViewById(R.id.tv_title);
            Button mExitBtn = view.findViewById(R.id.btn_exit);
            Button mSeeBtn = view.findViewById(R.id.btn_see);

            if (LoginUserService.getInstance().getSex() == 1) {
                mTitleTv.setText(getString(R.string.exit_boy));
            } else {
                mTitleTv.setText(getString(R.string.exit_girl));
            }

            mExitBtn.setOnClickListener((v) -> {
                ArmsUtils.exitApp();
                MobclickAgent.onKillProcess(MainActivity.this);
                TrackingUtils.getInstance().exitSdk();
                mExitDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            mSeeBtn.setOnClickListener((v) -> {
                mExitDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            mExitDialog = new Dialog(this);
            mExitDialog.setContentView(view);
        }
        mExitDialog.show();

        // Window size is set after show(): screen width minus 60 dp, centred horizontally.
        Window window = mExitDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dpToPx(60);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.drawable.shape_exit_dialog_bg);
    }

    /**
     * Runs off the main thread because the conversation list may be long. It collects one-to-one,
     * non-group, non-official conversations with unread messages, and only posts to the handler
     * when at least one was found.
     */
    private void queryUnReader() {
        ThreadHelper.INST.execute(() -> {
            List<V2ConversationInfo> list = V2ConversationManagerKit.getInstance().getConversationList();
            LinkedList<V2ConversationInfo> unReadList = new LinkedList<>();
            for (V2ConversationInfo info : list) {
                if (info.getType() == 0 && !info.isGroup()) {
                    if (info.getUnRead() > 0 && !ConversationUtils.isOfficial(info.getId())) {
                        unReadList.add(info);
                    }
                }
            }
            if (unReadList.size() > 0) {
                Message msg = mMainHandler.obtainMessage();
                msg.obj = unReadList;
                msg.what = 0;
                mMainHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Runs on the thread that builds the activity (the main thread here) and gets only messages
     * posted by queryUnReader, so msg.obj is always a non-empty LinkedList; onDestroy clears
     * pending messages so none arrive after the activity is gone.
     */
    private final Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Timber.d("收到消息 exit=%s", msg.toString());
            unReadMsg = (LinkedList<V2ConversationInfo>) msg.obj;
            // Only the first conversation's id decides the path: an empty id goes straight to the
            // plain exit dialog, otherwise users are looked up one at a time from the head of the
            // queue.
            if (TextUtils.isEmpty(unReadMsg.get(0).getId())) {
                Timber.d("无未读消息弹窗 exit=%s", msg.toString());
                showExitDialog();
            } else {
                Timber.d("请求用户信息 exit=%s", msg.toString());
                queryUserInfo(unReadMsg);
            }
        }
    };

    @Subscriber(tag = "update_user_info")
    public void updateUserInfo(Object msg) {
        if (mPresenter != null)
            mPresenter.loadUserBaseInfo(LoginUserService.getInstance().getId(), OPERATE_TYPE_USER_IFNO);
    }

    /**
     * 昨日之星榜单
     *
     * @param showStar
     */
    @Subscriber(tag = "rising_star")
    public void showRisingStar(String showStar) {

        if (!TextUtils.isEmpty(showStar)) {
            RisingStar data = null;
            try {
                data = new Gson().fromJson(showStar, RisingStar.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (data != null) {
                if (TextUtils.equals(LoginUserService.getInstance().getFromPage(), "register_guide")) {
                    new YesterdayStarPopup(this, data, (v) -> {
                        RouterHelper.jumpWebActivity(MainActivity.this, Web.WEB_STAR_CHALLENGE, "", CODE_NEW_USER_GUIDE);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }).show();
                } else {
                    new YesterdayStarPopup(this, data).show();
                }
            }
        }
    }

    @Subscriber(tag = "event_real_name")
    public void refreshUserInfo(String msg) {
        if (mPresenter != null) {
            mPresenter.loadUserBaseInfo(LoginUserService.getInstance().getId(), -1);
        }
    }

    @Subscriber(tag = "event_c2c_call_invite")
    public void onCallEnd(String msg) {
        for (int i = 0; i < mMainViewPagerFragmentAdapter.getCount(); i++) {
            Fragment fragment = mMainViewPagerFragmentAdapter.getItem(i);
            if (fragment instanceof MessageTopFrgment) {
                ((MessageTopFrgment) fragment).requestCall();
            }
        }
    }

    //type 1.新用户指引-认识女神 2.新用户指引-完善资料 3.新用户指引-实名认证 5.实名认证后引导 6.星光挑战任务

    @Subscriber(tag = "event_show_guide_dialog")
    public void showGuideDialog(int type) {
        // Types 1–3 show a guide dialog (type 1 waits 3000 ms), type 5 opens the unread chat, and
        // type 6 loads the star task and sets the guide source page.
        if (type > 0 && type <= 3) {
            GuideDialog guide = new GuideDialog(this, type, (v) -> {
                switch (type) {
                    case 1:
                        if (onShowFragment instanceof MessageTopFrgment) {
                            ((MessageTopFrgment) onShowFragment).getMessageFragment().jumpUnReadChat("register_guide");
                        }
                        break;
                    case 2:
                        RouterHelper.jumpEditUserInfo(this, CODE_EDIT_USER_INFO, LoginUserService.getInstance().getId(), false);
                        LoginUserService.getInstance().setFromPage("register_guide");
                        break;
                    case 3:
                        RouterHelper.jumpRealPersonAuthTipsActivity(this);
                        LoginUserService.getInstance().setFromPage("register_guide");
                        break;
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            mLineView.postDelayed(guide::showPopupWindow, type == 1 ? 3000 : 0);
        } else if (type == 5) {
            if (onShowFragment instanceof MessageTopFrgment) {
                ((MessageTopFrgment) onShowFragment).getMessageFragment().jumpUnReadChat("real_people_auth");
            }
        } else if (type == 6) {
            if (mPresenter != null) {
                mPresenter.getStarTask(OPERATE_TYPE_STAR_TASK);
            }
            LoginUserService.getInstance().setFromPage("register_guide");
        }

    }

    @Subscriber(tag = "show_index_accord_popup")
    public void onChatUp(List<String> id) {

    }

    @Subscriber(tag = "event_show_popup_window")
    public void showPopup(String url) {
        if (!TextUtils.isEmpty(url)) {
            WebPopup popup = new WebPopup(this, url, 0.6f);
            popup.showPopupWindow();
        }
    }

    /**
     * The dialog is reused, but its content view is inflated again on each call. The avatar is
     * loaded as a 105 dp circle.
     */
    private void showExitConfirmDialog(UserCache userInfo, V2ConversationInfo data) {
        if (mUnReadDialog == null) {
            mUnReadDialog = new Dialog(this);
        }
        View dialogView = View.inflate(this, R.layout.dialog_exit_unread, null);
        ImageView mHeaderIv = dialogView.findViewById(R.id.iv_header);
        TextView mNickNameTv = dialogView.findViewById(R.id.tv_name);
        TextView mCityTv = dialogView.findViewById(R.id.tv_label);
        TextView mTipsTv = dialogView.findViewById(R.id.tv_tips);
        TextView mNumberTv = dialogView.findViewById(R.id.tv_num);
        Button mExitBtn = dialogView.findViewById(R.id.btn_exit);
        Button mSeeBtn = dialogView.findViewById(R.id.btn_see);
        Glide.with(this).asBitmap().load(userInfo.getAvatar()).apply(new RequestOptions().placeholder(R.drawable.ic_default_circle).circleCrop()).into(new SimpleTarget<Bitmap>(QMUIDisplayHelper.dpToPx(105), QMUIDisplayHelper.dpToPx(105)) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                mHeaderIv.setImageBitmap(resource);
            }
        });
        mNickNameTv.setText(data.getTitle());

        if (data.getUnRead() > 99) {
            mNumberTv.setText("99+");
        } else {
            mNumberTv.setText(data.getUnRead() + "");
        }

        if (!TextUtils.isEmpty(userInfo.getCity()) && !userInfo.isHideAddress()) {
            mCityTv.setText(MessageFormat.format(getString(R.string.city_age), userInfo.getCity(), userInfo.getOld()));
        } else {
            mCityTv.setText(MessageFormat.format(getString(R.string.user_age), userInfo.getOld()));
        }

        if (userInfo.getSex() == 1) {
            mTipsTv.setText(getString(R.string.new_msg_tips_boy));
        } else {
            mTipsTv.setText(getString(R.string.new_msg_tips_girl));
        }

        mExitBtn.setOnClickListener((v) -> {
            ArmsUtils.exitApp();
            MobclickAgent.onKillProcess(MainActivity.this);
            TrackingUtils.getInstance().exitSdk();
            mUnReadDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mSeeBtn.setOnClickListener((v) -> {
            RouterHelper.jumpC2CChatActivity(MainActivity.this, userInfo.getId(), userInfo.getNickname(), userInfo.getAvatar(), "mainExit");
            mUnReadDialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mUnReadDialog.setContentView(dialogView);
        mUnReadDialog.show();

        Window window = mUnReadDialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dpToPx(60);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.drawable.shape_exit_dialog_bg);

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }


}
