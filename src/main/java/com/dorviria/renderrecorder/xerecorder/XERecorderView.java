/*
 * A recorder texture view built on MTextureView that overrides its surface callbacks and
 * event-handler lookup and adds an Engine accessor. When the surface becomes available it first
 * clears the color and depth buffers.
 */
package com.dorviria.renderrecorder.xerecorder;

import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import com.mm.beauty.engine.Engine;
import com.mm.beauty.events.GestureListener;
import com.dorviria.widget.MTextureView;

public class XERecorderView extends MTextureView
{

  public
  Engine getEngine ()
  {

    throw null;
  }

  @Override
  public
  GestureListener getEventHandler ()
  {

    throw null;
  }

  @Override
  public void
  onSurfaceTextureAvailable (SurfaceTexture surface,
      int width,
      int height)
  {
    // Clears the buffers of whichever GL context is current on the calling thread, as the base
    // class does.
    GLES20.glClear (GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    throw null;
  }

  @Override
  public boolean
  onSurfaceTextureDestroyed (SurfaceTexture surface)
  {

    throw null;
  }

}
