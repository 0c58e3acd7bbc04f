/*
 * Stand-in for the MomoCV vision engine (com.momocv.beauty), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv.beauty;

/**
 * Body warping. Nothing is warped: the key points are handed back unchanged.
 */
public class BeautyProcessor {
    public boolean GetWarpedBodyPoints(BodyWarpParams params, BodyWarpInfo info) {
        if (params == null || info == null) {
            return false;
        }
        info.warped_body_keypoints_ = params.body_keypoints_;
        return true;
    }

    public void Release() {
    }
}
