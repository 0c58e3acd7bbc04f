/*
 * A FrameLayout that takes the renderer, surface listener and touch handler types GLTextureView
 * uses. Its setter bodies hold no statements.
 */
package com.dorviria.widget;

import android.widget.FrameLayout;

import com.mm.beauty.events.GestureListener;
import com.mm.beauty.surface.SurfaceListener;

@Deprecated
public class GLTextureViewContainer extends FrameLayout {
    protected GLTextureViewContainer() {
        // Passes a null Context up to FrameLayout.
        super(null);
    }

    public void setGLRender(GLTextureView.Renderer render) {
    }

    public void setSurfaceListener(SurfaceListener listener) {
    }

    public void setTouchEventHandler(GestureListener eventHandler) {
    }
}
