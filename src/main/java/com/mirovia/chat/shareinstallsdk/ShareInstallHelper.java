/*
 * Wraps ShareTrace calls for initialization and for reading install and wake-up parameters, and
 * delivers the parameter string to a GetInstallParamsListener. Results arrive through ShareTrace's
 * callbacks, not as return values.
 */
package com.mirovia.chat.shareinstallsdk;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;
import cn.net.shoot.sharetracesdk.ShareTraceWakeUpListener;

public class ShareInstallHelper {
    /**
     * Unlike SDKShareInstallUtils.init, this does not check for the main process.
     */
    public static void init(Application application) {
        ShareTrace.init(application);
    }

    public static void getInstallParams(GetInstallParamsListener listener) {
        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
            @Override
            public void onInstall(AppData appData) {
                Log.i("ShareInstallHelper", "appData=" + appData.toString());
                listener.onGetInstallFinish(appData.getParamsData());
            }

            // On error only a log line is written and the listener is never called, so the caller
            // gets no result in that case.
            @Override
            public void onError(int code, String msg) {
                Log.e("ShareInstallHelper", "Get install trace info error. code=" + code + ",msg=" + msg);
            }
        });
    }

    /**
     * Reads the parameters carried by the intent that woke the app, using the same listener type
     * as the install lookup; no error callback is registered here.
     */
    public static void getWakeUpTrace(Intent intent, GetInstallParamsListener listener) {
        //获取被唤醒的参数信息
        ShareTrace.getWakeUpTrace(intent, new ShareTraceWakeUpListener(){
            @Override
            public void onWakeUp(AppData appData) {
                Log.e("ShareInstallHelper", "onWakeUp appData=" + appData);
                listener.onGetInstallFinish(appData.getParamsData());
            }
        });
    }
}
