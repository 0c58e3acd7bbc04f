/*
 * Stand-in for the MomoCV vision engine (com.momocv.express), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv.express;

import com.momocv.BaseParams;

/**
 * Expression detection input: the face rectangles and 96-point landmarks of the frame.
 */
public class ExpressParams extends BaseParams {
    public float[][] origin_landmarks96_;
    public float[][] orig_face_rect_;
}
