/*
 * A holder of constants that cannot be instantiated: four asset paths of FaceUnity bundles and one
 * switch for loading the landmark prop. All are compile-time constants, so code that uses them
 * gets the values copied in when it is compiled.
 */
package com.mirovia.xiangxinbeauty;

/**
 * Paths (inside the app's assets) of the FaceUnity bundles the video call loads, and the
 * switches of the optional features.
 */
public final class DemoConfig {

    /** Face tracking AI model. */
    public static final String BUNDLE_AI_FACE = "model/ai_face_processor.bundle";
    /** Body tracking AI model. */
    public static final String BUNDLE_AI_HUMAN = "model/ai_human_processor.bundle";
    /** Face landmark (expression recognition) prop. */
    public static final String BUNDLE_LANDMARKS = "effect/landmarks.bundle";
    /** Face beauty effect. */
    public static final String BUNDLE_FACE_BEAUTIFICATION = "graphics/face_beautification.bundle";

    /** Load the face landmark prop with the beauty (expression recognition). */
    public static final boolean IS_OPEN_LAND_MARK = true;

    private DemoConfig() {
    }
}
