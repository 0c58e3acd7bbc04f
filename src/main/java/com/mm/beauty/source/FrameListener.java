/*
 * Callback for each frame a render thread produces; InputBuffer and OutputBuffer receive FrameInfo
 * through it.
 */
package com.mm.beauty.source;

/**
 * Gets each frame a render thread produces.
 */
public interface FrameListener<T> {
    void onFrame(T frame);
}
