/*
 * Tells a single tap from a double tap by counting clicks and deciding after a short delay, then
 * forwards the result to OnClickCallback. Each raw click is also reported to the Sensors Data
 * auto-track helper.
 */
package com.mirovia.chat.message.mvp.ui.adapter.listener;

import android.os.Handler;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class OnItemDoubleClickListener implements View.OnClickListener {
    private int clickCount = 0;
    /**
     * Created with the constructing thread's looper, so the listener has to be built on a looper
     * thread.
     */
    private Handler handler = new Handler();
    private OnClickCallback onClickCallback;
    /**
     * Delay in milliseconds before the count is read; taps closer together than this form one
     * gesture.
     */
    private static final int timeout = 200;

    public OnItemDoubleClickListener(OnClickCallback callback) {
        this.onClickCallback = callback;
    }

    @Override
    public void onClick(final View v) {
        clickCount++;
        // clicks within the timeout are counted together: one is a click, two a double click
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first posted runnable to fire sees the total count. For example, taps at 0
                // and 100 ms give 2 at 200 ms and call onDoubleClick; three or more taps call
                // neither callback.
                if (clickCount == 1) {
                    onClickCallback.onClick(v);
                } else if (clickCount == 2) {
                    onClickCallback.onDoubleClick(v);
                }
                // Drops the runnables posted by later taps so they don't fire on the reset count.
                handler.removeCallbacksAndMessages(null);
                clickCount = 0;
            }
        }, timeout);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnClickCallback {
        void onClick(View view);

        void onDoubleClick(View view);
    }
}
