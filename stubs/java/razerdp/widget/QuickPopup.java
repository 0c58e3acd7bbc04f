// Stand-in for razerdp's BasePopup 2.x library (razerdp.widget.QuickPopup), not served by the package
// registry in the 2.x API. Written from the project's callers.
package razerdp.widget;

import android.content.Context;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;
import razerdp.basepopup.QuickPopupConfig;

/** A popup made from a layout and a {@link QuickPopupConfig} (see {@link razerdp.basepopup.QuickPopupBuilder}). */
public class QuickPopup extends BasePopupWindow {

    private final int mLayoutId;
    private final QuickPopupConfig mConfig;

    public QuickPopup(Context context, int layoutId, QuickPopupConfig config) {
        super(context, 0, 0, true);
        mLayoutId = layoutId;
        mConfig = config;
        delayInit();
        setPopupGravity(config.getGravity());
        setOutSideDismiss(config.isOutSideDismiss());
        setBackPressEnable(config.isBackpressEnable());
        if (config.getBackgroundColor() != null) {
            setBackgroundColor(config.getBackgroundColor());
        }
        if (config.getDismissListener() != null) {
            setOnDismissListener(config.getDismissListener());
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(mLayoutId);
    }

    @Override
    public void onViewCreated(View contentView) {
        for (int i = 0; i < mConfig.getClicks().size(); i++) {
            int id = mConfig.getClicks().keyAt(i);
            QuickPopupConfig.ClickEntry entry = mConfig.getClicks().valueAt(i);
            View view = contentView.findViewById(id);
            if (view == null) {
                continue;
            }
            view.setOnClickListener(v -> {
                if (entry.listener != null) {
                    entry.listener.onClick(v);
                }
                if (entry.dismissWhenClick) {
                    dismiss();
                }
            });
        }
    }

    public QuickPopupConfig getConfig() {
        return mConfig;
    }
}
