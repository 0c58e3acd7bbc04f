/*
 * Runs the voice matching waiting screen. It shows a wave animation, scrolling bullet comments
 * built from a fetched user list, and optional background music, and it asks the presenter to call
 * a voice match again and again. On start it reads stored flags and the user's gender to choose
 * which dialogs to show before polling begins. Male users first fetch a remaining match count.
 * mHandler repeats the call every 15 seconds until a success event of type 1 or onDestroy clears
 * it, and mDanmuHandler feeds one user to the bullet view every 500 ms. Presenter replies come
 * back through operateSuccess, keyed by the operate type constants.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.anbetter.danmuku.DanMuView;
import com.hjq.toast.Toaster;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.FileWrap;
import com.mirovia.chat.commonsdk.thirty.SDKFileUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.TextSwitchView;
import com.mirovia.chat.commonsdk.widget.WaveView;
import com.mirovia.chat.expose.model.VoiceUser;
import com.mirovia.chat.expose.model.voicematch.InviteUser;
import com.mirovia.chat.expose.net.ApiException;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.app.VoiceMatchFloatViewManager;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.model.entity.MatchUser;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.mirovia.chat.message.mvp.ui.popup.AuthoritySuccessDialog;
import com.mirovia.chat.message.mvp.ui.popup.BackgroundTipsDialog;
import com.mirovia.chat.message.mvp.ui.popup.MatchAuthorityDialog;
import com.mirovia.chat.message.mvp.ui.popup.MatchFailDialog;
import com.mirovia.chat.message.mvp.ui.popup.RightsReminderPopup;
import com.mirovia.chat.message.mvp.ui.popup.VoiceRuleDialog;
import com.mirovia.chat.message.mvp.ui.popup.VoiceSummaryPopup;
import com.mirovia.chat.message.utils.DanMuHelper;
import com.mirovia.chat.zegoliveroomlibs.ZegoPlayerManagerKit;
import com.mirovia.chat.zegoliveroomlibs.module.voiceroom.VoiceMatchManager;
import com.liulishuo.filedownloader.FileDownloader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import razerdp.basepopup.BasePopupWindow;

import timber.log.Timber;

/**
 * 语音配对等待
 */
