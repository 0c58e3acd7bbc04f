/*
 * Keeps a single floating voice-match view that can be dragged up and down over whichever activity
 * is attached, together with the call-time counter and the matching poll it shows. `init` must run
 * first: it builds the view, its layout params, the drag limits and the handler that carries timer
 * text to the view. A `java.util.Timer` ticks every second on its own thread, formats mm:ss and
 * hands the text to that handler. `openFloat` sets the visibility and starts or stops a 15-second
 * server poll on the main looper. `onAttachedToWindow` and `onDetachedFromWindow` move the view
 * between activities and pair the EventBus registration that receives the close events.
 */
package com.mirovia.chat.message.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.toast.Toaster;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.utils.OkHttpUtils;
import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.mirovia.chat.expose.model.voicematch.CustomMsgVoiceMatch;
import com.mirovia.chat.message.R;
import com.mirovia.chat.zegoliveroomlibs.module.voiceroom.VoiceMatchManager;
import com.mirovia.chat.zegoliveroomlibs.module.voiceroom.layout.VoiceMatchFloatView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageContainerBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgVoiceMatchData;

import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class VoiceMatchFloatViewManager {

    public static final String SP_SELF_CHECKED = "sp_self_checked";
    public static final String SP_OTHER_CHECKED = "sp_other_checked";
    public static final String SP_INCOME_DATA = "sp_income";


    /**
     * Built lazily by `getInstance`; one shared manager for the whole process.
     */
    private static VoiceMatchFloatViewManager instance;
    /**
     * `isOpenFloat` and `type` are written by `openFloat` and read on each attach and by the two
     * `isOpen…` queries.
     */
    private boolean isOpenFloat = false;
    private int type = 0;
    private VoiceMatchFloatView mVoiceMatchFloatView;
    private int mTouchStartX;
    private int mTouchStartY;
    private int mTouchCurrentX;
    private int mTouchCurrentY;
    /**
     * These start as raw numbers but are replaced in `init` by 60dp and by the screen height minus
     * 40dp, in pixels; a drag step whose raw Y falls outside this range is ignored.
     */
    private int MIN_HEIGHT = 60;
    private int MAX_HEIGHT = 500;
    private int mStartX;
    private int mStartY;
    private int mStopX;
    private int mStopY;
    private boolean isMove;

    /**
     * Created in `init` and bound to the looper of the thread that calls it; the timer thread
     * hands it "what == 1" messages so the view is updated there instead of on the timer thread.
     */
    private Handler mHandler;
    private Timer mCallTimer;
    private TimerTask mCallTimerTask;

    /**
     * The same params object is reused on every attach, so a drag offset stored in `topMargin`
     * carries over from one activity to the next.
     */
    private FrameLayout.LayoutParams mLayoutParams;

    /**
     * Seconds since `startCallTimer`, advanced by the timer thread and reset to 0 by
     * `clearCallTimer`.
     */
    private int mCallTime;

    private String mTime;
    private CustomMsgVoiceMatch mVoiceMatch;
    private CustomMsgVoiceMatchData mHeartBeatData;


    /**
     * Double-checked locking: the lock is taken only while no instance has been created yet.
     */
    public static VoiceMatchFloatViewManager getInstance() {
        if (instance == null) {
            synchronized (VoiceMatchFloatViewManager.class) {
                if (instance == null) {
                    instance = new VoiceMatchFloatViewManager();
                }
            }
        }
        return instance;
    }

    public CustomMsgVoiceMatch getVoiceMatch() {
        return mVoiceMatch;
    }

    /**
     * With null data the heartbeat object is still created, but its five IDs stay unset.
     */
    public void initHeartBeatData(CustomMsgVoiceMatch data) {
        mVoiceMatch = data;
        mHeartBeatData = new CustomMsgVoiceMatchData();
        if (null != mVoiceMatch) {
            mHeartBeatData.setAccordAccount(mVoiceMatch.getAccordAccount());
            mHeartBeatData.setAccordStreamID(mVoiceMatch.getAccordStreamID());
            mHeartBeatData.setPassiveAccount(mVoiceMatch.getPassiveAccount());
            mHeartBeatData.setPassiveStreamID(mVoiceMatch.getPassiveStreamID());
            mHeartBeatData.setRoomId(mVoiceMatch.getRoomID());
        }
    }

    /**
     * Must run before any attach, `startCallTimer` or close event, because those use the view
     * created here.
     */
    public void init(final Context context, VoiceMatchFloatView.OnVoiceRoomFloatListener listener) {
        mVoiceMatchFloatView = new VoiceMatchFloatView(context);
        mVoiceMatchFloatView.setOnVoiceRoomFloatListener(listener);
        mVoiceMatchFloatView.setOnTouchListener(new FloatingListener());

        mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;

        MIN_HEIGHT = ArmsUtils.dip2px(context, 60);
        MAX_HEIGHT = ArmsUtils.getScreenHeigth(context) - ArmsUtils.dip2px(context, 40);

        // The handler with no explicit looper binds to the calling thread's looper, so `init` is
        // expected to run on a thread that has one, normally the main thread.
        mHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    mTime = msg.getData().getString("time");
                    onUpdateVoiceRoomFloatView(mTime);
                }
            }
        };
    }

    /**
     * Each message does one server call and then queues the next one for 15 s later, so one
     * message keeps a repeating poll going until `stopCall` or `openFloat(false, …)` clears the
     * queue.
     */
    private final Handler mCallHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            callVoiceMatch();
            // Clearing the queue first means the poll never runs as more than one chain, even if
            // several messages had been queued.
            mCallHandler.removeCallbacksAndMessages(null);
            mCallHandler.sendEmptyMessageDelayed(0, 15 * 1000);
        }
    };

    /**
     * Posts an empty JSON object ("{}") to the call endpoint; the result and any failure are
     * ignored.
     */
    private void callVoiceMatch() {
        String url = ConfigConstants.BASE_URL + "/spring/voicematch/call";
        JsonObject element = new JsonObject();

        OkHttpUtils.getInstance().postData(url, element.toString(), new OkHttpUtils.CallBackData() {
            @Override
            public void onFail(String msg) {
            }

            @Override
            public void onResponse(String url, String data) {

            }
        });
    }

    /**
     * Timer and task are built only when they are null, so a repeated call does not schedule a
     * second ticker; the first tick runs at once, so the counter reads 1 right after the start.
     */
    public void startCallTimer() {
        if (mCallTimerTask == null) {
            mCallTimerTask = new TimerTask() {
                @Override
                public void run() {
                    mCallTime++;
                    updateCallTime();
                    EventBus.getDefault().post(mCallTime, "voice_match_call_time");
                }
            };
        }
        if (mCallTimer == null) {
            mCallTimer = new Timer();
            mCallTimer.schedule(mCallTimerTask, 0, 1000);
        }

        // Starting a call clears the three stored preference keys; the view from `init` must
        // already exist to provide the context.
        Context appContext = mVoiceMatchFloatView.getContext().getApplicationContext();
        SPHelper.removeSF(appContext, SP_INCOME_DATA);
        SPHelper.removeSF(appContext, SP_SELF_CHECKED);
        SPHelper.removeSF(appContext, SP_OTHER_CHECKED);
    }

    public String getmTime() {
        return mTime;
    }

    /**
     * Splits the seconds into minutes and seconds and pads a single digit with "0". For example,
     * 75 s gives min 1 and sec 15, so the text is "01:15"; 605 s gives "10:05".
     */
    private void updateCallTime() {
        int sec = mCallTime % 60;
        int min = mCallTime / 60;
        Object minStr = min > 9 ? Integer.valueOf(min) : "0" + min;
        Object secStr = sec > 9 ? Integer.valueOf(sec) : "0" + sec;
        String time = MessageFormat.format("{0}:{1}", minStr, secStr);
        if (mHandler != null) {
            Message message = new Message();
            message.what = 1;
            Bundle bundle = new Bundle();
            bundle.putString("time", time);
            message.setData(bundle);
            mHandler.sendMessage(message);
        }

    }

    /**
     * A cancelled TimerTask or Timer cannot be scheduled again, so both are set to null here and
     * `startCallTimer` builds new ones. Handler messages still queued are dropped as well.
     */
    public void clearCallTimer() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mCallTimerTask != null) {
            mCallTimerTask.cancel();
            mCallTimerTask = null;
        }
        if (mCallTimer != null) {
            mCallTimer.cancel();
            mCallTimer = null;
        }
        mCallTime = 0;
    }

    /**
     * Wraps the message in an offline-push payload: the extra content, the sender, and the
     * nickname and avatar from the kit's config, serialized as JSON bytes.
     */
    private void sendMessage(MessageInfo messageInfo) {
        messageInfo.setSelf(true);
        messageInfo.setRead(true);
        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        OfflineMessageBean entity = new OfflineMessageBean();
        entity.content = messageInfo.getExtra().toString();
        entity.sender = messageInfo.getFromUser();
        entity.nickname = TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname();
        entity.faceUrl = TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl();
        containerBean.entity = entity;

        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
        v2TIMOfflinePushInfo.setExt(new Gson().toJson(containerBean).getBytes());
        v2TIMOfflinePushInfo.setAndroidOPPOChannelID("com.mirovia.chat");
        v2TIMOfflinePushInfo.disablePush(false);

        messageInfo.getTimMessage().setNeedReadReceipt(true);

        // The IM SDK's `sendMessage` gets "110" as the receiver, no group, priority 0 and
        // `onlineUserOnly` false, so the offline push info is used. It returns the message ID,
        // which is stored back on the MessageInfo; the callbacks only log.
        messageInfo.setId(V2TIMManager.getMessageManager().sendMessage(messageInfo.getTimMessage(), "110", null, 0, false, v2TIMOfflinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {
                Timber.d("==================VoiceMatchSuccessActivity  -- onProgress");
            }

            @Override
            public void onError(int code, String desc) {
                Timber.d("==================VoiceMatchSuccessActivity  " + code + " -- onError" + desc);
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                Timber.d("==================VoiceMatchSuccessActivity  -- onSuccess");
            }
        }));
    }

    /**
     * Drags the float view vertically only. The return value `isMove` controls whether the touch
     * listener consumes the event.
     */
    private class FloatingListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // `isMove` is reset on each press, so ACTION_DOWN always returns false and the
                    // view's own touch handling still receives the gesture.
                    isMove = false;
                    mTouchStartX = (int) event.getRawX();
                    mTouchStartY = (int) event.getRawY();
                    mStartX = (int) event.getX();
                    mStartY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    mTouchCurrentX = (int) event.getRawX();
                    mTouchCurrentY = (int) event.getRawY();


                    if (mTouchCurrentY < MIN_HEIGHT || mTouchCurrentY > MAX_HEIGHT) {
                        return isMove;
                    }
                    // Adds the finger's vertical step to `topMargin`, which moves the view away
                    // from its vertically centred spot. For example, raw Y going from 300 to 320
                    // lowers the view by 20 px.
                    mLayoutParams.topMargin += (mTouchCurrentY - mTouchStartY);

                    try {
                        mVoiceMatchFloatView.setLayoutParams(mLayoutParams);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The current position becomes the new start, so each MOVE adds only the step
                    // since the previous event.
                    mTouchStartX = mTouchCurrentX;
                    mTouchStartY = mTouchCurrentY;
                    break;
                case MotionEvent.ACTION_UP:
                    mStopX = (int) event.getX();
                    mStopY = (int) event.getY();
                    // A release whose view-relative point differs from the press point by 1 px or
                    // more counts as a drag. Returning true then consumes the UP, so the view's
                    // click does not fire.
                    if (Math.abs(mStartX - mStopX) >= 1 || Math.abs(mStartY - mStopY) >= 1) {
                        isMove = true;
                    }
                    break;
            }
            return isMove;
        }
    }

    /**
     * Registers on EventBus on every call, so each attach must be matched by
     * `onDetachedFromWindow`. The view is removed from any earlier parent first, because a view
     * can have only one parent and `addView` would otherwise throw.
     */
    public void onAttachedToWindow(Activity context) {
        Timber.d("========onAttachedToWindow");
        EventBus.getDefault().register(this);
        ViewGroup parent = (ViewGroup) mVoiceMatchFloatView.getParent();
        if (parent != null) {
            parent.removeView(mVoiceMatchFloatView);
        }
        try {
            getContentView(context.getWindow().getDecorView()).addView(mVoiceMatchFloatView);
            mVoiceMatchFloatView.setLayoutParams(mLayoutParams);
            if (isOpenFloat) {
                // While the float is open, the attached activity keeps its screen on;
                // `onDetachedFromWindow` clears the flag again.
                context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                mVoiceMatchFloatView.setVisibility(View.VISIBLE);
            } else {
                mVoiceMatchFloatView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前布局的容器 content
     */
    private FrameLayout getContentView(View view) {
        return view.findViewById(android.R.id.content);
    }

    public void stopCall() {
        mCallHandler.removeCallbacksAndMessages(null);
    }

    /**
     * True only while the float is open in the waiting type, which is also the state in which
     * `openFloat` starts the poll.
     */
    public boolean isOpenMatching() {
        return isOpenFloat && VoiceMatchFloatView.TYPE_VOICE_WAITING == type;
    }

    public boolean isOpenVoiceMatching() {
        return isOpenFloat && VoiceMatchFloatView.TYPE_VOICE_CALLING == type;
    }

    public void onDetachedFromWindow(Activity context) {
        Timber.d("==========onDetachedFromWindow");
        EventBus.getDefault().unregister(this);
        try {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getContentView(context.getWindow().getDecorView()).removeView(mVoiceMatchFloatView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The two close handlers are told apart by their tags. Both stop the counter, hide the float,
     * log out of the voice room and show a toast; only the string resource differs.
     */
    @Subscriber(tag = "finish_call")
    public void onCloseEvent(Object object) {
        clearCallTimer();
        openFloat(false, 0);
        Toaster.show(mVoiceMatchFloatView.getContext().getString(R.string.call_close));
        VoiceMatchManager.getInstance().logoutRoom();
    }

    @Subscriber(tag = "voice_match_close")
    public void onCloseEvent(String object) {
        clearCallTimer();
        openFloat(false, 0);
        Toaster.show(mVoiceMatchFloatView.getContext().getString(R.string.gold_inadequate));
        VoiceMatchManager.getInstance().logoutRoom();
    }


    public void onUpdateVoiceRoomFloatView(String time) {
        mVoiceMatchFloatView.setVoiceRoomData(time);
    }

    /**
     * The flags are stored even when `init` has not run yet, so later attaches and the `isOpen…`
     * checks see them. Opening in the waiting type restarts the poll at once, and closing stops
     * it. Opening in any other type leaves a running poll as it is.
     */
    public void openFloat(boolean isOpenFloat, int type) {
        this.isOpenFloat = isOpenFloat;
        this.type = type;
        try {
            if (mVoiceMatchFloatView != null) {
                mVoiceMatchFloatView.setVisibility(isOpenFloat ? View.VISIBLE : View.GONE);

                if (isOpenFloat) {
                    mVoiceMatchFloatView.setType(type);

                    if (VoiceMatchFloatView.TYPE_VOICE_WAITING == type) {
                        mCallHandler.removeCallbacksAndMessages(null);
                        mCallHandler.sendEmptyMessage(0);
                    }
                } else {
                    mCallHandler.removeCallbacksAndMessages(null);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
