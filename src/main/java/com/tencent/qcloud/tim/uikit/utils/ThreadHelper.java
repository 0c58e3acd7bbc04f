/*
 * Holds one cached thread pool for the whole process; execute hands runnables to it, and the pool
 * reuses idle threads and starts new ones when all are busy.
 */
package com.tencent.qcloud.tim.uikit.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background executor of the kit; INST is the single instance.
 */
public class ThreadHelper {

    public static final ThreadHelper INST = new ThreadHelper();

    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private ThreadHelper() {
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
