/*
 * Stand-in for the MomoCV vision engine (com.momocv.segmentation), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv.segmentation;

import com.momocv.BaseParams;

/**
 * Body segmentation parameters.
 */
public class SegmentationParams extends BaseParams {
    public boolean video_mode_;
    public boolean debug_on_;
    public boolean reset_;
}
