/*
 * Fills one reusable detector frame field by field. Callers set format, step, size, bytes and
 * length, then pass getFrame() to a detector.
 */
package com.dorviria.mcamera.cv;

import com.momocv.MMFrame;

/**
 * One camera frame in the form the MomoCV detectors take (format, size, row step and bytes).
 */
public class MMFrameInfo {

    /**
     * Created once, so every setter changes this same frame, and values from the previous frame
     * remain until they are set again.
     */
    private final MMFrame frame = new MMFrame();

    public void setFormat(int format) {
        frame.format_ = format;
    }

    public void setStep_(int step) {
        frame.step_ = step;
    }

    public void setWidth(int width) {
        frame.width_ = width;
    }

    public void setHeight(int height) {
        frame.height_ = height;
    }

    /**
     * Stores the array reference itself, so the detector reads the caller's bytes and not a copy.
     */
    public void setDataPtr(byte[] data) {
        frame.data_ptr_ = data;
    }

    public void setDataLen(int length) {
        frame.data_len_ = length;
    }

    /**
     * The frame holding the values set here (the same object on every call).
     */
    public MMFrame getFrame() {
        return frame;
    }
}
