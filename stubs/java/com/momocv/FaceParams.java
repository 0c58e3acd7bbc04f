/*
 * Stand-in for the MomoCV vision engine (com.momocv), written from the project's calls. The engine is not
 * served and is an Android native library; this replacement detects nothing: models "load" when their
 * file exists, frames are accepted and the result objects stay empty.
 */
package com.momocv;

/**
 * Face detection parameters.
 */
public class FaceParams extends BaseParams {
    public String debug_output_;
    public boolean debug_on_;
    public double zNear_;
    public double zFar_;
    public double fov_;
    public int pose_estimation_type_;
    public int max_faces_ = 1;
    public boolean supper_stable_mode_;
    public boolean use_mix_;
    public float keypoints_stable_coef_;
    public float pose_stable_coef_;
    public boolean mouth_sg;
    public boolean use_npd_;
    public boolean npd_accelerate_;
    public boolean asynchronous_save_features_;
    public boolean asynchronous_face_detect_;
    public float[] constraint_euler_angles_;
    public boolean image_quality_controller_;
    public int save_features_version_;
    public boolean save_features_;
    public boolean detect_single_frame_;
    public boolean feature_strict_;
}
