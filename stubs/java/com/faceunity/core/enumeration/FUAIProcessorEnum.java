/*
 * Stand-in for the FaceUnity beauty engine (com.faceunity.core.enumeration), written from the project's calls. The engine is
 * not served and is an Android native renderer; this replacement renders nothing: frames pass through
 * unchanged, settings are kept, and the licence registration reports failure (no engine, no licence check).
 */
package com.faceunity.core.enumeration;

/**
 * AI processors whose tracking state the renderer reports.
 */
public enum FUAIProcessorEnum {
    FACE_PROCESSOR,
    HUMAN_PROCESSOR,
    HAND_GESTURE_PROCESSOR
}
