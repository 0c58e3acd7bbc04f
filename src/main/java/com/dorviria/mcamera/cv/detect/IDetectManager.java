/*
 * Contract for starting gesture and object detection, feeding frames and getting boxes back
 * through two listener types; release ends both detections.
 */
package com.dorviria.mcamera.cv.detect;

import com.dorviria.mcamera.cv.MMCVBoxes;
import com.dorviria.mcamera.cv.MMCVInfo;

/**
 * Runs hand gesture and object detection on the frames of a sticker and reports their boxes.
 */
public interface IDetectManager {

    void setHandGestureType(int type);

    void startGestureDetect();

    void startObjectDetect();

    void registerGestureDetectListener(IGestureDetectListener listener);

    void registerObjectDetectListener(IObjectDetectListener listener);

    /** Feeds one frame to the running detections. */
    void setMMCVInfo(MMCVInfo info);

    void release();

    /**
     * Receives the boxes of each gesture detection.
     */
    interface IGestureDetectListener {
        void onGestureDetected(MMCVBoxes mmcvBoxes);
    }

    /**
     * Receives the boxes of each object detection; DetectManager calls it once per frame while
     * object detection is on.
     */
    interface IObjectDetectListener {
        void onObjectDetected(MMCVBoxes mmcvBoxes);
    }
}
