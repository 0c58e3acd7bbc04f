/*
 * Holds one repeating java.util.Timer that fires a callback once a second.
 */
package com.mirovia.chat.commonsdk.utils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时器控制类
 */

public class SDKTimerUtils {
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Any running timer is stopped first, so repeated calls never stack tasks. The first tick
     * comes after 1000 ms and the following ones every 1000 ms, on the Timer's own thread rather
     * than the UI thread.
     */
    public void startTimer(final TimerCallback callback) {
        stopTimer();
        mTimer = new Timer();
        mTimerTask = new TimerTask() { // task to be scheduled
            @Override
            public void run() {
                if (callback != null) {
                    callback.timer();
                }
            }
        };
        if (mTimer != null) {
            mTimer.schedule(mTimerTask, 1000, 1000);
        }
    }

    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = null;
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimerTask = null;
    }

    /**
     * Returns a new, idle instance that shares no timer with this one.
     */
    public SDKTimerUtils getTimer() {
        return new SDKTimerUtils();
    }

    public interface TimerCallback {
        void timer();
    }

}
