/*
 * Stand-in for the MomoCV vision engine (com.momocv.beauty), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv.beauty;

import com.momocv.BaseParams;

/**
 * Input of BeautyProcessor.GetWarpedBodyPoints: image size, body key points and warp strengths.
 */
public class BodyWarpParams extends BaseParams {
    public BodyWarpGroup[] body_warp_params_group_;
    public int image_width_;
    public int image_height_;
    public float[][] body_keypoints_;
    public boolean body_warp_gradual_switch_;
    public float body_warp_gradual_thresh_;
}
