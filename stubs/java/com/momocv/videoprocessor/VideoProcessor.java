/*
 * Stand-in for the MomoCV vision engine (com.momocv.videoprocessor), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv.videoprocessor;

/**
 * Face detection and alignment over video frames; loads when both model files exist.
 */
public class VideoProcessor {
    private boolean loaded;

    /** True when the face detection (fd) and alignment (fa) model files both exist. */
    public boolean LoadModel(String fdModelPath, String faModelPath) {
        loaded = fdModelPath != null && new java.io.File(fdModelPath).isFile()
                && faModelPath != null && new java.io.File(faModelPath).isFile();
        return loaded;
    }

    public void Release() {
        loaded = false;
    }
}
