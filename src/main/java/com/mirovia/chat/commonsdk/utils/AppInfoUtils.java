/*
 * getAppProcessName tries three sources in turn and returns the first that answers: the platform
 * call on API 28+, then the running-process list matched by this pid, then the package name.
 */
package com.mirovia.chat.commonsdk.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * Information about the running app.
 */
public class AppInfoUtils {

    private AppInfoUtils() {
    }

    /**
     * The name of the current process (the package name for the main process); sent to the server
     * as the app variant ({@code vest}).
     */
    public static String getAppProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // This can return null, which falls through to the process-list lookup.
            String name = Application.getProcessName();
            if (name != null) {
                return name;
            }
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The list may be null or may not hold this pid; both cases fall through to the package
        // name.
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }
}
