/*
 * Base TextureView that registers itself as its own SurfaceTextureListener. Each surface callback
 * clears the color and depth buffers of the current GL context. When touch mode is on, touches go
 * to the subclass's getEventHandler. If an output size is set, they are sent as points with scale
 * factors; otherwise they are sent with this view.
 */
package com.dorviria.widget;

import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.view.MotionEvent;
import android.view.TextureView;

import com.mm.beauty.events.GestureListener;

@Deprecated
public abstract class MTextureView extends TextureView implements TextureView.SurfaceTextureListener {
  /**
   * Starts false, so touches are ignored until setTouchModeEnable(true) is called.
   */
  public boolean touchModeEnabled;
  public Point outputSize;

  protected MTextureView() {
    super(null);
  }

  @Override
  public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
  }

  @Override
  public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
  }

  @Override
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    // Returning false tells TextureView not to release the SurfaceTexture, leaving its release to
    // the listener's side.
    return false;
  }

  @Override
  public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
  }


  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!touchModeEnabled) {
      // Not consuming the event lets it propagate to parent views.
      return false;
    }
    GestureListener eventHandler = getEventHandler();
    if (eventHandler == null) {
      // With no handler, touches are still consumed while touch mode is on.
      return true;
    }
    Point size = outputSize;
    // An output of 1280x720 on a 640x360 view gives factors of 2.0 and 2.0.
    if (size != null) {
      // scale factors from the output size to the view size
      eventHandler.onTouchPoint(event, (float) size.x / getWidth(), (float) outputSize.y / getHeight());
    } else {
      // Used whenever setOutoutSize was never called or was given null.
      eventHandler.onTouchView(event, this);
    }
    return true;
  }

  public abstract GestureListener getEventHandler();

  public void setTouchModeEnable(boolean enable) {
    this.touchModeEnabled = enable;
  }

  /**
   * Stores the reference as is. Passing null switches dispatch back to onTouchView.
   */
  public void setOutoutSize(Point outputSize) {
    this.outputSize = outputSize;
  }
}
