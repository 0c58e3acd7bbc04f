/*
 * Reads the status bar height and changes how an activity window draws behind and colours its
 * status bar. The translucent overloads all end in one private method that sets window flags and
 * decor view visibility bits. The light and dark mode methods toggle a single bit on the same
 * decor view. Calls can therefore come in any order, and each keeps the bits the others set.
 */
package com.mirovia.chat.commonsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers: a translucent status bar the content draws under, and dark or light status
 * bar icons.
 */
public class QMUIStatusBarHelper {

    private QMUIStatusBarHelper() {
    }

    /**
     * Height of the status bar in pixels, 0 when the system does not say.
     */
    public static int getStatusbarHeight(Context context) {
        // The height is looked up by name among the framework's dimen resources; getIdentifier
        // returns 0 when no such resource exists, which gives a height of 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * Lets the activity's content draw under a transparent status bar.
     */
    public static void translucent(Activity activity) {
        translucent(activity.getWindow(), Color.TRANSPARENT);
    }

    /**
     * Lets the activity's content draw under a status bar of {@code colorOn5x}.
     */
    public static void translucent(Activity activity, int colorOn5x) {
        translucent(activity.getWindow(), colorOn5x);
    }

    /**
     * Lets the window's content draw under a transparent status bar.
     */
    public static void translucent(Window window) {
        translucent(window, Color.TRANSPARENT);
    }

    private static void translucent(Window window, int color) {
        // The older translucent flag makes the system draw its own scrim and ignore the colour, so
        // it is cleared before DRAWS_SYSTEM_BAR_BACKGROUNDS lets setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decorView = window.getDecorView();
        // Existing bits are OR-ed in so a light status bar flag set earlier survives;
        // LAYOUT_FULLSCREEN lays content under the status bar and LAYOUT_STABLE keeps the insets
        // from changing when bars hide.
        int flags = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(flags);
        window.setStatusBarColor(color);
    }

    /**
     * Dark status bar icons, for a light background.
     */
    public static boolean setStatusBarLightMode(Activity activity) {
        // The light status bar flag exists only from Android M; false tells the caller the icons
        // were left as they were.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }

    /**
     * Light status bar icons, for a dark background.
     */
    public static boolean setStatusBarDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        // Clearing the bit with AND NOT leaves every other visibility flag as it was.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
