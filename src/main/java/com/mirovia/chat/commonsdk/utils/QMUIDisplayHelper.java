/*
 * Converts dp and sp to pixels and reports screen and status bar sizes from the display metrics.
 * dpToPx uses the system resources and needs no context, while the other methods read the given
 * context's metrics.
 */
package com.mirovia.chat.commonsdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen sizes and unit conversions.
 */
public class QMUIDisplayHelper {

    private QMUIDisplayHelper() {
    }

    /**
     * {@code dp} in pixels, with the system display density.
     */
    public static int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, cast to 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * {@code dp} in pixels, with {@code context}'s display density.
     */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * {@code sp} in pixels, with {@code context}'s font scale.
     */
    public static int sp2px(Context context, int sp) {
        // applyDimension scales sp by the scaled density, which includes the user's font size
        // setting, then the same 0.5 rounding applies.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Height of the status bar in pixels, 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        // Delegates to the status bar helper so both classes report the same height.
        return QMUIStatusBarHelper.getStatusbarHeight(context);
    }
}
