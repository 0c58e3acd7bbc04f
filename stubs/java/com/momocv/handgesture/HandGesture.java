/*
 * Stand-in for the MomoCV vision engine (com.momocv.handgesture), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv.handgesture;

import com.momocv.MMBox;
import com.momocv.MMFrame;

/**
 * Hand gesture detector; finds no gesture.
 */
public class HandGesture {
    private String modelPath;

    /** True when the model file exists. */
    public boolean LoadModel(String path) {
        modelPath = path;
        return path != null && new java.io.File(path).isFile();
    }

    public boolean ProcessFrame(MMFrame frame, HandGestureParams params, HandGestureInfo info) {
        if (modelPath == null || frame == null || info == null) {
            return false;
        }
        info.hand_gesture_results_ = new MMBox[0];
        return true;
    }

    public void Release() {
        modelPath = null;
    }
}
