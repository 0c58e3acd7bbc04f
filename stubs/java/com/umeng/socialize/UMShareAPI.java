/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written from the project's calls. The SDK is not served.
 * A share goes to the chosen platform's app by a plain ACTION_SEND intent when that app is installed
 * (the Umeng platform keys are not used); nothing is posted to any platform by the stand-in itself.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Entry point of the share SDK.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Whether the platform's app is installed (the system share sheet always is). */
    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        if (media == null) {
            return false;
        }
        String pkg = media.getPackageName();
        if (pkg == null) {
            return true;
        }
        try {
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Takes the result of a platform's screen (nothing to hand on here). */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Empty here, whereas the Umeng SDK's release frees what it holds for the platforms.
     */
    public void release() {
    }
}
