/*
 * Hands runnables to the main looper through one shared Handler; post returns at once and the
 * runnable runs later on the main thread.
 */
package com.galravan.baseutil.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public final class MomoMainThreadExecutor {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MomoMainThreadExecutor() {
    }

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }
}
