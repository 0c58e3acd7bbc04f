/*
 * Stand-in for the MomoCV vision engine (com.momocv.objectdetect), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv.objectdetect;

import com.momocv.MMBox;
import com.momocv.MMFrame;

/**
 * Object detector; finds no object.
 */
public class ObjectDetect {
    private boolean loaded;

    /** True when the model file exists. */
    public boolean LoadModel(String path) {
        loaded = path != null && new java.io.File(path).isFile();
        return loaded;
    }

    /** True when the model bytes are not empty. */
    public boolean LoadModel(byte[] model) {
        loaded = model != null && model.length > 0;
        return loaded;
    }

    public boolean ProcessFrame(MMFrame frame, ObjectDetectParams params, ObjectDetectInfo info) {
        if (!loaded || frame == null || info == null) {
            return false;
        }
        info.detect_results_ = new MMBox[0];
        return true;
    }

    public void Release() {
        loaded = false;
    }
}
