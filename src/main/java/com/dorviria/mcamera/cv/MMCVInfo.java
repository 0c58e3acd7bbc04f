/*
 * Groups one frame's bytes, size and orientation flags in public fields that DetectManager and the
 * filters read. Two body results sit behind accessors and stay null until their setter runs.
 */
package com.dorviria.mcamera.cv;

import com.dorviria.mcamera.util.BodyLandData;
import com.momocv.beauty.BodyWarpInfo;

/**
 * The per-frame detection input and results handed along the beauty chain: the frame bytes with
 * size and camera orientation, and the body results the body module fills in.
 */
public class MMCVInfo {
    /**
     * Frame size in pixels; DetectManager also uses the width as the row step of the bytes.
     */
    public int width;
    public int height;
    /** NV21 bytes of the frame. */
    public byte[] frameData;
    /** Degrees to turn the results back to the screen orientation. */
    public int restoreDegree;
    /** Camera sensor rotation in degrees. */
    public int cameraDegree;
    public boolean isFrontCamera;

    private BodyWarpInfo bodyWarpInfo;
    private BodyLandData bodyLandData;

    public BodyWarpInfo getBodyWarpInfo() {
        return bodyWarpInfo;
    }

    public void setBodyWarpInfo(BodyWarpInfo bodyWarpInfo) {
        this.bodyWarpInfo = bodyWarpInfo;
    }

    public BodyLandData getBodyLandData() {
        return bodyLandData;
    }

    public void setBodyLandData(BodyLandData bodyLandData) {
        this.bodyLandData = bodyLandData;
    }
}
