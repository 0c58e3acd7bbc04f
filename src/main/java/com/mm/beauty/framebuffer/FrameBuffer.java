/*
 * Holds the ids of one framebuffer, renderbuffer and texture, each in a one-element array as the
 * GL generate calls expect. initialized tells the render thread whether the objects exist yet.
 */
package com.mm.beauty.framebuffer;

/**
 * The ids of an offscreen framebuffer with its colour texture and depth renderbuffer; the render
 * thread creates the GL objects and sets initialized.
 */
public class FrameBuffer {
    public int[] frameBufferIds = new int[1];
    public int[] renderBufferIds = new int[1];
    public int[] textureIds = new int[1];
    /** Use a half-float colour texture instead of 8-bit RGBA. */
    public boolean useHalfFloat = false;
    public boolean initialized = false;
}
