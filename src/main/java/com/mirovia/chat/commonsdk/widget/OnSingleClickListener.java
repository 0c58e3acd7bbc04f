/*
 * A base click listener that passes clicks on to onSingleClick at most once per delay window,
 * remembering the time of the last click it passed on.
 */
package com.mirovia.chat.commonsdk.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores clicks coming less than {@link #MIN_CLICK_DELAY_TIME} ms after
 * the one it last handled, so a double tap does not run an action twice.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    /**
     * Shortest time, in milliseconds, between two handled clicks.
     */
    public static final long MIN_CLICK_DELAY_TIME = 500;

    /**
     * 0 means no click has been handled yet. The time is kept per instance, so views that share
     * one listener also share the throttle.
     */
    private long mLastClickTime;

    /**
     * A click that was not too soon after the last handled one.
     */
    protected abstract void onSingleClick();

    @Override
    public void onClick(View v) {
        // elapsedRealtime keeps counting during sleep and does not move when the wall clock is
        // changed, so the gap between clicks stays correct.
        long now = SystemClock.elapsedRealtime();
        // With clicks at 1000, 1300 and 1600 ms, the first runs, 1300 is dropped (300 < 500) and
        // 1600 runs (600 ≥ 500). Dropped clicks do not move mLastClickTime.
        if (mLastClickTime == 0 || now - mLastClickTime >= MIN_CLICK_DELAY_TIME) {
            mLastClickTime = now;
            onSingleClick();
        }
    }
}
