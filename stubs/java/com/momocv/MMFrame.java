/*
 * Stand-in for the MomoCV vision engine (com.momocv), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv;

/**
 * One camera frame handed to a detector: pixel format, size, row stride and the bytes.
 */
public class MMFrame {
    public int format_;
    public int width_;
    public int height_;
    public int step_;
    public byte[] data_ptr_;
    public int data_len_;
}
