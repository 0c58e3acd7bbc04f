/*
 * Stand-in for the MomoCV vision engine (com.momocv.bodylandmark), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv.bodylandmark;

/**
 * Detected body key points per person (none from the stand-in).
 */
public class BodyLandmarkPostInfo {
    public float[][] multi_person_;
}
