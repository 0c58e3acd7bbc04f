/*
 * Runs a one-to-one voice or video call screen. It sets up the face-effects renderer, counts
 * today's video calls in SharedPreferences, and drives CallLayout from the intent's call state and
 * room info. CallLayout events come back through MyCallListener, which holds the activity weakly
 * and routes each event to answerCall, refuseCall, the pay dialog or the overlay-permission check.
 * Incoming answers and outgoing calls both request permissions through the presenter and then log
 * into the room through LiveRoomManageKit. Results of the presenter's callUser arrive in
 * operateSuccess, tagged with one of the two request codes.
 */
package com.mirovia.live.mvp.ui.activity.c2c;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.faceunity.core.callback.OperateCallback;
import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.enumeration.FUAITypeEnum;
import com.faceunity.core.faceunity.FUAIKit;
import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.core.model.prop.expression.ExpressionRecognition;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.analyze.impl.SCAnalyticsImpl;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.Constants;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.svga.IntimateSvgaHelper;
import com.mirovia.chat.commonsdk.thirty.svga.SVGAIntimate;
import com.mirovia.chat.commonsdk.utils.DataTimeUtils;
import com.mirovia.chat.commonsdk.utils.OkHttpUtils;
import com.mirovia.chat.commonsdk.utils.QMUIStatusBarHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.gift.KnapsackGiftItem;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.mvp.model.entity.IntimateGift;
import com.mirovia.chat.message.mvp.model.entity.VideoNumsBean;
import com.mirovia.chat.message.mvp.ui.popup.FreeGiftDialog;
import com.mirovia.chat.message.utils.CallNotificationUtils;
import com.mirovia.chat.message.utils.ZegoLiveTimerUtils;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomLoginCallback;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.mirovia.chat.zegoliveroomlibs.base.entity.LoginParams;
import com.mirovia.chat.zegoliveroomlibs.base.entity.PublishStreamParams;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.presenter.MainPresenter;
import com.mirovia.uikit.call.CallLayout;
import com.mirovia.xiangxinbeauty.DemoConfig;
import com.mirovia.xiangxinbeauty.bean.FaceBeautySource;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import org.simple.eventbus.Subscriber;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

