// Stand-in for the anbetter danmuku library (com.anbetter.danmuku.model.utils.DimensionUtil), which the
// package registry does not serve. Written from the project's callers.
package com.anbetter.danmuku.model.utils;

import android.content.Context;
import android.util.TypedValue;

/** Converts dp and sp to pixels. */
public class DimensionUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
