/*
 * Stand-in for the MomoCV vision engine (com.momocv), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv;

/**
 * A detected object or gesture: class and rectangle.
 */
public class MMBox {
    public int class_index_;
    public String class_name_;
    public float score_;
    public float x_;
    public float y_;
    public float width_;
    public float height_;
}
