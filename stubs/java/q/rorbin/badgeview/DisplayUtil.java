// Stand-in for qstumn's BadgeView library (q.rorbin.badgeview.DisplayUtil), which the package registry
// does not serve. Written from the project's callers.
package q.rorbin.badgeview;

import android.content.Context;

/** Converts density-independent pixels to pixels. */
public class DisplayUtil {

    /** {@code dp} in pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
