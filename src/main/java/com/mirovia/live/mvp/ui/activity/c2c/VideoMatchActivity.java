/*
 * Runs the one-to-one video matching screen. After binding views it sends three presenter
 * requests: ban state, a call check and user info. Each answer comes back through operateSuccess,
 * keyed by an OPERATE_TYPE tag. Depending on the user's sex and goddess level, and on whether the
 * rule popup was already seen, it shows a blocking popup or goes straight to startVideoMatch,
 * which requests video-call permission and plays the matching music. With action 1, a ten-second
 * Timer counts down on a background thread and posts each tick to the UI before matching starts;
 * otherwise scanning and the match period start at once. Leaving by back logs out of the room,
 * while the minimize button finishes with the float view enabled instead.
 */
package com.mirovia.live.mvp.ui.activity.c2c;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.gson.Gson;
import com.jess.arms.base.SampleApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.mvp.model.entity.dialog.CommonWarningData;
import com.mirovia.chat.message.mvp.ui.widget.RadarView;
import com.mirovia.chat.message.utils.ZegoLiveTimerUtils;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.ZegoPlayerManagerKit;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.presenter.MainPresenter;

import java.text.MessageFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.Subscriber;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

public class VideoMatchActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {
    private QuickPopup mVideoMatchPrivilegePopup;
    private QuickPopup mVideoMatchRulePopup;

    /**
     * Request tags passed to the presenter calls in initData and compared in operateSuccess to
     * tell which request answered, so the three values must stay distinct.
     */
    private final int OPERATE_TYPE_VIDEO_BAN = 0;
    private final int OPERATE_TYPE_RECHARGE = 1;
    private final int OPERATE_TYPE_USER_INFO = 2;
    private RadarView radarView;
    //进入页面行为，1：倒计时结束后再开始匹配
    @Autowired(name = "action")
    int mAction;

    //进入渠道
    @Autowired(name = "pageFrom")
    String from;

    /**
     * Created by startTimer and cleared by stopTimer; startTimer stops the previous pair first, so
     * at most one pair is live.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Seconds left in the countdown, reset to 10 by each startTimer; it is decremented on the
     * Timer's thread and read inside the runnable posted to the UI thread.
     */
    private int mDuration = 10;
    private Button btnBackground;
    private TextView tvVideoCardNums;

    private TextView tvAutoMatchTips;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the MainContract view and injects it,
        // which fills mPresenter through the members injector.
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_c2c_video_match;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views are bound first because the popup and startVideoMatch paths below use radarView,
        // btnBackground and tvAutoMatchTips.
        initView();
        if (mPresenter != null) {
            mPresenter.getBanState(OPERATE_TYPE_VIDEO_BAN);
            mPresenter.videoCallCheck(OPERATE_TYPE_RECHARGE);
            mPresenter.userBaseInfo(OPERATE_TYPE_USER_INFO, "");
        }

