/*
 * Receives each rendered frame as a FrameListener and keeps the output size from setSize, the
 * latest frame's presentation time and whether that frame ended the stream.
 */
package com.mm.beauty.buffer;

import com.mm.beauty.encode.FrameInfo;
import com.mm.beauty.source.FrameListener;

/**
 * Takes the rendered frames at the output (recording) size for the encoder. The encoder is native
 * code this build does not have, so this stand-in only keeps the size and the last frame's time.
 */
public class OutputBuffer implements FrameListener<FrameInfo> {
    public int width;
    public int height;
    /**
     * -1 until the first frame arrives.
     */
    public long lastPresentationTimeMs = -1;
    public boolean ended;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onFrame(FrameInfo frame) {
        lastPresentationTimeMs = frame.presentationTimeMs;
        // Overwritten by every frame, so a later frame without the end flag sets it back to false.
        ended = frame.endOfStream;
    }
}