public class VoiceMatchActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /**
     * Preference key for whether the waiting music is on. initData reads it with a default of
     * true, and the value is written back each time the music state is applied or toggled.
     */
    public static final String SP_PLAY_MUSIC = "play_music";
    /**
     * Preference key that is set to false once the first-visit popup or dialog has been shown.
     */
    private static final String SP_FIRST_MATCH = "first_match";
    /**
     * Preference key read with a default of true. While it is true, non-male users see the
     * authority dialog again even after their first visit.
     */
    public static final String SP_PERMISSION_REFUSE = "sp_premission_refuse";
    private TextSwitchView mTextView;
    private ImageView mIvFinish;
    private ImageView mIvMusic;
    private WaveView mWaveView;
    private DanMuView mDanmakuBroadcast;
    private TextView mTvVoiceTips, mTvExplanation, mTvTitle, mTvWait;
    private ImageView mIvHead;
    private VoiceUser mUser;

    private LinearLayout mLlWait;

    /**
     * Operate type codes passed to the presenter. operateSuccess switches on them to tell which
     * request replied.
     */
    public static final int OPERATE_TYPE_EXIT = 100;
    public static final int OPERATE_TYPE_CALL_VOICE_MATCH = 101;
    public static final int OPERATE_TYPE_MATCH_LIST = 200;
    public static final int OPERATE_TYPE_MATCH_COUNT = 300;

    /**
     * Error codes carried by an ApiException from the call request: 9701 opens the real-person
     * dialog and 9702 opens the quick recharge dialog.
     */
    public static final int CODE_REAL_PERSON = 9701;
    public static final int CODE_GOLD_INADEQUATE = 9702;
    /**
     * Cached pay dialog, reused across recharge prompts unless it reports that it must be
     * recreated.
     */
    private YiQiBaseDialogFragment<?> payFragment;

    private DanMuHelper danMuHelper;
    /**
     * Running counter into userList, taken modulo the list size so the bullets cycle. With 3
     * users, counts 0, 1, 2, 3 pick users 0, 1, 2, 0.
     */
    private int mIndex = 0;

    private Random mRandom;
    private boolean mIsPlay = false;
    /**
     * True between onResume and onPause. It gates both music start and the player callbacks.
     */
    private boolean isResume = false;
    /**
     * Created on the first finish_call event and reused by later ones. onDestroy cancels and
     * clears it.
     */
    private CountDownTimer mCountDownTimer;
    private List<MatchUser> userList = null;

    /**
     * 当前播放的音乐链接
     */
    private final String musicUrl = "https://cdn.voicematch.example/voice/match_waiting.mp3";

    /**
     * Builds the module component bound to this view and injects this activity, which sets
     * mPresenter through the members injector.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_voice_waiting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Global flag marking the waiting screen as shown. onDestroy sets it back to false.
        ConfigConstants.VOICE_MATCH_SHOW = true;
        mUser = getIntent().getParcelableExtra("object");
        // Read before initView, because initView uses mIsPlay to pick the music icon and to start
        // or stop playback.
        mIsPlay = SPHelper.getBooleanSF(this, SP_PLAY_MUSIC, true);
        initView();
        initListener();

        boolean firstMatch = SPHelper.getBooleanSF(this, SP_FIRST_MATCH, true);
        boolean isPermissionRefuse = SPHelper.getBooleanSF(this, SP_PERMISSION_REFUSE, true);

        // For male users, polling waits for the match count reply (see OPERATE_TYPE_MATCH_COUNT).
        // The summary popup shows only while the first-match flag is still true.
        if (LoginUserService.getInstance().isMale()) {
            if (mPresenter != null) {
                mPresenter.getMatchCount(OPERATE_TYPE_MATCH_COUNT);
            }
            if (firstMatch) {

                SPHelper.setBooleanSF(this, SP_FIRST_MATCH, false);
                new VoiceSummaryPopup(this).showPopupWindow();
            }
        } else {
            // Other users get the authority dialog on their first visit or while the refuse flag
            // is true. Its click starts polling when the verify status is 3; otherwise it opens
            // the fail dialog, which ends the screen.
            if (firstMatch || isPermissionRefuse) {
                SPHelper.setBooleanSF(this, SP_FIRST_MATCH, false);
                MatchAuthorityDialog popup = new MatchAuthorityDialog(this, view -> {

                    int verifyStatus = LoginUserService.getInstance().getRealVerifyStatus();
                    if (verifyStatus == 3 || LoginUserService.getInstance().isMale()) {
                        AuthoritySuccessDialog authoritySuccessDialog = new AuthoritySuccessDialog(this);
                        authoritySuccessDialog.setOutSideDismiss(false);
                        authoritySuccessDialog.showPopupWindow();
                        // Sending message 0 runs one poll right away; the handler then schedules
                        // the next one itself.
                        mHandler.sendEmptyMessage(0);
                    } else {
                        showFailDialog();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                popup.setOutSideDismiss(false);
                popup.showPopupWindow();
            } else {
                // Later visits skip the dialog but apply the same verify-status check.
                int verifyStatus = LoginUserService.getInstance().getRealVerifyStatus();
                if (verifyStatus == 3 || LoginUserService.getInstance().isMale()) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    showFailDialog();
                }
            }
        }

        // The match list is requested for every user, because it feeds the bullet comments.
        if (mPresenter != null) {
            mPresenter.getMatchList(OPERATE_TYPE_MATCH_LIST);
        }
    }

    /**
     * Every button closes the screen. The button tagged 2 first opens the real-person verification
     * tips page.
     */
    private void showFailDialog() {
        MatchFailDialog matchFailDialog = new MatchFailDialog(this);
        matchFailDialog.setOutSideDismiss(false);
        matchFailDialog.showPopupWindow();
        matchFailDialog.setOnClickListener(view -> {
            int type = (int) view.getTag();
            if (type == 2) { // 真人
                RouterHelper.jumpRealPersonAuthTipsActivity(this);
            }
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Binds the views, starts the five-second wave animation and prepares the bullet view. It
     * shows the partner avatar when the intent user has one, and the title text otherwise.
     */
    private void initView() {
        mTextView = findViewById(R.id.autoTextView);
        mTvVoiceTips = findViewById(R.id.tv_voice_tips);
        mTvExplanation = findViewById(R.id.tv_explanation);
        mDanmakuBroadcast = findViewById(R.id.danmaku_broadcast);
        mIvMusic = findViewById(R.id.iv_music);
        mIvFinish = findViewById(R.id.iv_back);
        mWaveView = findViewById(R.id.waveView);
        mTvTitle = findViewById(R.id.tv_title);
        mIvHead = findViewById(R.id.iv_head);
        mLlWait = findViewById(R.id.ll_wait);
        mTvWait = findViewById(R.id.tv_wait);
        mWaveView.setDuration(5 * 1000);
        mWaveView.setStyle(Paint.Style.FILL);
        mWaveView.setColor(Color.parseColor("#951AFF"));
        mWaveView.setInterpolator(new LinearOutSlowInInterpolator());
        mWaveView.start();
        mDanmakuBroadcast.prepare();

        if (mUser != null && !TextUtils.isEmpty(mUser.getAvatar())) {
            mIvHead.setVisibility(View.VISIBLE);
            mTvTitle.setVisibility(View.GONE);
            GlideUtil.loadCircleImage(mUser.getAvatar(), mIvHead);
        } else {
            mIvHead.setVisibility(View.GONE);
            mTvTitle.setVisibility(View.VISIBLE);
        }

        // Writes the flag back so the stored value matches the icon, then starts the music or
        // stops the second player.
        if (mIsPlay) {
            SPHelper.setBooleanSF(this, SP_PLAY_MUSIC, true);
            mIvMusic.setImageResource(R.drawable.icon_play_music);
            playMuSic();
        } else {
            SPHelper.setBooleanSF(this, SP_PLAY_MUSIC, false);
            mIvMusic.setImageResource(R.drawable.icon_music_stop);
            ZegoPlayerManagerKit.getInstance().stopPlayerSecond();
        }

    }

    private void initListener() {

        // Non-male users leave through the presenter's exit request, and the screen finishes when
        // OPERATE_TYPE_EXIT succeeds. Male users, or any user when no presenter was injected,
        // finish directly.
        mIvFinish.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mPresenter != null && !LoginUserService.getInstance().isMale()) {
                    mPresenter.exitVoiceMatch(OPERATE_TYPE_EXIT);
                } else {
                    finish();
                }
            }
        });

        mLlWait.setOnClickListener(view -> {
            // The label reads wait_background only after the finish_call countdown ends. Only then
            // does a click show the tips dialog, and dismissing it opens the floating view.
            boolean equals = mTvWait.getText().equals(getString(R.string.wait_background));
            if (equals) {
                BackgroundTipsDialog backgroundTipsDialog = new BackgroundTipsDialog(this);
                backgroundTipsDialog.setOutSideDismiss(false);
                backgroundTipsDialog.showPopupWindow();
                backgroundTipsDialog.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        VoiceMatchFloatViewManager.getInstance().openFloat(true, 1);
                    }
                });
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mTvExplanation.setOnClickListener(view -> {
            new VoiceRuleDialog(VoiceMatchActivity.this).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mIvMusic.setOnClickListener(view -> {
            // Flips and saves the music flag, so the choice carries over to the next visit.
            mIsPlay = !mIsPlay;
            if (mIsPlay) {
                SPHelper.setBooleanSF(this, SP_PLAY_MUSIC, true);
                mIvMusic.setImageResource(R.drawable.icon_play_music);
                playMuSic();
            } else {
                SPHelper.setBooleanSF(this, SP_PLAY_MUSIC, false);
                mIvMusic.setImageResource(R.drawable.icon_music_stop);
                ZegoPlayerManagerKit.getInstance().stopPlayerSecond();
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Registers the player callback below, which restarts the music after a stop or error
        // while resumed and stops any playback that starts while paused.
        ZegoPlayerManagerKit.getInstance().setMediaPlayerSecondCallback(mZegoPlayerCallback);

    }

    /**
     * Shown when the match count is zero or below. Confirming it still starts polling.
     */
    private void showRightsReminder() {
        RightsReminderPopup rightsReminderPopup = new RightsReminderPopup(this, view -> {
            mHandler.sendEmptyMessage(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        rightsReminderPopup.setOutSideDismiss(false);
        rightsReminderPopup.showPopupWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
        // Closes the floating view when this screen comes back to the front.
        VoiceMatchFloatViewManager.getInstance().openFloat(false, 0);
        Timber.d("==============现在是否在后台" + isAppInBackground(this));
        // Music resumes here, and onPause stops it.
        playMuSic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
        ZegoPlayerManagerKit.getInstance().stopPlayerSecond();
    }

    /**
     * Returns false when the activity service is unavailable. Otherwise it returns true unless
     * some foreground process lists this app's package. Here the result is only logged.
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }

        boolean isInBackground = true;
        for (ActivityManager.RunningAppProcessInfo processInfo : am.getRunningAppProcesses()) {
            // 前台程序
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }

        return isInBackground;
    }

    /**
     * Finishes the screen when a close_voice_match event is posted.
     */
    @Subscriber(tag = "close_voice_match")
    public void onFinishEvnet(Object object) {
        finish();
    }

    /**
     * A success event of type 1 drops every pending poll message, which stops the 15-second loop.
     * Other types are only logged.
     */
    @Subscriber(tag = "event_tag_success_voice_match")
    public void receiveApplyGroupSize(int type) {
        Timber.d("===========================%s", type);
        if (type == 1) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Answers an agree event by joining the room of the intent user, not the invited user passed
     * in.
     */
    @Subscriber(tag = "voice_match_agree")
    public void onAgreeEvent(InviteUser user) {
        if (mPresenter != null && mUser != null) {
            // mUser comes from the "object" intent extra and may be absent.
            mPresenter.agreeJoinVoiceMatch(-1, mUser.getRoomId());
        }
    }

    /**
     * Switches the label to continue_matching, hides the avatar and shows the countdown tips.
     */
    @Subscriber(tag = "finish_call")
    public void onFinishEvent(Object object) {
        mTvWait.setText(R.string.continue_matching);
        mIvHead.setVisibility(View.GONE);
        mTvVoiceTips.setVisibility(View.VISIBLE);
        if (mCountDownTimer == null) {
            // The 5-second timer ticks each second. Its floored seconds give about 4, 3, 2, 1, and
            // zero is never shown. When it finishes, polling restarts and the label becomes
            // wait_background.
            mCountDownTimer = new CountDownTimer(5 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    long time = l / 1000;
                    if (time > 0) {
                        mTvVoiceTips.setText(MessageFormat.format(getString(R.string.voice_auto_tips), time));
                    }
                }

                @Override
                public void onFinish() {
                    mHandler.sendEmptyMessage(0);
                    mTvVoiceTips.setVisibility(View.GONE);
                    mTvWait.setText(R.string.wait_background);
                }
            };
        }
        // Calling start on a reused timer restarts the countdown from five seconds.
        mCountDownTimer.start();
    }

    /**
     * Each message makes one call-voice-match request, clears any pending messages and schedules
     * the next one 15 seconds later, so handling a message leaves exactly one poll pending.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mPresenter != null) {
                mPresenter.callVoiceMatch(OPERATE_TYPE_CALL_VOICE_MATCH);
            }
            mHandler.removeCallbacksAndMessages(null);
            mHandler.sendEmptyMessageDelayed(0, 15 * 1000);
        }
    };

    /**
     * Every 500 ms this handler adds the next user from userList to the bullet view. Its first
     * message is sent only once a non-empty list arrives.
     */
    private final Handler mDanmuHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mDanmuHandler.removeCallbacksAndMessages(null);
            mDanmuHandler.sendEmptyMessageDelayed(0, 500);
            MatchUser user = userList.get(mIndex % userList.size());
            danMuHelper.addDanMu(user, true);
            mIndex++;
        }
    };

    /**
     * Ties the second player to the screen's visibility. Playback that starts while paused is
     * stopped, and a stop or error while resumed starts the track again.
     */
    private final ZegoPlayerManagerKit.MediaPlayerCallback mZegoPlayerCallback = new ZegoPlayerManagerKit.MediaPlayerCallback() {
        @Override
        public void onPlayStart() {
            if (isResume) {
                return;
            }
            ZegoPlayerManagerKit.getInstance().stopPlayerSecond();
        }

        @Override
        public void onPlayStop() {
            if (!isResume) {
                return;
            }
            playMuSic();
        }

        @Override
        public void onPlayError() {
            if (!isResume) {
                return;
            }
            playMuSic();
        }
    };

    /**
     * Does nothing when music is off. Otherwise it queues a download of the track to the local
     * music path, with three retries and no forced re-download. When the screen is resumed and the
     * player is initialised, it plays the local file if present and the URL otherwise.
     */
    private void playMuSic() {
        if (!mIsPlay) {
            return;
        }

        if (mRandom == null) {
            mRandom = new Random();
        }

        String musicPath = FileWrap.wrapMusicPath(this, musicUrl);
        FileDownloader instance = FileDownloader.getImpl();
        instance.stopForeground(true);
        instance.create(musicUrl)
                .setPath(musicPath)
                .setForceReDownload(false)
                .setAutoRetryTimes(3)
                .setTag(musicUrl)
                .start();

        // The download is queued even when paused, so the file can be ready by the next resume.
        if (!isResume) {
            return;
        }

        if (ZegoPlayerManagerKit.isInit()) {
            ZegoPlayerManagerKit.getInstance().setPlayerSecondVolume(200);
            if (SDKFileUtils.isFileExists(musicPath)) {
                ZegoPlayerManagerKit.getInstance().startPlayerSecond(musicPath);
            } else {
                ZegoPlayerManagerKit.getInstance().startPlayerSecond(musicUrl);
            }
        }
    }

    /**
     * Tears down the screen's text switcher, wave animation, room, handlers and timer.
     */
    @Override
    protected void onDestroy() {
        if (mTextView != null) {
            mTextView.onDestroy();
        }
        ConfigConstants.VOICE_MATCH_SHOW = false;
        // Leaves the voice room only while the match-success flag is false.
        if (!ConfigConstants.VOICE_MATCH_SUCCESS) {
            VoiceMatchManager.getInstance().logoutRoom();
        }
        if (mWaveView != null) {
            mWaveView.stop();
        }
        super.onDestroy();
        // Handlers and the timer are cleared so no poll, bullet or countdown runs after the screen
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mDanmuHandler.removeCallbacksAndMessages(null);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Dispatches presenter replies by operate type. For the call request, only an ApiException
     * result is handled; any other result does nothing here.
     */
    @Override
    public void operateSuccess(int operateType, Object broken) {
        switch (operateType) {
            case OPERATE_TYPE_EXIT:
                finish();
                break;
            case OPERATE_TYPE_CALL_VOICE_MATCH:
                if (broken instanceof ApiException) {
                    ApiException e = (ApiException) broken;
                    if (CODE_REAL_PERSON == e.getCode()) {
                        // Unlike showFailDialog, the button tagged 1 only closes the screen, and
                        // any other button opens the verification tips without finishing.
                        MatchFailDialog matchFailDialog = new MatchFailDialog(this);
                        matchFailDialog.showPopupWindow();
                        matchFailDialog.setOutSideDismiss(false);
                        matchFailDialog.setOnClickListener(view -> {
                            int type = (int) view.getTag();
                            if (type == 1) {
                                finish();
                            } else {
                                RouterHelper.jumpRealPersonAuthTipsActivity(this);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        });
                    } else if (CODE_GOLD_INADEQUATE == e.getCode()) {
                        showQuickRecharge();
                    } else {
                        Toaster.show(e.getMessage());
                    }

                }
                break;
            case OPERATE_TYPE_MATCH_LIST:
                // Bullets start only when a list with at least one user arrives, and the helper is
                // attached to the bullet view at the same time.
                if (broken instanceof List) {
                    try {
                        userList = (List<MatchUser>) broken;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (userList != null && userList.size() > 0) {
                        mDanmuHandler.sendEmptyMessage(0);
                        danMuHelper = new DanMuHelper(this);
                        danMuHelper.add(mDanmakuBroadcast);

                    }
                }

                break;
            case OPERATE_TYPE_MATCH_COUNT:
                try {
                    // The reply is parsed from its string form. A missing count reads as 0 and
                    // leads to the rights reminder. Malformed JSON is only logged and starts
                    // neither path.
                    JSONObject jsonObject = new JSONObject(broken.toString());
                    int count = jsonObject.optInt("count");
                    if (count <= 0) {
                        showRightsReminder();
                    } else {
                        mHandler.sendEmptyMessage(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
        }
    }

    /**
     * 充值弹窗
     */
    private void showQuickRecharge() {
        // Creates the pay dialog on first use, or when the cached one says it needs recreating.
        if (payFragment == null || payFragment.isNeedReCreate()) {
            payFragment = RouterHelper.getFastPayFragment(this);
        }
        if (!payFragment.isAdded()) {
            // Passes the partner avatar, or an empty string when there is no intent user.
            Intent intent = new Intent().putExtra("pageFrom", 100).putExtra("other_avatar", mUser != null ? mUser.getAvatar() : "");
            payFragment.setData(intent);
            payFragment.show(getSupportFragmentManager(), "payDialog");
            // Runs the pending show transaction now, before the dialog lookup below.
            getSupportFragmentManager().executePendingTransactions();
        }
        if (payFragment.getDialog() != null) {
            // Dismissing the recharge dialog ends the waiting screen.
            payFragment.getDialog().setOnDismissListener(dialogInterface -> finish());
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
    public void showMessage(String message) {
        // A null message throws here before reaching the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        // The presenter closes the screen through this method.
        finish();
    }

    @Override
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

}
