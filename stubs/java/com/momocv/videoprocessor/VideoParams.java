/*
 * Stand-in for the MomoCV vision engine (com.momocv.videoprocessor), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv.videoprocessor;

import com.momocv.FaceParams;
import com.momocv.beauty.XCameraWarpLevelParams;

/**
 * Video processor parameters: face detection plus beauty, warp, expression and skin switches.
 */
public class VideoParams extends FaceParams {
    public boolean multifaces_switch_;
    public boolean beauty_switch_;
    public boolean face_warp_gradual_switch_;
    public boolean expression_switch_;
    public boolean eye_classify_switch_;
    public boolean skin_switch_;
    public int video_processor_frame_skip_;
    public int face_warp_gradual_thresh_;
    public float warp_level1_;
    public float warp_level2_;
    public int face_alignment_version_;
    public int warp_type_;
    public XCameraWarpLevelParams warp_level_group_;
}
