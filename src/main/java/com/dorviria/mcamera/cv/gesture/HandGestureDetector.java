/*
 * Runs hand-gesture detection on camera frames through a shared processor engine and hands the
 * results to a listener. startDetect reloads the engine model and stopDetect cancels and releases
 * it; each setMMCVInfo call fills frameInfo, sets orientation, runs the engine and reports boxes.
 */
package com.dorviria.mcamera.cv.gesture;

import android.os.SystemClock;

import com.dorviria.mcamera.cv.HandGestureProcessor;
import com.dorviria.mcamera.cv.MMCVBoxes;
import com.dorviria.mcamera.cv.MMCVInfo;
import com.dorviria.mcamera.cv.MMFrameInfo;
import com.momocv.handgesture.HandGestureInfo;

public final class HandGestureDetector extends CVDetector {

    /**
     * Reused for every frame; each setMMCVInfo call overwrites its fields before processing.
     */
    public MMFrameInfo frameInfo = new MMFrameInfo();

    public static HandGestureProcessor getEngine() {
        return HandGestureProcessor.SingletonHolder.getInstance();
    }
    @Override
    public final void startDetect() {
        getEngine().reloadModel();
    }

    @Override
    public final void stopDetect() {
        cancel();
        getEngine().release();
    }

    /**
     * The interval is ignored, so every frame passed to setMMCVInfo is processed.
     */
    @Override
    public final void setDetectInterval(int detectInterval) {
    }

    @Override
    final public void setMMCVInfo(final MMCVInfo cvInfo){
        SystemClock.uptimeMillis();
        MMCVBoxes mmcvBoxes = new MMCVBoxes();

        frameInfo.setFormat(17);
        // Row stride is set equal to width, so rows are read as tightly packed.
        frameInfo.setStep_(cvInfo.width);
        frameInfo.setWidth(cvInfo.width);
        frameInfo.setHeight(cvInfo.height);
        byte[] byData = cvInfo.frameData;
        frameInfo.setDataPtr(byData);
        frameInfo.setDataLen(byData.length);

        // Orientation and mirroring are set before processFrame so they apply to this frame.
        getEngine().setRestoreDegree(cvInfo.restoreDegree);
        getEngine().setRotateDegree(cvInfo.cameraDegree);
        getEngine().setFlipedShow(cvInfo.isFrontCamera);

        HandGestureInfo handGestureInfo = (HandGestureInfo) getEngine().processFrame(frameInfo.getFrame());
        // A null result skips the listener, so frames without output report nothing.
        if (handGestureInfo != null) {
            mmcvBoxes.setDetectResult(handGestureInfo.hand_gesture_results_);
            CVDetector.GestureDetectorListener listener = this.gestureDetectorListener;
            if (listener != null) {
                listener.gestureDetect(mmcvBoxes);
            }
        }
    }
}
