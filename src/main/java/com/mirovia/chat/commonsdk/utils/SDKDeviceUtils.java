/*
 * Process, channel and process-name checks for the SDK, built on ActivityManager and a channel
 * value read from the installed APK. isMainProcess first uses DeviceService's first-start flag
 * together with that channel, and only then scans running processes. getProcessName does a similar
 * pid scan but returns the name instead of comparing it.
 */
package com.mirovia.chat.commonsdk.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.mirovia.chat.commonsdk.model.DeviceService;

import java.util.List;

public class SDKDeviceUtils {

    /**
     * The key is only checked for null or emptiness. The value returned always comes from
     * ChannelUtils.getChannelFromApk, whatever key is passed.
     */
    public static String getAppMetaData(Context ctx, String key) {
        if (ctx == null || TextUtils.isEmpty(key)) {
            return null;
        }
        return ChannelUtils.getChannelFromApk(ctx);
    }

    /**
     * 是否是主进程
     */
    public static boolean isMainProcess(Context context) {
        // On a first start with any of these three channel values, the method answers true without
        // asking ActivityManager. && binds tighter than ||, so each clause pairs the first-start
        // check with one channel.
        if (DeviceService.isFirstStart(context) && TextUtils.equals(getAppMetaData(context, "UMENG_CHANNEL"), "vivo")
                || DeviceService.isFirstStart(context) && TextUtils.equals(getAppMetaData(context, "UMENG_CHANNEL"), "tencent")
                || DeviceService.isFirstStart(context) && TextUtils.equals(getAppMetaData(context, "UMENG_CHANNEL"), "tencent01")) {
            return true;
        }

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String mainProcessPackageName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        boolean isMainProcess = false;
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = activityManager.getRunningAppProcesses();
        // When the process list is null, running services stand in. A service counts only if it
        // runs in this pid and belongs to this package.
        if (appProcessInfoList == null) {
            List<ActivityManager.RunningServiceInfo> runningServiceInfoList = activityManager.getRunningServices(Integer.MAX_VALUE);
            if (runningServiceInfoList != null) {
                for (ActivityManager.RunningServiceInfo serviceInfo : runningServiceInfoList) {
                    if (serviceInfo.pid == myPid && mainProcessPackageName.equals(serviceInfo.service.getPackageName())) {
                        isMainProcess = true;
                        break;
                    }
                }
            }
        } else {
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfoList) {
                // The main process is the one whose name equals the package name; secondary
                // processes carry a suffix such as "pkg:remote".
                if (appProcessInfo.pid == myPid && mainProcessPackageName.equals(appProcessInfo.processName)) {
                    isMainProcess = true;
                    break;
                }
            }
        }
        return isMainProcess;
    }

    public static String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        // Any exception from the lookup is printed and leads to null, the same as when no entry
        // matches this pid.
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == android.os.Process.myPid()) {
                    return process.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
