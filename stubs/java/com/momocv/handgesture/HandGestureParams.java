/*
 * Stand-in for the MomoCV vision engine (com.momocv.handgesture), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv.handgesture;

import com.momocv.BaseParams;

/**
 * Hand gesture detection parameters.
 */
public class HandGestureParams extends BaseParams {
    public int handgesture_type_;
}
