/*
 * A process-wide singleton that times calls and video matching for a live room. A java.util.Timer
 * fires on its own thread, builds a Message whose code depends on the active timer type, and posts
 * it to a Handler, which does the actual work: logging out on call timeout, pushing tick counts to
 * LiveRoomManageKit, sending match requests, and logging into a matched room. Only one timer runs
 * at a time, because every start path clears the previous timer, the tick count and the match
 * start time. The class also owns a cached ringtone and vibrator, and it subscribes to EventBus so
 * that a LiveRoomEvent stops the call timer.
 */
package com.mirovia.chat.message.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.jess.arms.base.SampleApplication;
import com.jess.arms.integration.AppManager;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.OkHttpUtils;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomLoginCallback;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.mirovia.chat.zegoliveroomlibs.base.entity.LiveRoomEvent;
import com.mirovia.chat.zegoliveroomlibs.base.entity.LoginParams;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.lang.reflect.Type;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ZegoLiveTimerUtils {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile ZegoLiveTimerUtils mSingleInstance = null;
    private TimerTask mTimerTask;
    private Timer mTimer;
    private Vibrator mVibrator;
    private Ringtone mRingtone;
    /**
     * Tick counter for TIMER_CALL and TIMER_MATCH_WAIT_ANSWER, one tick per second. It is
     * incremented on the Timer thread and read on the Handler's thread.
     */
    private int mCallTime = 0;
    /**
     * Wall-clock milliseconds at which the match period started; 0 means no match is active, and
     * late match replies are dropped in that state.
     */
    private long mMatchStartTimeStream = 0L;
    /**
     * Timer type codes; the TimerTask in startTimer chooses its message code from these.
     */
    private final static int TIMER_CALL_WAIT_ANSWER = 200;
    private final static int TIMER_CALL = 201;
    private final static int TIMER_MATCH_PERIOD = 100;
    private final static int TIMER_MATCH_WAIT_ANSWER = 101;

    private final static int MSG_CALL_TIMEOUT = 0;
    private final static int MSG_CALL_TIMER = 1;
    private final static int MSG_MATCH_PERIOD = 2;
    private final static int MSG_MATCH_SUCCESS = 3;
    private final static int MSG_MATCH_WAIT_ANSWER = 4;
    private final static int MSG_MATCH_TIMEOUT = 5;

    /**
     * Durations are in milliseconds; the match-wait limit divided by the call period gives 30
     * ticks.
     */
    private final static int DURATION_CALL_WAIT_TIMEOUT = 60 * 1000;
    private final static int DURATION_CALL_PERIOD = 1000;
    private final static int DURATION_MATCH_PERIOD = 30 * 1000;
    private final static int DURATION_MATCH_WAIT_TIMEOUT = 30 * 1000;

    private ZegoLiveTimerUtils() {
        // The registration lasts as long as the singleton and is what delivers
        // receiveLiveRoomEvent.
        EventBus.getDefault().register(this);
    }

    public static ZegoLiveTimerUtils getInstance() {
        if (mSingleInstance == null) {
            synchronized (ZegoLiveTimerUtils.class) {
                if (mSingleInstance == null) {
                    mSingleInstance = new ZegoLiveTimerUtils();
                }
            }
        }
        return mSingleInstance;
    }

    /**
     * 拨号中心
     * */
    public void startCallWaitTimer() {
        Timber.d("ZegoLive - 开始呼叫计时");
        clearTimer();
        startTimer(TIMER_CALL_WAIT_ANSWER, "", DURATION_CALL_WAIT_TIMEOUT, DURATION_CALL_WAIT_TIMEOUT);
    }

    public void stopCallWaitTimer() {
        Timber.d("ZegoLive - 停止呼叫计时");
        clearTimer();
        stopRing();
    }

    /**
     * Ticks every second, starting one second after the call, so the first update reports 1 as
     * "00:01".
     */
    public void startCallTimer() {
        Timber.d("ZegoLive - 开始通话计时");
        clearTimer();
        stopRing();
        startTimer(TIMER_CALL, "", DURATION_CALL_PERIOD, DURATION_CALL_PERIOD);
    }

    public void stopCallTimer() {
        Timber.d("ZegoLive - 停止通话计时");
        clearTimer();
        stopRing();
        // Besides clearing the timer and ringing, it passes false to
        // LiveRoomManageKit.enableFloatView.
        LiveRoomManageKit.getInstance().enableFloatView(false);
    }

    /**
     * 匹配中心
     */
    public void startMatchPeriod(String from) {
        Timber.d("ZegoLive - 开始匹配周期");
        clearTimer();
        startTimer(TIMER_MATCH_PERIOD, from, 0, DURATION_MATCH_PERIOD);

        // Must come after startTimer, whose clearTimer resets this field to 0; setting it earlier
        // would be wiped out.
        mMatchStartTimeStream = System.currentTimeMillis();
    }

    public void stopMatchPeriod() {
        Timber.d("ZegoLive - 停止匹配周期");
        // Clearing also zeroes the match start time, so a match reply still in flight is ignored
        // on arrival.
        clearTimer();
    }

    /**
     * Ticks each second; ticks 1 to 29 update the displayed time and tick 30 sends
     * MSG_MATCH_TIMEOUT.
     */
    public void startMatchWaitTimer() {
        Timber.d("ZegoLive - 开始匹配等待接通计时");
        clearTimer();
        startTimer(TIMER_MATCH_WAIT_ANSWER, "", DURATION_CALL_PERIOD, DURATION_CALL_PERIOD);
    }

    public void stopMatchWaitTimer() {
        Timber.d("ZegoLive - 停止匹配等待接通计时");
        clearTimer();
        stopRing();
    }

    public void clearTimer() {
        mCallTime = 0;
        mMatchStartTimeStream = 0L;
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // Drops messages already queued by the Timer thread, so a tick posted just before cancel
        // is not handled after it.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The ringtone is built once and cached. Only API 28 and above loop it; older devices play it
     * once while vibration keeps repeating. Any exception is printed and swallowed, so a ring
     * failure does not break the calling flow.
     */
    public void playRing(Context context) {
        try {
            if(mRingtone == null){
                Uri uri = Uri.parse("android.resource://"+ context.getPackageName() + "/" +R.raw.call);
                mRingtone = RingtoneManager.getRingtone(context.getApplicationContext(), uri);
                // setLooping requires api >= 28
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    mRingtone.setLooping(true);
                }
            }
            if(isRingPlaying()){
                // A ring that is already playing is stopped first; stopRing also cancels
                // vibration, which then restarts below.
                stopRing();
            }
            if (mVibrator == null) {
                mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            }
            // Vibrator pattern alternates wait and vibrate, 1 s each, starting with a 1 s wait.
            long[] pattern = {1000, 1000, 1000, 1000};
            // Repeat the pattern from index 0 until cancelled
            if (mVibrator.hasVibrator()) {
                mVibrator.vibrate(pattern, 0);
            }
            mRingtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears any running timer first, then schedules a task that only builds and posts messages.
     * Apart from mCallTime, all state changes happen on the Handler's side.
     */
    private void startTimer(int timerType, String from, long delay, long period) {
        clearTimer();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                if(timerType == ZegoLiveTimerUtils.TIMER_CALL_WAIT_ANSWER){
                    message.what = MSG_CALL_TIMEOUT;
                }else if(timerType == ZegoLiveTimerUtils.TIMER_MATCH_PERIOD){
                    message.what = MSG_MATCH_PERIOD;
                    message.obj = from;
                }else if(timerType == ZegoLiveTimerUtils.TIMER_MATCH_WAIT_ANSWER){
                    mCallTime++;
                    // With 30000 / 1000 = 30, the 30th tick sends the timeout instead of another
                    // wait-answer update.
                    if(mCallTime == ZegoLiveTimerUtils.DURATION_MATCH_WAIT_TIMEOUT / ZegoLiveTimerUtils.DURATION_CALL_PERIOD) {
                        message.what = MSG_MATCH_TIMEOUT;
                    }else {
                        message.what = MSG_MATCH_WAIT_ANSWER;
                    }
                }else if(timerType == ZegoLiveTimerUtils.TIMER_CALL){
                    mCallTime++;
                    message.what = MSG_CALL_TIMER;
                }
                mHandler.sendMessage(message);
            }
        };
        mTimer.schedule(mTimerTask, delay, period);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that first creates the singleton,
     * and every message is handled there.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == MSG_CALL_TIMEOUT) {
                Timber.d("ZegoLive - 呼叫超时");
                stopCallWaitTimer();
                // Ring and timer are stopped before the room logout.
                LiveRoomManageKit.getInstance().logoutRoom();
            }else if(msg.what == MSG_CALL_TIMER) {
                Timber.d("ZegoLive - 通话计时 - " + mCallTime + "s");
                LiveRoomManageKit.getInstance().updateTimer(mCallTime, durationFormat(mCallTime));
            }else if(msg.what == MSG_MATCH_PERIOD){
                Timber.d("ZegoLive - 匹配周期");
                String source;
                // Only the exact value "c2cChatMatchPop" maps to scene "ImWindows"; null, empty or
                // any other value maps to "HomeBanner".
                if(msg.obj != null && !TextUtils.isEmpty((String) msg.obj) && TextUtils.equals((String)msg.obj, "c2cChatMatchPop")){
                    source = "ImWindows";
                }else {
                    source = "HomeBanner";
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("callType", LiveRoomManageKit.getInstance().getRoomType());
                jsonObject.addProperty("callMode", LiveRoomManageKit.getInstance().getRoomMode());
                jsonObject.addProperty("scenes", source);
                String postUrl = ConfigConstants.BASE_URL + "/spring/video/videoMatch";
                // 网络请求匹配
                OkHttpUtils.getInstance().postData(postUrl, jsonObject.toString(), new OkHttpUtils.CallBackData() {
                    @Override
                    public void onResponse(String url, String response) {
                        // The callback drops responses for any other URL.
                        if(!TextUtils.equals(postUrl, url)){
                            return;
                        }
                        // Users for whom getSex() returns 2 never act on a match reply.
                        if (LoginUserService.getInstance().getSex() == 2)
                            return;

                        Type type = new TypeToken<ResponseWrapBean<CallRoomInfo>>(){}.getType();
                        ResponseWrapBean<CallRoomInfo> responseWrapBean = new Gson().fromJson(response, type);
                        // Only code 0 with non-null data counts as a match.
                        if(responseWrapBean.getCode() == 0 && responseWrapBean.getData() != null){
                            Message message = Message.obtain();
                            message.what = MSG_MATCH_SUCCESS;
                            message.obj = responseWrapBean.getData();
                            mHandler.sendMessage(message);
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                    }
                });
            }else if(msg.what == MSG_MATCH_SUCCESS){
                // A reply that arrives after the match period was cleared is ignored.
                if(mMatchStartTimeStream == 0L){
                    return;
                }
                Timber.d("ZegoLive - 匹配成功");
                // The match duration is reported before stopMatchPeriod, because clearing zeroes
                // the start time and getMatchTime would then return 0.
                AnalyticsUtils.stopVideoMatch(SampleApplication.getApplication(), getMatchTime(), true);
                // Stops further periodic match requests while the room login is pending.
                stopMatchPeriod();
                CallRoomInfo callRoomInfo = (CallRoomInfo)msg.obj;
                LoginParams loginParams = new LoginParams(callRoomInfo.getRoomId(), callRoomInfo.getRoomToken(), callRoomInfo.getCallType(), callRoomInfo.getCallMode(),
                        LoginUserService.getInstance().getId(), LoginUserService.getInstance().getNickname());
                LiveRoomManageKit.getInstance().loginRoom(loginParams, new RoomLoginCallback() {
                    @Override
                    public void loginSuccess(String callId) {
                        stopMatchPeriod();
                        //kill视频匹配页面
                        AppManager.getAppManager().killActivity("com.mirovia.live.mvp.ui.activity.c2c.VideoMatchActivity");
                        CallNotificationUtils callNotificationUtils = new CallNotificationUtils(TUIKit.getAppContext());
                        callNotificationUtils.clearAllNotification();
                        callNotificationUtils.sendNotificationFullScreen(callRoomInfo.getCallType(), callRoomInfo.getCallMode(), "waiting", callRoomInfo);
                        LiveRoomManageKit.getInstance().waitLoginRoom(callId, callRoomInfo.getCallType(), callRoomInfo.getCallMode(), "waiting", "", callRoomInfo);
                        RouterHelper.jumpC2cCallRoomActivity(TUIKit.getAppContext(), "waiting", "videoMatch", callRoomInfo);
                    }

                    @Override
                    public void loginFailed(int errCode, String errInfo) {
                        // The match period is already stopped at this point, so a failed login
                        // only shows the error and does not retry.
                        Toaster.show(errInfo);
                    }
                });
            }else if(msg.what == MSG_MATCH_WAIT_ANSWER){
                LiveRoomManageKit.getInstance().updateTimer(mCallTime, durationFormat(mCallTime));
            }else if(msg.what == MSG_MATCH_TIMEOUT){
                // Reached on the 30th tick; it clears the timer and stops ringing.
                stopMatchWaitTimer();
            }
        };
    };

    private boolean isRingPlaying() {
        return mRingtone != null && mRingtone.isPlaying();
    }

    public int getCallTime() {
        return mCallTime;
    }

    public long getMatchTime() {
        if(mMatchStartTimeStream != 0) {
            // Whole seconds, truncated; a match started 45.7 s ago gives 45.
            return (System.currentTimeMillis() - mMatchStartTimeStream) / 1000;
        }else {
            return 0;
        }
    }

    public void stopRing() {
        if (mRingtone != null && mRingtone.isPlaying()) {
            mRingtone.stop();
        }
        if (mVibrator != null && mVibrator.hasVibrator()) {
            mVibrator.cancel();
        }
    }

    /**
     * Any LiveRoomEvent posted to EventBus stops the call timer on the main thread, whatever the
     * event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLiveRoomEvent(LiveRoomEvent liveRoomEvent) {
        stopCallTimer();
    }

    /**
     * Formats seconds as [h:]mm:ss, with hours unpadded and shown only when non-zero. For example,
     * 3725 gives hour 1, minute 125 / 60 = 2 and second 5, so "1:02:05"; 59 gives "00:59".
     */
    public static String durationFormat(long duration) {
        long hour = duration / 60 / 60;
        long minute = duration % 3600 / 60;
        long second = duration % 60;
        StringBuilder stringBuilder = new StringBuilder();
        if (hour > 0) {
            stringBuilder.append(hour).append(":");
        }
        if (minute < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(minute).append(":");
        if (second < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(second);
        return stringBuilder.toString();
    }
}
