/*
 * Pairs one face's SingleFaceInfo with its FaceAttribute and can duplicate both into a new holder.
 * copy builds fresh objects and carries over the landmark arrays and scalar values. clone hands
 * the work to copy, so both calls give the same result.
 */
package com.dorviria.mcamera.cv;

import com.dorviria.mcamera.util.ArrayUtils;
import com.dorviria.mcamera.util.MMCvInfoHelper;
import com.momocv.SingleFaceInfo;
import com.momocv.videoprocessor.FaceAttribute;

public final class FaceInfoHolder implements Cloneable {
    public SingleFaceInfo singleFaceInfo;
    public FaceAttribute faceAttribute;

    // 深拷贝人脸属性和人脸信息
    public final FaceInfoHolder copy() {
        // A null faceAttribute stays null in the copy. Only the fields listed below are carried
        // over; any other field of the new FaceAttribute keeps whatever its constructor sets.
        FaceInfoHolder holder = new FaceInfoHolder();
        if (this.faceAttribute != null) {
            holder.faceAttribute = new FaceAttribute();
            holder.faceAttribute.skin_threshold_ = ArrayUtils.copy(this.faceAttribute.skin_threshold_);
            holder.faceAttribute.warped_landmarks68_ = ArrayUtils.copy(this.faceAttribute.warped_landmarks68_);
            holder.faceAttribute.warped_landmarks96_ = ArrayUtils.copy(this.faceAttribute.warped_landmarks96_);
            holder.faceAttribute.warped_landmarks104_ = ArrayUtils.copy(this.faceAttribute.warped_landmarks104_);
            holder.faceAttribute.warped_landmarks240_ = ArrayUtils.copy(this.faceAttribute.warped_landmarks240_);
            holder.faceAttribute.warped_landmarks106_ = ArrayUtils.copy(this.faceAttribute.warped_landmarks106_);
            // These are primitive or plain values, so plain assignment is enough, unlike the
            // arrays above, which go through ArrayUtils.copy.
            holder.faceAttribute.left_eye_close_prob_ = this.faceAttribute.left_eye_close_prob_;
            holder.faceAttribute.right_eye_close_prob_ = this.faceAttribute.right_eye_close_prob_;
            holder.faceAttribute.expression_ = this.faceAttribute.expression_;
        }

        // Runs whether or not faceAttribute was null, so singleFaceInfo is always passed through
        // the helper.
        holder.singleFaceInfo = MMCvInfoHelper.copySingleFaceInfo(this.singleFaceInfo);
        return holder;
    }

    @Override
    public final Object clone() {
        // Does not call super.clone, so no CloneNotSupportedException can arise and the result is
        // always a FaceInfoHolder built by copy.
        return this.copy();
    }
}
