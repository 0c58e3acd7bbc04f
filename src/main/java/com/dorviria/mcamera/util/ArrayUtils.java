/*
 * Copies float arrays with clone and passes null through, so a copy never shares storage with its
 * source.
 */
package com.dorviria.mcamera.util;

/**
 * Array copies for the face info holders.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /**
     * A copy of the array, or null for null.
     */
    public static float[] copy(float[] source) {
        return source == null ? null : source.clone();
    }
}
