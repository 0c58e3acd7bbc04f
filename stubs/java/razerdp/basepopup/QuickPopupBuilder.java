// Stand-in for razerdp's BasePopup 2.x library (razerdp.basepopup.QuickPopupBuilder), not served by the
// package registry in the 2.x API. Written from the project's callers.
package razerdp.basepopup;

import android.content.Context;

import androidx.fragment.app.Fragment;

import razerdp.widget.QuickPopup;

/** Builds a {@link QuickPopup} from a layout id and a {@link QuickPopupConfig}. */
public class QuickPopupBuilder {

    private final Context mContext;
    private int mLayoutId;
    private QuickPopupConfig mConfig = new QuickPopupConfig();

    private QuickPopupBuilder(Context context) {
        mContext = context;
    }

    public static QuickPopupBuilder with(Context context) {
        return new QuickPopupBuilder(context);
    }

    public static QuickPopupBuilder with(Fragment fragment) {
        return new QuickPopupBuilder(fragment.getActivity() != null ? fragment.getActivity() : fragment.getContext());
    }

    public QuickPopupBuilder contentView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public QuickPopupBuilder config(QuickPopupConfig config) {
        if (config != null) {
            mConfig = config;
        }
        return this;
    }

    public QuickPopup build() {
        return new QuickPopup(mContext, mLayoutId, mConfig);
    }

    /** Builds the popup and shows it. */
    public QuickPopup show() {
        QuickPopup popup = build();
        popup.showPopupWindow();
        return popup;
    }

    /** Builds the popup and shows it at the anchor view. */
    public QuickPopup show(android.view.View anchorView) {
        QuickPopup popup = build();
        popup.showPopupWindow(anchorView);
        return popup;
    }
}
