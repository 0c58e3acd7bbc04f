/*
 * Stand-in for the MomoCV vision engine (com.momocv.beauty), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv.beauty;

/**
 * Output of BeautyProcessor.GetWarpedBodyPoints: the warped key points per person.
 */
public class BodyWarpInfo {
    public float[][] warped_body_keypoints_;
}
