/*
 * Builds independent copies of single-face results, so later changes to the source arrays do not
 * show in the copy.
 */
package com.dorviria.mcamera.util;

import com.momocv.SingleFaceInfo;

/**
 * Copies of the MomoCV face results.
 */
public final class MMCvInfoHelper {

    private MMCvInfoHelper() {
    }

    /**
     * A deep copy of the face info (its arrays are copied), or null for null.
     */
    public static SingleFaceInfo copySingleFaceInfo(SingleFaceInfo source) {
        if (source == null) {
            return null;
        }
        SingleFaceInfo copy = new SingleFaceInfo();
        // Only the tracking id and these four arrays are copied; every other field of the copy
        // keeps its constructor default.
        copy.tracking_id_ = source.tracking_id_;
        copy.face_rect_ = ArrayUtils.copy(source.face_rect_);
        copy.landmarks96_ = ArrayUtils.copy(source.landmarks96_);
        copy.landmarks104_ = ArrayUtils.copy(source.landmarks104_);
        copy.euler_angles_ = ArrayUtils.copy(source.euler_angles_);
        return copy;
    }
}
