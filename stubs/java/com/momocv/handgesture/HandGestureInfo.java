/*
 * Stand-in for the MomoCV vision engine (com.momocv.handgesture), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv.handgesture;

import com.momocv.MMBox;

/**
 * Detected hand gestures (none from the stand-in).
 */
public class HandGestureInfo {
    public MMBox[] hand_gesture_results_ = new MMBox[0];
}
