/*
 * Initializes ShareTrace only when the code runs in the app's main process. isMainProcess finds
 * the current pid among the running app processes and compares that process's name with the
 * package name.
 */
package com.mirovia.chat.shareinstallsdk;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import cn.net.shoot.sharetracesdk.ShareTrace;

public class SDKShareInstallUtils {
    public static void init(Application application) {
        if (isMainProcess(application))
        ShareTrace.init(application);
    }

    private static boolean isMainProcess(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return context.getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        // Returns false when the current pid is not in the list of running processes.
        return false;
    }
}
