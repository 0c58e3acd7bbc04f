/*
 * Base class for frame detectors. Subclasses implement start, stop, interval and frame input, and
 * deliver results through the listener field held here. Setting that field to null, directly or
 * through cancel, drops every result from then on.
 */
package com.dorviria.mcamera.cv.gesture;

import com.dorviria.mcamera.cv.MMCVBoxes;
import com.dorviria.mcamera.cv.MMCVInfo;

/**
 * Base of the frame detectors: takes the detection info of each frame and reports the boxes
 * found to its listener.
 */
public abstract class CVDetector {

    /** Gets each result; null drops them. */
    public volatile GestureDetectorListener gestureDetectorListener;

    /**
     * DetectManager calls startDetect after setting the listener, and calls stopDetect on release.
     */
    public abstract void startDetect();

    public abstract void stopDetect();

    /** Minimum time in ms between two detections; detectors may ignore it. */
    public abstract void setDetectInterval(int detectInterval);

    public abstract void setMMCVInfo(MMCVInfo cvInfo);

    /**
     * The field is volatile, so a listener set here is seen by whichever thread reports results.
     */
    public void setGestureDetectorListener(GestureDetectorListener listener) {
        this.gestureDetectorListener = listener;
    }

    /**
     * Stops reporting: results found after this reach no listener.
     */
    public void cancel() {
        gestureDetectorListener = null;
    }

    /**
     * Receives the boxes of one detection.
     */
    public interface GestureDetectorListener {
        void gestureDetect(MMCVBoxes boxes);
    }

    /**
     * Decides whether a detected gesture, by name, may trigger an effect.
     */
    public interface Detecter {
        boolean gestureDetect(String gestureName);
    }
}
