/*
 * Mutable per-frame record for frame listeners; GlRenderThread reuses one instance for every
 * frame.
 */
package com.mm.beauty.encode;

import com.mm.beauty.egl.EglCore;

public class FrameInfo {
    public int textureId;
    public int width;
    public int height;
    public EglCore eglCore;
    public boolean endOfStream;
    public long presentationTimeMs;
    public long timestampNs;
}
