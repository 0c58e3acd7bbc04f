/*
 * Callback interface that the face rig feature uses to pull model bytes and saved feature data
 * from the app. It also reports start, stop, face count and status changes.
 */
package com.dorviria.mcamera.util;

/**
 * Supplies the face rig (animoji) feature with its model bytes and gets its events.
 */
public interface FaceRigHandler {

    void onStartFaceRigModel();

    void onStopFaceRigModel();

    /**
     * Reports how many faces the latest detection found.
     */
    void onFaceDetect(int faceCount);

    void onFaceRigStatusChanged(boolean successful, FaceRigAnim faceRig);

    /** Gets the face rig feature data to keep. */
    void onSaveFadeRigFeature(byte[] data);

    /** Gives back the kept face rig feature data. */
    byte[] onAssembleFaceRigFeature();

    /** Bytes of the face alignment model. */
    byte[] onLoadFaModel();

    /** Bytes of the face rig model. */
    byte[] onLoadFaceRigModel();

    /** Bytes of the face detection model. */
    byte[] onLoadFdModel();

    /**
     * The animation a face rig drives.
     */
    class FaceRigAnim {
        public String name;
    }
}
