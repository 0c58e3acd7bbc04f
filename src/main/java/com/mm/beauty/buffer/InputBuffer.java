/*
 * Receives each rendered frame as a FrameListener and keeps the input size from setSize and the
 * texture id of the latest frame. Every call overwrites the fields, which are public.
 */
package com.mm.beauty.buffer;

import com.mm.beauty.encode.FrameInfo;
import com.mm.beauty.source.FrameListener;

/**
 * Takes the rendered frames at the input (camera) size for detection. Reading the pixels back is
 * GL work this build does not do, so this stand-in only keeps the size and the last texture id.
 */
public class InputBuffer implements FrameListener<FrameInfo> {
    public int width;
    public int height;
    public int lastTextureId;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onFrame(FrameInfo frame) {
        lastTextureId = frame.textureId;
    }
}
