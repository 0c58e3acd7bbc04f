/*
 * Stand-in for the MomoCV vision engine (com.momocv.bodylandmark), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv.bodylandmark;

import com.momocv.BaseParams;

/**
 * Body key point detection parameters.
 */
public class BodyLandmarkParams extends BaseParams {
    public boolean use_tracking_;
    public boolean debug_on_;
    public String debug_output_;
    public boolean detect_single_frame_;
}
