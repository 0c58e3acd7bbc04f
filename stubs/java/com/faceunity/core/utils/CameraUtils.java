/*
 * Stand-in for the FaceUnity beauty engine (com.faceunity.core.utils), written from the project's calls. The engine is
 * not served and is an Android native renderer; this replacement renders nothing: frames pass through
 * unchanged, settings are kept, and the licence registration reports failure (no engine, no licence check).
 */
package com.faceunity.core.utils;

import android.hardware.Camera;

/**
 * Camera helpers (a Kotlin object in the engine, hence INSTANCE).
 */
public final class CameraUtils {
    public static final CameraUtils INSTANCE = new CameraUtils();

    private CameraUtils() {
    }

    /**
     * Sensor orientation in degrees of the camera facing (1 front, else back): the device's value
     * when the camera can be asked, else 270 for front and 90 for back (the usual sensor mounting).
     */
    public int getCameraOrientation(int cameraFacing) {
        int wanted = cameraFacing == 1 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == wanted) {
                    return info.orientation;
                }
            }
        } catch (RuntimeException e) {
            // no camera service: fall through to the usual mounting
        }
        return cameraFacing == 1 ? 270 : 90;
    }
}
