/*
 * setCount looks up this package's launcher activity and broadcasts the count, the package and
 * that activity's class name in one intent; only launchers listening for this action show it.
 */
package com.mirovia.chat.commonsdk.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the unread count on the launcher icon, through the badge broadcast the launchers listen
 * to.
 */
public class BadgeUtils {

    private BadgeUtils() {
    }

    /**
     * Sets the icon badge to {@code count} (0 clears it).
     */
    public static void setCount(int count, Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // Negative counts are sent as 0; a package with no launch intent sends an empty class
        // name.
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", component == null ? "" : component.getClassName());
        context.sendBroadcast(intent);
    }
}
