/*
 * Wraps one Handler bound to the main looper and shares it through a lazily created singleton, so
 * all work passed here runs on the main thread.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread: directly when already there, otherwise posted to the main looper.
 */
public class BackgroundTasks {

    private static BackgroundTasks instance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static BackgroundTasks getInstance() {
        if (instance == null) {
            instance = new BackgroundTasks();
        }
        return instance;
    }

    public void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this method returns; on any other
        // thread it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    /**
     * Always queues, even from the main thread, and returns the Handler's answer on whether the
     * runnable was queued.
     */
    public boolean postDelayed(Runnable runnable, long delay) {
        return mHandler.postDelayed(runnable, delay);
    }

    public Handler getHandler() {
        return mHandler;
    }
}
