// Stand-in for razerdp's BasePopup 2.x library (razerdp.basepopup.QuickPopupConfig), not served by the
// package registry in the 2.x API. Written from the project's callers.
package razerdp.basepopup;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;

/**
 * Settings for a {@link razerdp.widget.QuickPopup}: gravity, background, outside/back dismissal and the
 * click listeners to attach to views of the content by id.
 */
public class QuickPopupConfig {

    int gravity = Gravity.CENTER;
    boolean outSideDismiss = true;
    boolean backpressEnable = true;
    Integer backgroundColor;
    BasePopupWindow.OnDismissListener dismissListener;
    final SparseArray<ClickEntry> clicks = new SparseArray<>();

    public QuickPopupConfig gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Fade animations: shown and dismissed plainly here. */
    public QuickPopupConfig fadeInAndOut(boolean fadeInAndOut) {
        return this;
    }

    public QuickPopupConfig outSideDismiss(boolean outSideDismiss) {
        this.outSideDismiss = outSideDismiss;
        return this;
    }

    public QuickPopupConfig backpressEnable(boolean backpressEnable) {
        this.backpressEnable = backpressEnable;
        return this;
    }

    public QuickPopupConfig backgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public QuickPopupConfig dismissListener(BasePopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public QuickPopupConfig withClick(int viewId, View.OnClickListener listener) {
        return withClick(viewId, listener, false);
    }

    /** Attaches {@code listener} to the view {@code viewId}; the popup closes after the click if asked. */
    public QuickPopupConfig withClick(int viewId, View.OnClickListener listener, boolean dismissWhenClick) {
        clicks.put(viewId, new ClickEntry(listener, dismissWhenClick));
        return this;
    }

    public int getGravity() {
        return gravity;
    }

    public BasePopupWindow.OnDismissListener getDismissListener() {
        return dismissListener;
    }

    /** Click settings for one view id. */
    public static final class ClickEntry {
        public final View.OnClickListener listener;
        public final boolean dismissWhenClick;

        ClickEntry(View.OnClickListener listener, boolean dismissWhenClick) {
            this.listener = listener;
            this.dismissWhenClick = dismissWhenClick;
        }
    }

    /** The click settings by view id (read by the quick popup). */
    public SparseArray<ClickEntry> getClicks() {
        return clicks;
    }

    public boolean isOutSideDismiss() {
        return outSideDismiss;
    }

    public boolean isBackpressEnable() {
        return backpressEnable;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }
}
