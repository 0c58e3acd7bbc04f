/*
 * A FrameLayout with setters for a GLSurfaceView renderer and an int value. Both bodies run no
 * code.
 */
package com.dorviria.widget;

import android.opengl.GLSurfaceView;
import android.widget.FrameLayout;

@Deprecated
public class RenderViewContainer extends FrameLayout {
    protected RenderViewContainer() {
        super(null);
    }

    public void setRender(GLSurfaceView.Renderer renderer) {
    }

    public void setGLSurfaceViewVisiable(int i) {
    }
}
