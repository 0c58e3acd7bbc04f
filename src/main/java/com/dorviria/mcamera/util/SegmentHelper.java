/*
 * Stores the segmentation model path in a static volatile field; each call replaces the previous
 * path.
 */
package com.dorviria.mcamera.util;

/**
 * Holds the path of the segmentation (matting) model.
 */
public final class SegmentHelper {

    private static volatile String modelPath;

    private SegmentHelper() {
    }

    public static void setModelPath(String path) {
        modelPath = path;
    }
}
