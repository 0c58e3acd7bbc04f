/*
 * Drives the ringing and timing of a call from one singleton: startCallWaitTimer rings and arms a
 * one-shot 60-second timeout, and startCallHeartbeat counts call seconds once per second. A
 * java.util.Timer thread only posts messages, and the Handler turns them into the timeout callback
 * or a tick. Each tick pushes the count and its text to LiveRoomManageKit and the heartbeat
 * listener. Both modes share one Timer slot and the mCallTime counter, so starting either cancels
 * the other and resets the count.
 */
package com.mirovia.chat.tuikit.utils;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;

import java.util.Timer;
import java.util.TimerTask;

public class SDKCallUtils {
    private static volatile SDKCallUtils mSingleInstance = null;

    private static final int MSG_CALL_WAIT_TIMER = 0;
    private static final int MSG_CALL_HEARTBEAT_TIMER = 1;

    private static final int CALL_TIMEOUT_TIME = 60000;         //ms
    private static final int CALL_HEARTBEAT_PERIOD = 1000;      //ms

    private Timer mTimer;
    private TimerTask mTimerTask;
    private Ringtone mRingtone;

    private CallTimeoutListener mCallTimeoutListener;
    private CallHeartbeatListener mCallHeartbeatListener;
    private int mCallTime = 0;

    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * listeners and LiveRoomManageKit run on that thread, not on the Timer thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_CALL_WAIT_TIMER:
                    onCallTimeout();
                    break;
                case MSG_CALL_HEARTBEAT_TIMER:
                    // Incremented before reporting, so the first tick, one second in, reports 1.
                    mCallTime ++;
                    LiveRoomManageKit.getInstance().updateTimer(mCallTime, SDKCallUtils.durationFormat(mCallTime));
                    if (mCallHeartbeatListener != null) {
                        mCallHeartbeatListener.onCallHeartbeat(mCallTime);
                    }
                default:
                    break;
            }
        }
    };

    private SDKCallUtils() {
    }

    public static SDKCallUtils getInstance() {
        if (mSingleInstance == null) {
            synchronized (SDKCallUtils.class) {
                if (mSingleInstance == null) {
                    mSingleInstance = new SDKCallUtils();
                }
            }
        }
        return mSingleInstance;
    }

    public void startCallWaitTimer(Context context) {
        clearTimer();
        playRing(context);
        // Delay equals period, so the task first runs after 60 s; a period equal to
        // CALL_TIMEOUT_TIME is what marks it as the wait timer.
        startTimer(CALL_TIMEOUT_TIME, CALL_TIMEOUT_TIME);
        // Shows the full wait at once; "01:00" is what durationFormat(60) returns.
        LiveRoomManageKit.getInstance().updateTimer(60, "01:00");
    }

    public void startCallHeartbeat() {
        clearTimer();
        // Any period other than CALL_TIMEOUT_TIME makes the task send heartbeat ticks, the first
        // one second from now.
        startTimer(1000, 1000);
    }

    public void stopCallWaitTimer() {
        stopRing();
        clearTimer();
    }

    private void onCallTimeout() {
        // Stops the ring and timer before notifying, so a listener that starts the heartbeat gets
        // a fresh timer.
        stopCallWaitTimer();
        if (mCallTimeoutListener != null) {
            mCallTimeoutListener.onCallWaitTimeout();
        }
    }

    public void stopCallHeartbeat() {
        clearTimer();
        LiveRoomManageKit.getInstance().enableFloatView(false);
    }

    private void startTimer(long delay, long period) {
        clearTimer();
        // A cancelled java.util.Timer cannot schedule again, so each start builds a new Timer and
        // task.
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                if (period == CALL_TIMEOUT_TIME) {
                    // Cancelling on the first run turns the repeating schedule into a one-shot
                    // timeout.
                    clearTimer();
                    message.what = MSG_CALL_WAIT_TIMER;
                }else {
                    message.what = MSG_CALL_HEARTBEAT_TIMER;
                }
                mHandler.sendMessage(message);
            }
        };
        mTimer.schedule(mTimerTask, delay, period);
    }

    private void clearTimer() {
        // Every start or stop resets the elapsed-second count, so a heartbeat always begins at
        // zero.
        mCallTime = 0;
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void playRing(Context context) {
        try {
            if (mRingtone == null) {
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
                mRingtone = RingtoneManager.getRingtone(context.getApplicationContext(), notification);
            }
            // A ring that is already playing is stopped first so play starts it over; any failure
            // is only printed.
            if (isCallWaiting()) {
                stopRing();
            }
            mRingtone.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isCallWaiting() {
        return mRingtone != null && mRingtone.isPlaying();
    }

    private void stopRing() {
        if (mRingtone != null && mRingtone.isPlaying()) {
            mRingtone.stop();
        }
    }

    public void setCallTimeoutListener(CallTimeoutListener callTimeoutListener) {
        this.mCallTimeoutListener = callTimeoutListener;
    }

    public void setCallHeartbeatListener(CallHeartbeatListener callHeartbeatListener) {
        this.mCallHeartbeatListener = callHeartbeatListener;
    }

    /**
     * Formats seconds as mm:ss with an unpadded hour prefix when needed: 3725 gives minute 62,
     * hour 1, minute 2, sec 5, so "1:02:05"; 65 gives "01:05".
     */
    public static String durationFormat(long second) {
        long minute = second / 60;
        long hour = minute / 60;
        minute = minute % 60;
        long sec = second % 60;
        StringBuilder strBuild = new StringBuilder();
        if (hour > 0) {
            strBuild.append(hour).append(":");
        }
        if (minute < 10) {
            strBuild.append("0");
        }
        strBuild.append(minute).append(":");
        if (sec < 10) {
            strBuild.append("0");
        }
        strBuild.append(sec);
        return strBuild.toString();
    }

    public interface CallTimeoutListener {
        void onCallWaitTimeout();
    }

    public interface CallHeartbeatListener {
        void onCallHeartbeat(int callTime);
    }
}
