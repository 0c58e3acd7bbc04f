/*
 * Wraps a momocv HandGesture engine and runs it on camera frames with the orientation inherited
 * from OrientationConfig. loadModel records a path and loads it. processFrame copies the current
 * orientation and gesture type into the shared params before each call. release frees the engine,
 * and reloadModel rebuilds it from the stored path. The public methods are synchronized on the
 * instance, so a frame is never processed while the engine is being loaded or released.
 */
package com.dorviria.mcamera.cv;

import android.text.TextUtils;

import com.momocv.MMFrame;
import com.momocv.handgesture.HandGesture;
import com.momocv.handgesture.HandGestureInfo;
import com.momocv.handgesture.HandGestureParams;

public final class HandGestureProcessor extends OrientationConfig {
    public final synchronized Object processFrame(Object frame) {
        // The argument must be an MMFrame, or the cast throws ClassCastException.
        MMFrame mmFrame = (MMFrame)frame;
        // The params are refreshed on every call, so a change through setRotateDegree and the
        // other setters takes effect on the next frame.
        this.handGestureParams.restore_degree_ = this.restoreDegree;
        this.handGestureParams.rotate_degree_ = this.rotateDegree;
        this.handGestureParams.fliped_show_ = this.flipedShow;
        this.handGestureParams.handgesture_type_ = this.handGestureType;
        HandGestureInfo info = new HandGestureInfo();
        // Before any load or after release the engine is null, and the caller gets null instead of
        // an empty HandGestureInfo.
        if (this.handGesture != null) {
            this.handGesture.ProcessFrame(mmFrame, this.handGestureParams, info);
            return info;
        }

        return null;
    }

    public final synchronized boolean loadModel(String path) {
        // The path is stored before it is checked, so reloadModel later reuses it. An empty or
        // null path still creates the engine but returns false.
        this.modelPath = path;
        this.ensureHandGesture();
        boolean loaded = false;
        if (!TextUtils.isEmpty(path)) {
            loaded = this.handGesture.LoadModel(path);
        }

        return loaded;
    }

    private void ensureHandGesture() {
        if (this.handGesture == null) {
            this.handGesture = new HandGesture();
        }

    }

    public final synchronized void release() {
        if (this.handGesture != null) {
            // Nulling the field afterwards makes processFrame return null until loadModel or
            // reloadModel is called.
            this.handGesture.Release();
            this.handGesture = null;
        }
    }

    public final synchronized void reloadModel() {
        this.ensureHandGesture();
        if (!TextUtils.isEmpty(this.modelPath)) {
            // Calling the synchronized loadModel here is allowed because Java monitors are
            // reentrant for the thread that already holds the lock.
            this.loadModel(this.modelPath);
        }
    }

    public HandGesture handGesture;
    public HandGestureParams handGestureParams;
    public int handGestureType;
    public String modelPath;

    public HandGestureProcessor() {
        this.handGestureParams = new HandGestureParams();
        // Gesture type 0 is what processFrame passes to the engine until this public field is
        // changed.
        this.handGestureType = 0;
    }


    public static final class SingletonHolder {
        public static HandGestureProcessor instance = new HandGestureProcessor();

        public static HandGestureProcessor getInstance() {
            return instance;
        }
    }
}
