/*
 * A GLSurfaceView that remembers the SurfaceHolder from surfaceCreated so getSurface can return
 * its Surface. surfaceHolder starts null, so getSurface needs surfaceCreated to have run first.
 */
package com.dorviria.widget;

import android.opengl.GLSurfaceView;
import android.view.Surface;
import android.view.SurfaceHolder;

@Deprecated
public class RenderView extends GLSurfaceView {
    public SurfaceHolder surfaceHolder;

    protected RenderView() {
        super(null);
    }

    public Surface getSurface() {
        return surfaceHolder.getSurface();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Runs GLSurfaceView's own surface handling before storing the holder.
        super.surfaceCreated(holder);
        surfaceHolder = holder;

    }
}
