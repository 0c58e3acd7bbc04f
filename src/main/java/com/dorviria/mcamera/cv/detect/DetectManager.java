/*
 * Starts hand gesture and object detection on request. For each frame passed to setMMCVInfo, it
 * hands the frame to the gesture detector and runs the shared object detector on the calling
 * thread, reporting object boxes straight to the registered listener. Gesture results reach their
 * listener through a callback set on the detector. Start, frame and release calls synchronize on
 * this manager, so release cannot interleave with a frame; listener registration does not lock,
 * and callbacks read the listener field once so a concurrent unregister cannot null it between
 * check and call.
 */
package com.dorviria.mcamera.cv.detect;

import com.dorviria.mcamera.cv.MMCVBoxes;
import com.dorviria.mcamera.cv.MMCVInfo;
import com.dorviria.mcamera.cv.MMFrameInfo;
import com.dorviria.mcamera.cv.ObjectDetector;
import com.dorviria.mcamera.cv.gesture.HandGestureDetector;
import com.momocv.objectdetect.ObjectDetectInfo;
import com.momocv.objectdetect.ObjectDetectParams;

/**
 * Runs the detections a sticker asks for: hand gestures through a HandGestureDetector, objects
 * through the shared ObjectDetector. Each frame given to setMMCVInfo goes to the running ones.
 */
public class DetectManager implements IDetectManager {

    private HandGestureDetector gestureDetector;
    private boolean objectDetectOn;
    private IGestureDetectListener gestureListener;
    private IObjectDetectListener objectListener;
    /**
     * Reused for every frame, so object detection creates no new frame or params object per frame;
     * only the result holder is new each time.
     */
    private final MMFrameInfo objectFrame = new MMFrameInfo();
    private final ObjectDetectParams objectParams = new ObjectDetectParams();

    @Override
    public void setHandGestureType(int type) {
        // Not synchronized and needs no started detector; the value goes to the object
        // HandGestureDetector.getEngine() returns.
        HandGestureDetector.getEngine().handGestureType = type;
    }

    @Override
    public synchronized void startGestureDetect() {
        // A second start reuses the existing detector, but the callback is set and startDetect is
        // called again.
        if (gestureDetector == null) {
            gestureDetector = new HandGestureDetector();
        }
        // The lambda reads gestureListener when a result arrives, so a listener registered after
        // start still receives results.
        gestureDetector.setGestureDetectorListener(boxes -> {
            IGestureDetectListener listener = gestureListener;
            if (listener != null) {
                listener.onGestureDetected(boxes);
            }
        });
        gestureDetector.startDetect();
    }

    @Override
    public synchronized void startObjectDetect() {
        // Only sets the flag and creates the shared detector; each call calls create again.
        objectDetectOn = true;
        ObjectDetector.getInstance().create();
    }

    @Override
    public void registerGestureDetectListener(IGestureDetectListener listener) {
        this.gestureListener = listener;
    }

    @Override
    public void registerObjectDetectListener(IObjectDetectListener listener) {
        this.objectListener = listener;
    }

    /**
     * Frames without bytes are skipped.
     */
    @Override
    public synchronized void setMMCVInfo(MMCVInfo info) {
        // Null info or null bytes return before either detector is touched.
        if (info == null || info.frameData == null) {
            return;
        }
        if (gestureDetector != null) {
            gestureDetector.setMMCVInfo(info);
        }
        if (objectDetectOn) {
            objectFrame.setFormat(17);
            // The row step equals the width, so the bytes are read as rows with no padding; a
            // 1280x720 frame gets step 1280.
            objectFrame.setStep_(info.width);
            objectFrame.setWidth(info.width);
            objectFrame.setHeight(info.height);
            objectFrame.setDataPtr(info.frameData);
            objectFrame.setDataLen(info.frameData.length);
            // Orientation and mirroring are copied into the reused params on every frame, so a
            // camera switch takes effect on the next frame.
            objectParams.restore_degree_ = info.restoreDegree;
            objectParams.rotate_degree_ = info.cameraDegree;
            objectParams.fliped_show_ = info.isFrontCamera;
            // New result holder each frame; its detect_results_ array goes to the listener as it
            // is.
            ObjectDetectInfo detectInfo = new ObjectDetectInfo();
            ObjectDetector.getInstance().objectDetect(objectFrame.getFrame(), objectParams, detectInfo);
            IObjectDetectListener listener = objectListener;
            if (listener != null) {
                MMCVBoxes boxes = new MMCVBoxes();
                boxes.setDetectResult(detectInfo.detect_results_);
                // Runs on the thread that called setMMCVInfo while this manager's lock is held, so
                // a slow listener delays the next frame and release.
                listener.onObjectDetected(boxes);
            }
        }
    }

    @Override
    public synchronized void release() {
        if (gestureDetector != null) {
            gestureDetector.stopDetect();
            gestureDetector = null;
        }
        // The shared detector is released only when this manager turned object detection on.
        if (objectDetectOn) {
            objectDetectOn = false;
            ObjectDetector.getInstance().release();
        }
        // Listeners are dropped as well, so they must be registered again before a restart reports
        // anything.
        gestureListener = null;
        objectListener = null;
    }
}
