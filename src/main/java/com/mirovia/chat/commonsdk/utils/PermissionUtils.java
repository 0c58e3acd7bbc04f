/*
 * Answers whether the app holds runtime permissions, may post notifications, may draw over other
 * apps and is exempt from battery optimisation, and opens the matching system settings screen when
 * it is not. The check methods only read state, and treat versions below Android M as granted
 * where the setting did not yet exist there. isOpenPermission combines the notification and
 * overlay checks. Every settings launcher goes through startSettings, which adds the flag needed
 * outside an activity and falls back to the general settings screen when the chosen page cannot be
 * opened.
 */
package com.mirovia.chat.commonsdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Checks the permissions the app asks its users for, and opens the system settings pages where
 * they are granted.
 */
public class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * True when every permission of {@code permissions} is granted.
     */
    public static boolean isGrantedPermission(Context context, List<String> permissions) {
        // An empty list grants vacuously and returns true; the loop stops at the first permission
        // that is not granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the app may post notifications.
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * True when the app may show windows over other apps (the call and match float windows).
     */
    public static boolean openDrawOverlays(Context context) {
        // Before Android M the overlay permission came with the install, so the short-circuit
        // returns true without calling canDrawOverlays, which does not exist there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * True when the app is exempt from battery optimisation, so it keeps running in the background.
     */
    public static boolean isOpenWhiteList(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A null PowerManager counts as not exempt.
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * True when the permissions the app needs to reach its user are all on: notifications and the
     * float window.
     */
    public static boolean isOpenPermission(Context context) {
        // Battery optimisation is not part of this check; isOpenWhiteList has to be asked
        // separately.
        return isNotificationEnabled(context) && openDrawOverlays(context);
    }

    /**
     * Opens the app's notification settings.
     */
    public static void intentNoticeSystemSet(Context context) {
        Intent intent = new Intent();
        // From Android O the app's own notification page takes the package as an extra; older
        // versions only get the app details page, addressed by a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        startSettings(context, intent);
    }

    /**
     * Opens the app's details page in the system settings.
     */
    public static void intentSystemSet(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        startSettings(context, intent);
    }

    /**
     * Opens the battery optimisation settings, where running in the background is allowed.
     */
    public static void goSetting(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startSettings(context, new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        } else {
            intentSystemSet(context);
        }
    }

    private static void startSettings(Context context, Intent intent) {
        // Starting an activity from a non-activity context, such as the application or a service,
        // needs a new task, so the flag is added only then.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Fallback for devices without the requested settings page; it always gets NEW_TASK
            // because the context may not be an activity. An exception from this second start is
            // not caught and reaches the caller.
            Intent fallback = new Intent(Settings.ACTION_SETTINGS);
            fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(fallback);
        }
    }
}
