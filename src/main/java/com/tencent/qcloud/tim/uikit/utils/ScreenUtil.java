/*
 * Gives the screen size and converts dp to px. getMetrics and getStatusBarHeight use the kit's app
 * context when it is set and fall back to the system resources; the two size methods use the
 * context passed in.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * Screen size and dp/px conversions, based on the kit's application context (or the system
 * resources before the kit is initialised).
 */
public class ScreenUtil {

    private static DisplayMetrics getMetrics() {
        Context context = TUIKit.getAppContext();
        // Resources.getSystem() lets the conversion work before TUIKit has an application context,
        // using the system display metrics.
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics();
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Rounds to the nearest pixel, e.g. 10dp at density 2.75 gives 28px.
     */
    public static int getPxByDp(float dp) {
        float scale = getMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static int getStatusBarHeight() {
        Context context = TUIKit.getAppContext();
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        // Looks up the platform dimension by name; a result of 0 means there is no such resource,
        // and the method then returns 0 instead of failing.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
