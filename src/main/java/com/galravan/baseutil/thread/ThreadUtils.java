/*
 * Runs background work on one of two process-wide executors, chosen by an int type; null runnables
 * are dropped.
 */
package com.galravan.baseutil.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background executors of the beauty SDK, chosen by type: 1 runs tasks one after another on a
 * single thread, any other type (2 is used for model and file loading) on a shared pool.
 */
public final class ThreadUtils {

    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_INNER = 2;

    /**
     * A single thread, so TYPE_SINGLE tasks run strictly in the order they were submitted. The
     * cached pool runs the other tasks in parallel and creates threads as needed.
     */
    private static final ExecutorService SINGLE = Executors.newSingleThreadExecutor();
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private ThreadUtils() {
    }

    public static void execute(int type, Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (type == TYPE_SINGLE) {
            SINGLE.execute(runnable);
        } else {
            POOL.execute(runnable);
        }
    }
}
