/*
 * Callbacks for a SurfaceTexture being resized and for it receiving new content.
 */
package com.mm.beauty.texture;

import android.graphics.SurfaceTexture;

public interface TextureCallback {
    void onTextureSizeChanged(SurfaceTexture st, int width, int height);
    void onTextureUpdated(SurfaceTexture surface);
}
