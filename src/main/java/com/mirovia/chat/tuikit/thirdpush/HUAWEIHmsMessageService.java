/*
 * Sends the unread count to the Huawei launcher's badge provider through a ContentResolver call
 * that names this app's package and launcher activity. Other brands, and apps without a launcher
 * activity, return early. Any failure of the call is only logged, so callers never get an
 * exception from it.
 */
package com.mirovia.chat.tuikit.thirdpush;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mirovia.chat.tuikit.utils.BrandUtil;

import timber.log.Timber;

/**
 * Huawei push helpers: shows the unread count as the app icon badge on Huawei launchers.
 */
public class HUAWEIHmsMessageService {

    /**
     * Sets the launcher badge to number (Huawei / Honor launchers only).
     */
    public static void updateBadge(final Context context, final int number) {
        if (!BrandUtil.isBrandHuawei()) {
            return;
        }
        // The badge is keyed to the launcher activity class, so without one there is nothing to
        // badge.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return;
        }
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", component.getClassName());
            extra.putInt("badgenumber", number);
            context.getContentResolver().call(android.net.Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            Timber.w("updateBadge failed: %s", e.getMessage());
        }
    }
}
