/*
 * Filters log calls and forwards them to android.util.Log by comparing each call's Log priority
 * with one level shared by all threads. Error messages can also carry the calling frame.
 */
package com.galravan.baseutil.log;

import android.util.Log;

/**
 * Logging of the beauty SDK: writes to android.util.Log when the priority reaches the level set
 * by setLevel (0 logs everything, 7 logs nothing).
 */
public final class MDLog {

    /**
     * Compared with the Log priority constants: at the default INFO, d (DEBUG) is dropped while i
     * and e print.
     */
    private static volatile int level = Log.INFO;
    private static volatile boolean openStackInfo = false;

    private MDLog() {
    }

    public static void setLevel(int newLevel) {
        level = newLevel;
    }

    /**
     * When on, error logs carry the caller's class and line.
     */
    public static void setOpenStackInfo(boolean open) {
        openStackInfo = open;
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, openStackInfo ? msg + " @" + caller() : msg);
    }

    public static void printErrStackTrace(String tag, Throwable throwable) {
        if (Log.ERROR >= level) {
            Log.e(tag, "", throwable);
        }
    }

    private static void print(int priority, String tag, String msg) {
        if (priority >= level) {
            // String.valueOf makes a null message print as "null" instead of passing null to
            // Log.println.
            Log.println(priority, tag, String.valueOf(msg));
        }
    }

    private static String caller() {
        // Frame 0 is caller itself and frame 1 is e, so frame 2 is the code that called e.
        StackTraceElement[] stack = new Throwable().getStackTrace();
        return stack.length > 2 ? stack[2].toString() : "";
    }
}
