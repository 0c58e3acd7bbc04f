/*
 * Keeps the face rig handler and the animoji switch in static volatile fields, so a value set on
 * one thread is seen on others; each new call replaces the last value.
 */
package com.dorviria.mcamera.util;

/**
 * Holds the face rig (animoji) settings: the handler that supplies the models, and whether mask
 * packages use the animoji face rig.
 */
public final class FacerigHelper {

    private static volatile FaceRigHandler faceRigHandler;
    private static volatile boolean useAnimojiFaceRig;

    private FacerigHelper() {
    }

    public static void registerFaceRigHandler(FaceRigHandler handler) {
        faceRigHandler = handler;
    }

    public static void setUseAnimojiFaceRig(boolean use) {
        useAnimojiFaceRig = use;
    }
}
