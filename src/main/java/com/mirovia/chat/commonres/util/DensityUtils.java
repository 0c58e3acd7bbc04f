/*
 * Scales between dp and pixels with the display density of the given context, rounding to the
 * nearest whole number by adding 0.5 before truncation.
 */
package com.mirovia.chat.commonres.util;

import android.content.Context;

/**
 * Converts between dp and pixels.
 */
public class DensityUtils {

    /**
     * dp to pixels, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // E.g. 5 dp at density 1.5 gives 7.5 + 0.5 = 8.0, truncated to 8; truncation alone would
        // give 7.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Pixels to dp, rounded.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // E.g. 10 px at density 3 gives 3.33 + 0.5 = 3.83, truncated to 3.
        return (int) (pxValue / scale + 0.5f);
    }
}
