/*
 * A TextureView that holds a touch handler and a surface listener set from outside.
 * MTextureView.onTouchEvent reads the touch handler through getEventHandler, so
 * setTouchEventHandler decides where touches go. It also accepts a renderer and a GL context
 * factory.
 */
package com.dorviria.widget;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.mm.beauty.egl.GLContextFactory;
import com.mm.beauty.events.GestureListener;
import com.mm.beauty.surface.SurfaceListener;

@Deprecated
public class GLTextureView extends MTextureView implements
        TextureView.SurfaceTextureListener {
    /**
     * Public and also set by setTouchEventHandler. Null is allowed.
     */
    public GestureListener touchEventHandler;
    public SurfaceListener surfaceListener;


    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture updatedTexture) {
        throw null;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        throw null;
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        throw null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        throw null;
    }

    @Override
    public void onAttachedToWindow() {
        // Only defers to TextureView here. Detaching does more after its super call.
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        throw null;
    }

    @Override
    public GestureListener getEventHandler() {
        // Returns the last stored handler, possibly null. With null, MTextureView consumes enabled
        // touches without dispatching them.
        return touchEventHandler;
    }

    public void setGLRender(Renderer render) {
        throw null;
    }

    public void setGLContextFactory(GLContextFactory factory) {
        throw null;
    }

    public void setTouchEventHandler(GestureListener eventHandler) {
        touchEventHandler = eventHandler;
    }

    public void setSurfaceListener(SurfaceListener surfaceListener) {
        this.surfaceListener = surfaceListener;
    }


    /**
     * An interface with no methods, accepted by setGLRender here and in GLTextureViewContainer.
     */
    public interface Renderer {
    }
}
