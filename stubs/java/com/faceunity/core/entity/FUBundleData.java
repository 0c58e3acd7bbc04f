/*
 * Stand-in for the FaceUnity beauty engine (com.faceunity.core.entity), written from the project's calls. The engine is
 * not served and is an Android native renderer; this replacement renders nothing: frames pass through
 * unchanged, settings are kept, and the licence registration reports failure (no engine, no licence check).
 */
package com.faceunity.core.entity;

/**
 * A resource bundle of the engine, named by its path.
 */
public class FUBundleData {
    private final String path;

    public FUBundleData(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
