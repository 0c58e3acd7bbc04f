// Stand-in for the anbetter danmuku library (com.anbetter.danmuku.DanMuParentView), which the package
// registry does not serve. Written from the project's callers.
package com.anbetter.danmuku;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.view.IDanMuParent;

/** A container that shows bullet comments over its other children, through an inner {@link DanMuView}. */
public class DanMuParentView extends FrameLayout implements IDanMuParent {

    private final DanMuView danMuView;

    public DanMuParentView(Context context) {
        this(context, null);
    }

    public DanMuParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        danMuView = new DanMuView(context);
        addView(danMuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        danMuView.prepare();
    }

    @Override
    public void add(DanMuModel danMuModel) {
        danMuView.add(danMuModel);
    }

    @Override
    public void clear() {
        danMuView.clear();
    }

    @Override
    public void release() {
        danMuView.release();
    }
}
