/*
 * start posts the tick runnable one second ahead on a main-thread handler. Each tick checks the
 * host, decrements the count and reports it, then either posts itself again or finishes. cancel
 * and start both remove pending ticks, so only one chain of ticks runs.
 */
package com.mirovia.chat.commonsdk.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

/**
 * A seconds countdown on the main thread, tied to an activity or fragment: it stops by itself
 * once its host is finishing or detached. {@link #onTick(int)} gets the seconds left after each
 * second, {@link #onFinish()} runs when they reach 0.
 */
public abstract class MyCountDownTimer {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Activity mActivity;
    private final Fragment mFragment;
    private final int mTotalSeconds;
    private int mCurrentCount;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // When the host is gone the timer cancels silently, and neither onTick nor onFinish is
            // called.
            if (!isHostAlive()) {
                cancel();
                return;
            }
            mCurrentCount--;
            onTick(mCurrentCount);
            // Example: a total of 3 gives onTick(2), onTick(1), onTick(0), then onFinish. A total
            // of 0 still waits one second, then reports -1 and finishes.
            if (mCurrentCount <= 0) {
                onFinish();
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public MyCountDownTimer(Activity activity, int totalSeconds) {
        mActivity = activity;
        mFragment = null;
        mTotalSeconds = totalSeconds;
    }

    public MyCountDownTimer(Fragment fragment, int totalSeconds) {
        mActivity = null;
        mFragment = fragment;
        mTotalSeconds = totalSeconds;
    }

    /**
     * Starts (or restarts) counting down from the total.
     */
    public void start() {
        mHandler.removeCallbacks(mTick);
        mCurrentCount = mTotalSeconds;
        mHandler.postDelayed(mTick, 1000);
    }

    public void cancel() {
        mHandler.removeCallbacks(mTick);
    }

    private boolean isHostAlive() {
        if (mActivity != null) {
            return !mActivity.isFinishing() && !mActivity.isDestroyed();
        }
        // A null host counts as gone.
        return mFragment != null && mFragment.isAdded();
    }

    /**
     * A second has passed; {@code currentCount} seconds are left.
     */
    public abstract void onTick(int currentCount);

    /**
     * The countdown reached 0.
     */
    public abstract void onFinish();
}
