/*
 * Stand-in for the FaceUnity beauty engine (com.faceunity.core.faceunity), written from the project's calls. The engine is
 * not served and is an Android native renderer; this replacement renders nothing: frames pass through
 * unchanged, settings are kept, and the licence registration reports failure (no engine, no licence check).
 */
package com.faceunity.core.faceunity;

/**
 * AI settings of the engine.
 */
public final class FUAIKit {
    private static final FUAIKit INSTANCE = new FUAIKit();

    private int maxFaces = 1;

    private FUAIKit() {
    }

    public static FUAIKit getInstance() {
        return INSTANCE;
    }

    public void setMaxFaces(int maxFaces) {
        this.maxFaces = maxFaces;
    }

    public int getMaxFaces() {
        return maxFaces;
    }
}