        //1、女性用户女神等级低于1级的，弹出升级弹窗。
        //2、没有查看过首次匹配时的规则弹窗，弹出规则弹窗。
        //3、否则直接开始匹配。
        if (LoginUserService.getInstance().getSex() == 2
                && LoginUserService.getInstance().getLoginUerInfo() != null
                && LoginUserService.getInstance().getLoginUerInfo().getGoddessLevel() < 1) {
            // Both buttons of this popup leave the page, so matching never starts on this branch.
            showVideoMatchPrivilege();
        } else {
            // The rule popup's only button records that the rules were shown and then calls
            // startVideoMatch.
            if (!LoginService.isShowVideoMatchRule(this)) {
                showVideoMatchRule();
            } else {
                startVideoMatch();
            }
        }
    }

    private void startVideoMatch() {
        if (mPresenter != null) {
            // Matching only proceeds inside the success callback; either kind of denial shows the
            // video permission message and finishes through killMyself, skipping the back-press
            // cleanup.
            mPresenter.requestVideoCallPermission(this, new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    // With action 1, the scan started in initView is halted, the button offers to
                    // continue, and matching waits until the countdown ends or the button is
                    // pressed.
                    if (mAction == 1) {
                        startTimer();
                        radarView.stopScan();
                        btnBackground.setText(R.string.continue_match);

                        // Shows 10 to match the value startTimer just set, so the first tick one
                        // second later reads 9.
                        tvAutoMatchTips.setText(MessageFormat.format(getStringById(R.string.live_video_match_auto_match_after), 10));
                    } else {
                        radarView.startScan();
                        // Immediate path: records the match start in analytics and opens the match
                        // period that onBackPressed later stops.
                        AnalyticsUtils.startVideoMatch(SampleApplication.getApplication(), from);
                        ZegoLiveTimerUtils.getInstance().startMatchPeriod(from);
                    }
                }


                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    showMessage(getStringById(R.string.permission_error_video));
                    killMyself();
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    showMessage(getStringById(R.string.permission_error_video));
                    killMyself();
                }
            });
        }

        //停止口播
        ZegoPlayerManagerKit.getInstance().stopPlayerSecond();
        ZegoPlayerManagerKit.getInstance().setPlayerSecondVolume(200);
        // The matching music starts whether or not the presenter exists or permission is granted;
        // onDestroy stops the same second player.
        ZegoPlayerManagerKit.getInstance().startPlayerSecond("https://cdn.media.example/musics/%E8%A7%86%E9%A2%91%E5%8C%B9%E9%85%8D%E9%9F%B3%E4%B9%90.mp3");
    }

    /**
     * 展示首次匹配时的女神等级提示弹窗
     */
    private void showVideoMatchPrivilege() {
        // Neither outside taps nor the back key close this popup, so the user must pick a button:
        // view details opens the goddess-level web page and then leaves this screen, and close
        // also leaves.
        mVideoMatchPrivilegePopup = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_live_video_match_privilege)
                .config(new QuickPopupConfig()
                        .outSideDismiss(false)
                        .backpressEnable(false)
                        .withClick(R.id.btnViewDetail, v -> {
                            RouterHelper.jumpWebActivity(this, ConfigConstants.Web.WEB_GODDESS_LEVEL, "");
                            onBackPressed();
                        }, false)
                        .withClick(R.id.btnClose, v -> onBackPressed(), true)
                )
                .build();

        mVideoMatchPrivilegePopup.showPopupWindow();

    }

    /**
     * 展示首次匹配时的规则弹窗
     */
    private void showVideoMatchRule() {
        // Also closed by neither an outside tap nor the back key; its match button is the only way
        // forward.
        mVideoMatchRulePopup = QuickPopupBuilder.with(this)
                .contentView(R.layout.popup_live_video_match_rule)
                .config(new QuickPopupConfig()
                        .outSideDismiss(false)
                        .backpressEnable(false)
                        .withClick(R.id.btnMatch, v -> {
                            LoginService.updateShowVideoMatchRule(this);
                            startVideoMatch();
                        }, true)
                )
                .build();
        mVideoMatchRulePopup.showPopupWindow();
    }

    private void startTimer() {
        // Every start counts from 10 again, including when the video-card purchase dialog hides.
        mDuration = 10;

        // Cancels any running Timer first so two tasks never decrement mDuration together.
        stopTimer();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mDuration--;
                // The TimerTask runs on the Timer's background thread, so view updates are posted
                // to the UI thread; the guard skips them once the activity is finishing or
                // destroyed.
                tvAutoMatchTips.post(() -> {
                    if (isFinishing() || isDestroyed()) return;
                    tvAutoMatchTips.setText(MessageFormat.format(getStringById(R.string.live_video_match_auto_match_after), mDuration));

                    // Trace: ticks at 1 s, 2 s and onward take 10 to 9, 8 and so on, and the tenth
                    // tick reaches 0. About ten seconds after start the timer stops, scanning
                    // resumes and the match period begins.
                    if (mDuration == 0) {
                        stopTimer();
                        radarView.startScan();

                        btnBackground.setText("最小化");

                        tvAutoMatchTips.setText(R.string.live_match_progress);
                        ZegoLiveTimerUtils.getInstance().startMatchPeriod(from);

                    }
                });
            }
        };
        // First run after one second, then once per second.
        mTimer.schedule(mTimerTask, 1000, 1000);
    }

    private void stopTimer() {
        // Cancelling and nulling both references turns repeated calls into no-ops and forces
        // startTimer to build new objects, since a cancelled java.util.Timer cannot schedule
        // again.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Turns the floating view off whenever this screen is in front; the minimize button turns
        // it back on before finishing.
        LiveRoomManageKit.getInstance().enableFloatView(false);
    }

    @Override
    public void operateSuccess(int operateType, Object object) {
        // Acts only when the ban flag is true: the warning data goes as JSON to the warning dialog
        // and the page is left.
        if (operateType == OPERATE_TYPE_VIDEO_BAN) {
            if (object instanceof CommonWarningData) {
                if (((CommonWarningData) object).ban) {
                    RouterHelper.jumpCommonWarningDialogActivity(new Gson().toJson(object));
                    onBackPressed();
                }
            }
        } else if (operateType == OPERATE_TYPE_RECHARGE) {
            // Any successful call-check answer leaves the page; the result object is not
            // inspected.
            onBackPressed();
        } else if (operateType == OPERATE_TYPE_USER_INFO) {
            // Refreshes the card count from the fetched user info; if initView hid the label
            // because the count was 0, it stays hidden.
            UserCache cacheLoginUserInfo = (UserCache) object;
            tvVideoCardNums.setText("视频卡x" + cacheLoginUserInfo.getVideoCard());
        }
    }

    private void showQuickRecharge() {
        RouterHelper.jumpShowDialogActivity(this, "/user/fast_pay", null, new Intent()
                .putExtra("pageFrom", 102)
                .putExtra("other_avatar", "default"));
        onBackPressed();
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
    public void showMessage(String message) {
        // A null message fails here instead of reaching the base implementation.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        // Plain finish, so unlike onBackPressed it does not call logoutRoom or stopMatchPeriod.
        finish();
    }

    @Override
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    private void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ImageView ivAvatar = findViewById(R.id.ivAvatar);
        radarView = findViewById(R.id.radarView);
        btnBackground = findViewById(R.id.btnBackground);
        tvAutoMatchTips = findViewById(R.id.tvAutoMatchTips);

        initToolbar(true, getStringById(R.string.live_video_match));

        toolbar.setNavigationIcon(R.drawable.ic_return_white);
        // Scanning starts as soon as the views exist; the action 1 path stops it again after
        // permission is granted.
        radarView.startScan();

        GlideUtil.loadCircleImage(LoginUserService.getInstance().getAvatar(), ivAvatar);

        // Prepares the room login for matching with these fixed arguments; onBackPressed logs out
        // of that room.
        LiveRoomManageKit.getInstance().waitLoginRoom("", "video", "c2c_match", "matching", "", null);


        // With action 1, the first press skips the rest of the countdown and starts matching at
        // once, clearing mAction so the next press minimizes. Otherwise the press enables the
        // float view and finishes without the back-press cleanup.
        btnBackground.setOnClickListener(v -> {
            if (mAction == 1) {
                mAction = 0;
                stopTimer();
                radarView.startScan();

                btnBackground.setText("最小化");

                tvAutoMatchTips.setText(R.string.live_match_progress);
                AnalyticsUtils.startVideoMatch(SampleApplication.getApplication(), from);
                ZegoLiveTimerUtils.getInstance().startMatchPeriod(from);
            } else {
                LiveRoomManageKit.getInstance().enableFloatView(true);
                killMyself();
            }
        });
        tvVideoCardNums = findViewById(R.id.tv_q);
        tvVideoCardNums.setOnClickListener(v -> {
            showDetail();
        });
        findViewById(R.id.iv_qu).setOnClickListener(v -> {
            showDetail();
        });

        // A zero card count hides both the label and its help icon; otherwise the count from the
        // cached login info shows until operateSuccess replaces it.
        if (LoginUserService.getInstance().getLoginUerInfo().getVideoCard() == 0) {
            tvVideoCardNums.setVisibility(View.GONE);
            findViewById(R.id.iv_qu).setVisibility(View.GONE);
        } else {
            tvVideoCardNums.setText("视频卡x" + LoginUserService.getInstance().getLoginUerInfo().getVideoCard());
        }
    }

    private void showDetail() {
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText("视频卡说明");
        messagePopup.getMessageView().setText("1、使用视频卡可以免费与异性视频1分钟，超出时间正常扣费;\n" +
                "2、接通时优先使用视频卡;");
        messagePopup.showPopupWindow();
        // The cancel button is hidden after showing, which leaves confirm, and confirm only
        // dismisses.
        messagePopup.getCancelView().setVisibility(View.GONE);
        messagePopup.getConfirmView().setOnClickListener(v -> messagePopup.dismiss());

    }

    @Override
    public void onBackPressed() {
        // Besides normal back handling, reports the elapsed match time to analytics, closes the
        // match period and logs out of the room; the popup buttons and the operateSuccess exits
        // also leave through here.
        super.onBackPressed();

        AnalyticsUtils.stopVideoMatch(this, ZegoLiveTimerUtils.getInstance().getMatchTime(), false);
        ZegoLiveTimerUtils.getInstance().stopMatchPeriod();
        LiveRoomManageKit.getInstance().logoutRoom();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses either popup if it is still showing before dropping the reference.
        if (mVideoMatchPrivilegePopup != null) {
            if (mVideoMatchPrivilegePopup.isShowing()) {
                mVideoMatchPrivilegePopup.dismiss();
            }
        }
        mVideoMatchPrivilegePopup = null;

        if (mVideoMatchRulePopup != null) {
            if (mVideoMatchRulePopup.isShowing()) {
                mVideoMatchRulePopup.dismiss();
            }
        }
        mVideoMatchRulePopup = null;

        // Stops the countdown so no task keeps posting to views after destruction.
        stopTimer();

        // 停止匹配音乐
        ZegoPlayerManagerKit.getInstance().stopPlayerSecond();
    }

    /**
     * EventBus handler for the video-card purchase dialog: the countdown pauses while the dialog
     * shows and restarts from 10 when it hides. Events are ignored once the activity is finishing
     * or destroyed.
     */
    @Subscriber(tag = "event_buy_video_card_show")
    public void buyVideoDialog(boolean isShow) {
        if (isFinishing()) return;
        if (isDestroyed()) return;
        if (isShow) {
            stopTimer();
        } else {
            startTimer();
        }
    }
}
