/*
 * Stand-in for the MomoCV vision engine (com.momocv.bodylandmark), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv.bodylandmark;

import com.momocv.MMFrame;

/**
 * Body key point detector; finds no person.
 */
public class BodyLandmark {
    private String modelPath;

    /** True when the model file exists. */
    public boolean LoadModel(String path) {
        modelPath = path;
        return path != null && new java.io.File(path).isFile();
    }

    public boolean ProcessFrame(MMFrame frame, BodyLandmarkParams params, BodyLandmarkPostInfo info) {
        if (modelPath == null || frame == null || info == null) {
            return false;
        }
        info.multi_person_ = null;
        return true;
    }

    public void Release() {
        modelPath = null;
    }
}