public class C2CCallRoomActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Request codes passed to the presenter's callUser; operateSuccess uses them to tell a placed
     * call from a failed one.
     */
    private final static int OPERATE_TYPE_CALL_USER = 1, OPERATE_TYPE_CALL_ERROR = 2;

    /**
     * Filled from the intent's "action" extra; "waiting" marks a ringing call, and onResume
     * overwrites this field with LiveRoomManageKit's current state.
     */
    String callState;
    /**
     * Callee, room, mode and token data for the call. init and answerCall dereference it, so it
     * must be set before either runs.
     */
    CallRoomInfo mCallRoomInfo;
    /**
     * Filled from the intent's "pageFrom" extra; the value "notice_float" together with a waiting
     * state makes init place the call itself instead of ringing.
     */
    String from;
    private CallLayout callLayout;

    /**
     * Created on first use by showPayDialogFragment and reused after that.
     */
    private YiQiBaseDialogFragment<?> mPayDialogFragment;

    /**
     * Posts init onto the UI thread, because init updates CallLayout views.
     */
    private void initMainThread() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                init();
            }
        });
    }

    /**
     * Renderer setup callback. On code 200 it repeats initSdk's loading of the AI processors,
     * default beauty and expression prop. Whether the code is 200, another code or a failure, it
     * ends by running init on the UI thread.
     */
    private OperateCallback operateCallback = new OperateCallback() {
        @Override
        public void onSuccess(int i, String s) {
            if (i == 200) {
                FURenderKit.getInstance().getFUAIController().
                        loadAIProcessor(DemoConfig.BUNDLE_AI_FACE, FUAITypeEnum.FUAITYPE_FACEPROCESSOR);
                FURenderKit.getInstance().getFUAIController().
                        loadAIProcessor(DemoConfig.BUNDLE_AI_HUMAN, FUAITypeEnum.FUAITYPE_HUMAN_PROCESSOR);

                FaceBeauty faceBeauty = FaceBeautySource.getDefaultFaceBeauty();
                FURenderKit.getInstance().setFaceBeauty(faceBeauty);

                FUAIKit.getInstance().setMaxFaces(4);

                //手势识别策略
                ExpressionRecognition expressionRecognition = new ExpressionRecognition(new FUBundleData(DemoConfig.BUNDLE_LANDMARKS));
                expressionRecognition.setLandmarksType(FUAITypeEnum.FUAITYPE_FACELANDMARKS239);
                //手势道具必须调用该函数才能进行渲染
                FURenderKit.getInstance().getPropContainer().addProp(expressionRecognition);

                initMainThread();
            } else {
                initMainThread();
            }
        }

        @Override
        public void onFail(int i, String s) {
            initMainThread();
        }
    };

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // FLAG_SECURE keeps the call window out of screenshots and screen recordings.
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.activity_c2c_call_room;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Attaches this activity to the shared SVGA helper; onDestroy detaches it, so the two
        // calls stay paired.
        IntimateSvgaHelper.getInstance().onAttachedToWindow(this);
        callLayout = findViewById(R.id.callLayout);

        // initSdk ends by calling init, so the renderer is configured before the call layout
        // starts.
        initSdk();
        addVideoNums();
    }

    /**
     * Keeps a per-day video call count stored as JSON with a time and a num. An empty store, or a
     * stored time on an earlier local day, resets the count to 1; otherwise num goes up by one.
     * For example, a stored num of 2 from today becomes 3, and a stored num of 4 from yesterday
     * becomes 1. Voice calls leave the store unchanged.
     */
    private static void addVideoNums() {
        if (LiveRoomManageKit.getInstance().isVideo()) {
            String json = SPUtils.getInstance().getString(Constants.SP.KEY_VIDEO_CALL_NUMS);
            if (TextUtils.isEmpty(json)) {
                SPUtils.getInstance().put(Constants.SP.KEY_VIDEO_CALL_NUMS, new Gson().toJson(new VideoNumsBean(System.currentTimeMillis(), 1)));
            } else {
                VideoNumsBean videoNumsBean = new Gson().fromJson(json, VideoNumsBean.class);
                // The day comparison uses the device's default time zone, so the count resets at
                // local midnight.
                if (!DataTimeUtils.isSameDay(videoNumsBean.getTime(), System.currentTimeMillis(), TimeZone.getDefault())) {
                    SPUtils.getInstance().put(Constants.SP.KEY_VIDEO_CALL_NUMS, new Gson().toJson(new VideoNumsBean(System.currentTimeMillis(), 1)));
                } else {
                    videoNumsBean.setNum(videoNumsBean.getNum() + 1);
                    SPUtils.getInstance().put(Constants.SP.KEY_VIDEO_CALL_NUMS, new Gson().toJson(videoNumsBean));
                }
            }
        }
    }

    /**
     * True only on the first, third and fifth video call of the day; counts 2, 4, 6 or more return
     * false. onExitRoom uses it to decide whether to open the video card page.
     */
    public static boolean isCanShowBuyVideoCardToNum() {
        int nums = getVideoNums();
        return nums == 1 || nums == 3 || nums == 5;
    }

    /**
     * Returns the stored num without checking its date, so a count from an earlier day is returned
     * until addVideoNums resets it. An empty store is seeded with a count of 1, and 1 is returned.
     */
    public static int getVideoNums() {
        String json = SPUtils.getInstance().getString(Constants.SP.KEY_VIDEO_CALL_NUMS);
        if (TextUtils.isEmpty(json)) {
            SPUtils.getInstance().put(Constants.SP.KEY_VIDEO_CALL_NUMS, new Gson().toJson(new VideoNumsBean(System.currentTimeMillis(), 1)));
            return 1;
        } else {
            return new Gson().fromJson(json, VideoNumsBean.class).getNum();
        }
    }

    /**
     * Loads the face and human AI processors, applies the default beauty and adds the
     * expression-recognition prop, then calls init directly on the current thread.
     */
    private void initSdk() {
        FURenderKit.getInstance().getFUAIController().
                loadAIProcessor(DemoConfig.BUNDLE_AI_FACE, FUAITypeEnum.FUAITYPE_FACEPROCESSOR);
        FURenderKit.getInstance().getFUAIController().
                loadAIProcessor(DemoConfig.BUNDLE_AI_HUMAN, FUAITypeEnum.FUAITYPE_HUMAN_PROCESSOR);

        FaceBeauty faceBeauty = FaceBeautySource.getDefaultFaceBeauty();
        FURenderKit.getInstance().setFaceBeauty(faceBeauty);

        FUAIKit.getInstance().setMaxFaces(4);

        //手势识别策略
        ExpressionRecognition expressionRecognition = new ExpressionRecognition(new FUBundleData(DemoConfig.BUNDLE_LANDMARKS));
        expressionRecognition.setLandmarksType(FUAITypeEnum.FUAITYPE_FACELANDMARKS239);
        //手势道具必须调用该函数才能进行渲染
        FURenderKit.getInstance().getPropContainer().addProp(expressionRecognition);

        init();
    }

    /**
     * Binds CallLayout to the state and room info, closes the match screen, records analytics,
     * wires MyCallListener and shows any pending intimate gift. A waiting call opened from the
     * notification float with a known callee requests permissions and places the call through the
     * presenter, then returns early. Every other case clears call notifications and plays the ring
     * when the state is waiting.
     */
    private void init() {
        callLayout.initCallLayout(callState, mCallRoomInfo);
        // Closes the match activity, which is looked up by its full class name string.
        AppManager.getAppManager().killActivity("com.mirovia.live.mvp.ui.activity.c2c.VideoMatchActivity");
        AnalyticsUtils.enterCallRoom(this,
                mCallRoomInfo.getCallUser().getUserId(),
                mCallRoomInfo.getCallMode(),
                from);
        // The listener holds the activity through a WeakReference, so the layout does not keep a
        // finished activity alive.
        callLayout.setCallListener(new MyCallListener(new WeakReference<>(this)));

        showIntimate();

        //由于通知栏和语音电话匹配使用同一个activity，清楚通知栏
        if (Objects.equals(callState, "waiting") && from.equals("notice_float")) {
            if (mCallRoomInfo != null && mCallRoomInfo.getCallUser() != null && !TextUtils.isEmpty(mCallRoomInfo.getCallUser().getUserId())) {
                //开始监测是否还有权限，如果没有，则去开启权限
                if (mPresenter != null) {
                    mPresenter.requestVideoCallPermission(this, new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            if (mPresenter != null) {
                                // Tags the call with source "notice". The outcome comes back to
                                // operateSuccess as OPERATE_TYPE_CALL_USER or
                                // OPERATE_TYPE_CALL_ERROR.
                                mPresenter.callUser(OPERATE_TYPE_CALL_USER, OPERATE_TYPE_CALL_ERROR, mCallRoomInfo.getCallUser().getUserId(), mCallRoomInfo.getCallType(), mCallRoomInfo.getCallMode(), "notice");
                            }
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            showMessage(getStringById(R.string.permission_error_video));
                            // Without the video-call permissions the screen closes, because the
                            // outgoing call cannot be placed.
                            killMyself();
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            showMessage(getStringById(R.string.permission_error_video));
                            killMyself();
                        }
                    });
                }
                // Returns before the notification clearing and ring below; operateSuccess does
                // both once the room login succeeds.
                return;
            }
        }
        CallNotificationUtils callNotificationUtils = new CallNotificationUtils(TUIKit.getAppContext());
        callNotificationUtils.clearAllNotification();

        // Only a call that is still waiting plays the ring here.
        if (callState.equals("waiting")) {
            ZegoLiveTimerUtils.getInstance().playRing(getApplicationContext());
        }
    }

    /**
     * Handles presenter results. For OPERATE_TYPE_CALL_USER, obj replaces mCallRoomInfo with the
     * returned room, and the user logs into that room. On success the state becomes waiting, the
     * wait timer starts, notifications clear and the ring plays. A login failure, or
     * OPERATE_TYPE_CALL_ERROR, shows a message, clears notifications, logs out of the room and
     * closes the screen.
     */
    @Override
    public void operateSuccess(int type, Object obj) {
        if (type == OPERATE_TYPE_CALL_USER) {
            // The cast relies on the presenter passing a CallRoomInfo for this request code.
            mCallRoomInfo = (CallRoomInfo) obj;

            LoginParams loginParams = new LoginParams(mCallRoomInfo.getRoomId(), mCallRoomInfo.getRoomToken(), mCallRoomInfo.getCallType(), mCallRoomInfo.getCallMode(),
                    LoginUserService.getInstance().getId(), LoginUserService.getInstance().getNickname());
            LiveRoomManageKit.getInstance().loginRoom(loginParams, new RoomLoginCallback() {
                @Override
                public void loginSuccess(String roomId) {
//                    超时计时
                    callState = "waiting";
                    ZegoLiveTimerUtils.getInstance().startCallWaitTimer();
                    CallNotificationUtils callNotificationUtils = new CallNotificationUtils(TUIKit.getAppContext());
                    callNotificationUtils.clearAllNotification();

                    if (callState.equals("waiting")) {
                        ZegoLiveTimerUtils.getInstance().playRing(getApplicationContext());
                    }
                }

                @Override
                public void loginFailed(int errorCode, String errorInfo) {
                    showMessage(errorInfo);

                    CallNotificationUtils callNotificationUtils = new CallNotificationUtils(TUIKit.getAppContext());
                    callNotificationUtils.clearAllNotification();

                    LiveRoomManageKit.getInstance().logoutRoom();
                    killMyself();
                }
            });
        } else if (type == OPERATE_TYPE_CALL_ERROR) {
            showMessage("呼叫失败");
            CallNotificationUtils callNotificationUtils = new CallNotificationUtils(TUIKit.getAppContext());
            callNotificationUtils.clearAllNotification();

            LiveRoomManageKit.getInstance().logoutRoom();
            killMyself();
        }
    }

    /**
     * Stops the wait timer that matches the call mode, "c2c_match" or "c2c_call", and posts the
     * room id to the refuse endpoint. It then logs out of the room. When there is no room info,
     * only the logout happens. The activity is not closed here.
     */
    private void refuseCall() {
//                登出房间
        AnalyticsUtils.callRoomRefuse(this);

        if (mCallRoomInfo != null) {
            if (mCallRoomInfo.getCallMode().equals("c2c_match")) {
                ZegoLiveTimerUtils.getInstance().stopMatchWaitTimer();
            } else if (mCallRoomInfo.getCallMode().equals("c2c_call")) {
                ZegoLiveTimerUtils.getInstance().stopCallWaitTimer();
            }

            String url = ConfigConstants.BASE_URL + "/spring/video/refuse";
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("roomId", mCallRoomInfo.getRoomId());
            // No callback is passed, so the endpoint's response is not handled here.
            OkHttpUtils.getInstance().postData(url, jsonObject.toString(), null);
        }

        LiveRoomManageKit.getInstance().logoutRoom();
    }

    /**
     * Requests the video-call permissions, then logs into the room. After login it publishes the
     * local stream with the room's stream id and push token, and only then tells CallLayout the
     * call is answered. A permission or login failure shows a message but leaves the screen open,
     * unlike the outgoing path in init. With no presenter, nothing happens beyond the analytics
     * event.
     */
    private void answerCall() {
        AnalyticsUtils.callRoomAnswer(C2CCallRoomActivity.this);
        if (mPresenter != null) {
            mPresenter.requestVideoCallPermission(C2CCallRoomActivity.this, new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    LoginParams loginParams = new LoginParams(mCallRoomInfo.getRoomId(), mCallRoomInfo.getRoomToken(), mCallRoomInfo.getCallType(), mCallRoomInfo.getCallMode(),
                            LoginUserService.getInstance().getId(), LoginUserService.getInstance().getNickname());
                    LiveRoomManageKit.getInstance().loginRoom(loginParams, new RoomLoginCallback() {
                        @Override
                        public void loginSuccess(String roomId) {
                            PublishStreamParams publishStreamParams =
                                    new PublishStreamParams().setStreamId(mCallRoomInfo.getStreamId()).setStreamToken(mCallRoomInfo.getPushStreamToken());

                            // Publishing runs inside the login success callback, so it starts only
                            // after the room is joined.
                            LiveRoomManageKit.getInstance().startPublishing(publishStreamParams);

                            C2CCallRoomActivity.this.callLayout.onAnswered();
                        }

                        @Override
                        public void loginFailed(int errorCode, String errorInfo) {
                            showMessage(errorInfo);
                        }
                    });
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    showMessage(getStringById(R.string.permission_error_video));
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    showMessage(getStringById(R.string.permission_error_video));
                }
            });
        }
    }

    /**
     * Receives CallLayout events and reaches the activity only through a WeakReference. Each
     * handler returns early once the activity is gone, except that onExitRoom first stops the
     * timer and may open the video card page.
     */
    static class MyCallListener implements CallLayout.CallListener {

        WeakReference<C2CCallRoomActivity> weakReferen;

        public MyCallListener(WeakReference<C2CCallRoomActivity> weakReferen) {
            this.weakReferen = weakReferen;
        }

        @Override
        public void onViewUser(String userId, String avatar, String nickname) {
            if (weakReferen == null || weakReferen.get() == null) {
                return;
            }

            RouterHelper.jumpUserDetailsActivity(weakReferen.get(),
                    userId, avatar, "", "c2cVideo");
        }

        /**
         * For a video match whose room the current user does not own, shows a retention popup: its
         * confirm button answers and its close button refuses. Any other call is refused
         * immediately.
         */
        @Override
        public void onRefuse(String roomId) {
            if (weakReferen == null || weakReferen.get() == null) {
                return;
            }

            C2CCallRoomActivity activity = weakReferen.get();

//            判断是否为视频匹配，是，挽留，否：直接挂断
            if (!LoginUserService.getInstance().isSelf(activity.mCallRoomInfo.getRoomOwnerId()) &&
                    activity.mCallRoomInfo.getCallType().equals("video") &&
                    activity.mCallRoomInfo.getCallMode().equals("c2c_match")) {

                QuickPopup popup = QuickPopupBuilder.with(activity)
                        .contentView(R.layout.popup_live_video_match_privilege)
                        .config(new QuickPopupConfig()
                                .withClick(R.id.btnViewDetail, new OnSingleClickListener() {
                                    @Override
                                    protected void onSingleClick() {
                                        activity.answerCall();
                                    }
                                }, true)
                                .withClick(R.id.btnClose, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        activity.refuseCall();
                                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                                    }
                                }, true)
                        )
                        .build();

                // The popup texts are set on show, when the inflated content view can be searched.
                popup.setOnPopupWindowShowListener(() -> {
                    View contentView = popup.getContentView();
                    TextView tvTitle = contentView.findViewById(R.id.tvTitle);
                    TextView tvContent = contentView.findViewById(R.id.tvDesc);
                    Button btnConfirm = contentView.findViewById(R.id.btnViewDetail);
                    TextView btnCancel = contentView.findViewById(R.id.btnClose);
                    tvTitle.setText(R.string.live_video_match_refuse_tips);
                    tvContent.setText(R.string.live_video_match_refuse_desc);
                    btnConfirm.setText(R.string.live_match_answer_confirm);
                    btnCancel.setText(R.string.live_match_refuse_confirm);
                });

                popup.showPopupWindow();
            } else {
                activity.refuseCall();
            }
        }

        /**
         * isVideo is ignored; both voice and video answers go through answerCall.
         */
        @Override
        public void onRequestPermission(boolean isVideo) {
            if (weakReferen == null || weakReferen.get() == null) {
                return;
            }
            weakReferen.get().answerCall();
        }

        /**
         * Stops the call timer first. A male user without the video VIP card, leaving a video call
         * on the day's 1st, 3rd or 5th count, then gets the video card web page as a dialog. The
         * page is opened with the application context, so it does not depend on the activity still
         * existing. The activity then finishes if it is still referenced.
         */
        @Override
        public void onExitRoom() {
//            进入会话后回到首页，退出房间界面不显示，但房间已退出，关闭，清除计时
            ZegoLiveTimerUtils.getInstance().stopCallTimer();

            if (LoginUserService.getInstance().isMale() &&
                    !LoginUserService.getInstance().getLoginUerInfo().isVideoVipCard()
                    && LiveRoomManageKit.getInstance().isVideo()
                    && isCanShowBuyVideoCardToNum()) {
                Intent intent = new Intent();
                intent.putExtra("url", ConfigConstants.Web.WEB_VIDEO_CARD);
                intent.putExtra("btnBack", false);
                intent.putExtra("btnClose", false);
                intent.putExtra("closeOnClickOverlay", true);
                intent.putExtra("height", 75);
                intent.putExtra("isLoadFinishAlpha", true);
                RouterHelper.getSignTopWebPopFragmentActivity(BaseApplication.context, "/app/web_dialog", intent);
            }

            if (weakReferen == null || weakReferen.get() == null) {
                return;
            }

            weakReferen.get().killMyself();
        }

        /**
         * Moving the call into the floating window goes through the overlay-permission check.
         */
        @Override
        public void onWindowRoom() {
            if (weakReferen == null || weakReferen.get() == null) {
                return;
            }

            weakReferen.get().checkWindowPermission();
        }

        /**
         * Sets the analytics pay entrance to one label while a video call is active and to another
         * otherwise, then opens the pay dialog.
         */
        @Override
        public void onRecharge() {
            if (weakReferen == null || weakReferen.get() == null) {
                return;
            }

            if (LiveRoomManageKit.getInstance().isVideoCalling()) {
                SCAnalyticsImpl.pay_entrance = "视频聊天中";
            } else {
                SCAnalyticsImpl.pay_entrance = "语音聊天中";
            }
            weakReferen.get().showPayDialogFragment();
        }
    }

    /**
     * Reuses a single pay dialog: dismisses it if it is already added and looks up any fragment
     * tagged "payDialog". It then supplies pageFrom 101 and the callee's avatar, or an empty
     * string when the callee is unknown, and shows the dialog under that same tag.
     */
    private void showPayDialogFragment() {
        if (mPayDialogFragment == null) {
            mPayDialogFragment = RouterHelper.getFastPayFragment(this);
        }
        if (mPayDialogFragment.isAdded()) {
            mPayDialogFragment.dismiss();
        }
        Fragment f = getSupportFragmentManager().findFragmentByTag("payDialog");
        if (f != null)
            getSupportFragmentManager().beginTransaction().remove(f);
        Intent intent = new Intent()
                .putExtra("pageFrom", 101);

        if (mCallRoomInfo != null && mCallRoomInfo.getCallUser() != null) {
            intent.putExtra("other_avatar", mCallRoomInfo.getCallUser().getAvatar());
        } else {
            intent.putExtra("other_avatar", "");
        }
        mPayDialogFragment.setData(intent);
        mPayDialogFragment.show(getSupportFragmentManager(), "payDialog");
    }

    /**
     * From Android 6.0 (M) on, the floating window needs the overlay permission. Without it, a
     * popup offers two choices: cancel still calls onWindow and closes the screen, while confirm
     * opens this package's overlay settings and keeps the screen. With the permission, or below M,
     * it calls onWindow and finishes. It does nothing while the activity is finishing.
     */
    private void checkWindowPermission() {
        if (isFinishing()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            final MessagePopup messagePopup = new MessagePopup(this);
            messagePopup.getTitleView().setText(getStringById(R.string.suspend_authority));
            messagePopup.getMessageView().setText(getStringById(R.string.use_voice_authority));
            messagePopup.getCancelView().setText(R.string.btn_cancel);
            messagePopup.getConfirmView().setText(getStringById(R.string.open_authority));


            messagePopup.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    messagePopup.dismiss();
                    callLayout.onWindow();
                    killMyself();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    messagePopup.dismiss();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });

            messagePopup.showPopupWindow();
        } else {
            callLayout.onWindow();
            killMyself();
        }
    }

    private FreeGiftDialog freeGiftDialog;

    /**
     * Event bus handler for the "event_intimate_gift" tag. It shows the gift only when this
     * activity is the current one, so a call screen in the background ignores the event.
     */
    @Subscriber(tag = "event_intimate_gift")
    public void showIntimateGift(String content) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity instanceof C2CCallRoomActivity) {
            showIntimate();
        }
    }

    /**
     * Acts only when the SVGA helper holds an IntimateGift. A user who is not male gets
     * FreeGiftDialog, whose button sends the gift from the backpack to the gift's boy user id. The
     * animation plays for every user.
     */
    private void showIntimate() {
        SVGAIntimate data = IntimateSvgaHelper.getInstance().getData();
        if (data != null && data.getData() instanceof IntimateGift) {
            IntimateGift intimateGift = (IntimateGift) data.getData();
            if (!LoginUserService.getInstance().isMale()) {
                freeGiftDialog = new FreeGiftDialog(this, intimateGift, new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        freeGiftDialog.dismiss();
                        if (mPresenter != null) {
                            KnapsackGiftItem knapsackGiftItem = new KnapsackGiftItem();
                            knapsackGiftItem.setPrizeId(intimateGift.getGiftId());
                            mPresenter.sendKnapsackGiftV2(10000, knapsackGiftItem, false, "", intimateGift.getBoyUserId(), 1, intimateGift.getBackpackId());
                        }
                    }
                });
                freeGiftDialog.showPopupWindow();
            }
            IntimateSvgaHelper.getInstance().playSvga();
        }
    }

    /**
     * Back is ignored while the call is waiting; otherwise it tries to move the call into the
     * floating window.
     */
    @Override
    public void onBackPressed() {
        if (LiveRoomManageKit.getInstance().getCallState().equals("waiting")) {
            return;
        }

        checkWindowPermission();
    }

    /**
     * Rebuilds the layout from LiveRoomManageKit's current state, since the call may have moved on
     * while the screen was paused or floating. It also turns off the float view while this screen
     * is visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (callLayout != null) {
            callLayout.scrollToBottom();
            callState = LiveRoomManageKit.getInstance().getCallState();
            callLayout.initCallLayout(callState, mCallRoomInfo);
        }
        LiveRoomManageKit.getInstance().enableFloatView(false);
    }

    /**
     * Puts CallLayout into window mode whenever the screen leaves the foreground; onResume
     * rebuilds the layout and disables the float view.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (callLayout != null) {
            callLayout.onWindow();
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
     * checkNotNull throws on a null message before anything is shown.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    /**
     * Only finishes the activity; callers that need a room logout or notification clearing do it
     * before calling this.
     */
    @Override
    public void killMyself() {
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

    /**
     * Detaches from the SVGA helper, pairing with the attach in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        IntimateSvgaHelper.getInstance().onDetachedFromWindow(this);
    }
}
