/*
 * Wraps the box array of one detection result, so gesture and object listeners take the same type.
 */
package com.dorviria.mcamera.cv;

import com.momocv.MMBox;

/**
 * The boxes one detection (hand gesture or object) found in a frame.
 */
public class MMCVBoxes {

    private MMBox[] detectResult;

    public MMBox[] getDetectResult() {
        return detectResult;
    }

    public void setDetectResult(MMBox[] detectResult) {
        this.detectResult = detectResult;
    }
}
