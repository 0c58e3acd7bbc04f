/*
 * Stand-in for the MomoCV vision engine (com.momocv.beauty), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv.beauty;

/**
 * Body warp strengths.
 */
public class BodyWarpGroup {
    public float body_width_;
    public float legs_length_;
    public float up_body_scale_factor_;
}
