/*
 * Thin wrappers over Timber that drop null or empty messages and fill in a default tag. Also gives
 * the log directory under the application's private files directory.
 */
package com.jess.arms.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jess.arms.base.SampleApplication;

import java.io.File;

import timber.log.Timber;

/**
 * Debug logging through Timber (shown only where a Timber tree is planted), and the place where
 * the app keeps its log files.
 */
public final class LogUtils {
    private static final String DEFAULT_TAG = "MVPArms";

    private LogUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static void debugInfo(String tag, String msg) {
        // TextUtils.isEmpty treats null and "" alike, so neither is logged.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Timber.tag(tag).d(msg);
    }

    public static void debugInfo(String msg) {
        debugInfo(DEFAULT_TAG, msg);
    }

    public static void warnInfo(String tag, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Timber.tag(tag).w(msg);
    }

    public static void warnInfo(String msg) {
        warnInfo(DEFAULT_TAG, msg);
    }

    /** The directory of the app's log files: {@code log} under the app's files directory. */
    public static String getLogFilePath() {
        Context context = SampleApplication.getApplication();
        // With no application yet, "" is returned instead of a path; the directory itself is never
        // created here.
        if (context == null) {
            return "";
        }
        return new File(context.getFilesDir(), "log").getAbsolutePath();
    }
}
