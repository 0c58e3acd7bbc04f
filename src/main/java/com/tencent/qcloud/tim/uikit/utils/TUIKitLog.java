/*
 * Forwards v, d, i, w and e calls to android.util.Log with the prefixed tag. Each call is guarded
 * by one static switch, which setEnabled flips for all callers at once.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.util.Log;

/**
 * Log helper of the chat UI kit: every line goes to logcat with a common "TUIKit-" tag prefix.
 */
public class TUIKitLog {

    /**
     * Put in front of every tag; for example, the tag ImageUtil logs as TUIKit-ImageUtil.
     */
    private static final String PREFIX = "TUIKit-";

    /**
     * Switched by GeneralConfig.enableLogPrint; when false nothing is printed.
     */
    private static boolean sEnabled = true;

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void v(String tag, String msg) {
        if (sEnabled) {
            // String.valueOf turns a null message into the text "null", so Log never receives a
            // null message.
            Log.v(PREFIX + tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (sEnabled) {
            Log.d(PREFIX + tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (sEnabled) {
            Log.i(PREFIX + tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (sEnabled) {
            Log.w(PREFIX + tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (sEnabled) {
            Log.e(PREFIX + tag, String.valueOf(msg));
        }
    }
}
