/*
 * Bundles the momocv parameter object for one kind of detection. The constructor chooses the kind
 * from paramType, creates that object and points baseParams at it, leaving the fields for other
 * kinds null. Setters write straight into those objects, so each works only for the kinds whose
 * field is set. The video kind shares one VideoParams through videoParams, faceParams and
 * baseParams, so face and base setters change that same object. getParams and getBaseParams pass
 * the configured object on to the engine code.
 */
package com.dorviria.mcamera.cv;

import com.momocv.BaseParams;
import com.momocv.FaceParams;
import com.momocv.beauty.XCameraWarpLevelParams;
import com.momocv.bodylandmark.BodyLandmarkParams;
import com.momocv.express.ExpressParams;
import com.momocv.segmentation.SegmentationParams;
import com.momocv.videoprocessor.VideoParams;

public class MMParamsInfo {
    public BaseParams baseParams = null; // 基础参数父类对象
    public VideoParams videoParams = null; // 视频参数对象
    public FaceParams faceParams = null; // locate人脸参数类
    public SegmentationParams segmentationParams = null; // 分割结果参数
    public BodyLandmarkParams bodyLandmarkParams = null; // 人体关键点参数
    public ExpressParams expressParams; // 表情参数
    /**
     * The default of 1 matches the no-arg constructor, which always builds video params.
     */
    public int paramType = VIDEO_PARAMS_TYPE; /// 1-视频参数，2-locate人脸，3-基础，4-分割，5-人体关键点，6-表情

    public static final int VIDEO_PARAMS_TYPE = 1; // 视频参数对象
    public static final int FACE_PARAMS_TYPE = 2; // locate人脸参数类
    public static final int BASIC_PARAMS_TYPE = 3; // 基础参数
    public static final int SEGMENT_PARAMS_TYPE = 4; // 分割结果参数
    public static final int BODY_PARAMS_TYPE = 5; // 人体关键点
    public static final int EXPRESS_PARAMS_TYPE=6;// 表情识别参数类
    public MMParamsInfo() {
        // Assigning one VideoParams to faceParams and baseParams compiles only because VideoParams
        // is a FaceParams subtype. A face setter such as setMaxFaces therefore changes the video
        // object.
        videoParams = new VideoParams();
        baseParams = videoParams;
        faceParams = videoParams;
        paramType = VIDEO_PARAMS_TYPE;
    }

    /**
     * Only the field for the chosen type and baseParams end up non-null. For example, type 4 sets
     * segmentationParams and baseParams to one object and leaves videoParams and faceParams null,
     * so setBeautySwitch would then throw NullPointerException. A type outside 1 to 6 leaves every
     * field null, baseParams included.
     */
    public MMParamsInfo(int type) {
        paramType = type;
        switch (paramType) {
            case VIDEO_PARAMS_TYPE:
                videoParams = new VideoParams();
                baseParams = videoParams;
                faceParams = videoParams;
                break;
            case FACE_PARAMS_TYPE:
                faceParams = new FaceParams();
                baseParams = faceParams;
                break;
            // The basic type creates a FaceParams and baseParams points to that same object.
            case BASIC_PARAMS_TYPE:
                faceParams = new FaceParams();
                baseParams = faceParams;
                break;
            case SEGMENT_PARAMS_TYPE:
                segmentationParams = new SegmentationParams();
                baseParams = segmentationParams;
                break;
            case BODY_PARAMS_TYPE:
                bodyLandmarkParams = new BodyLandmarkParams();
                baseParams = bodyLandmarkParams;
                break;
            case EXPRESS_PARAMS_TYPE:
                expressParams=new ExpressParams();
                baseParams=expressParams;
            default:
                break;
        }
    }

    public VideoParams getVideoParams() {
        return videoParams;
    }

    public ExpressParams getExpressParams() {
        return expressParams;
    }

    public FaceParams getFaceParams() {
        return faceParams;
    }

    public BodyLandmarkParams getBodyLandmarkParams() {
        return bodyLandmarkParams;
    }

    public BaseParams getParams(){
        // Picks the typed field for paramType. Type 3 has no field of its own and returns
        // baseParams, which holds the FaceParams made in the constructor, and an unknown type
        // returns null. With the fields as the constructors set them, this returns the same object
        // as getBaseParams.
        switch (paramType){
            case VIDEO_PARAMS_TYPE:
                return videoParams;
            case FACE_PARAMS_TYPE:
                return faceParams;
            case BASIC_PARAMS_TYPE:
                return baseParams;
            case SEGMENT_PARAMS_TYPE:
                return segmentationParams;
            case BODY_PARAMS_TYPE:
                return bodyLandmarkParams;
            case EXPRESS_PARAMS_TYPE:
                return expressParams;
            default:
                break;
        }
        return null;
    }

    public BaseParams getBaseParams() {
        return baseParams;
    }

    public void setSegmentParamsType(boolean reset) {
        // Despite its name and parameter, this sets video_mode_. Like the other segmentation
        // setters, it needs type 4, because segmentationParams is null otherwise.
        segmentationParams.video_mode_ = reset;
    }

    public void setSegmentDebugOn(boolean debugOn) {
        segmentationParams.debug_on_ = debugOn;
    }

    public void setReset(boolean reset) {
        segmentationParams.reset_ = reset;
    }

    public void setMultifacesSwitch(boolean multifacesSwitch) {
        // The video setters from here on need videoParams, which exists only for the no-arg
        // constructor or type 1. Any other type makes them throw NullPointerException.
        videoParams.multifaces_switch_ = multifacesSwitch;
    }

    // 美颜开关
    public void setBeautySwitch(boolean beautySwitch) {
        videoParams.beauty_switch_ = beautySwitch;
    }

    // 脸型处理开关
    public void setFaceWarpGradualSwitch(boolean faceWarpGradualSwitch) {
        videoParams.face_warp_gradual_switch_ = faceWarpGradualSwitch;
    }

    // 人脸表情识别开关
    public void setExpressionSwitch(boolean expressionSwitch) {
        videoParams.expression_switch_ = expressionSwitch;
    }

    public void setEyeClassifySwitch(boolean eyeclassify_switch) {
        videoParams.eye_classify_switch_ = eyeclassify_switch;
    }

    public void setSkinSwitch(boolean skin_switch) {
        videoParams.skin_switch_ = skin_switch;
    }

    // 设置算法种类
    public void setPoseEstimationType(int poseest) {
        videoParams.pose_estimation_type_ = poseest;
    }

    // 跳帧的帧数
    public void setFrameSkip(int s) {
        videoParams.video_processor_frame_skip_ = s;
    }

    public void setFaceWrapGradualThresh(int face_warp_gradual_thresh) {
        videoParams.face_warp_gradual_thresh_ = face_warp_gradual_thresh;
    }

    // 设置美型程度
    public void setWarpLevel1(float w1) {
        videoParams.warp_level1_ = w1;
    }

    public void setWarpLevel2(float w2) {
        videoParams.warp_level2_ = w2;
    }

    // 设置人脸关键点版本
    public void setFaceAlignmentVersion(int fv) {
        videoParams.face_alignment_version_ = fv;
    }

    public void setWarpType(int t) {
        videoParams.warp_type_ = t;
    }

    // 设置美型子参数
    public void setWarpLevelGroup(XCameraWarpLevelParams l) {
        videoParams.warp_level_group_ = l;
    }

    public void setDebugOutput(String debugOutputPath) {
        // The face setters need faceParams, which types 1, 2 and 3 all set. For type 1 they write
        // into the shared VideoParams.
        faceParams.debug_output_ = debugOutputPath;
    }

    public void setzNear(double zNear) {
        faceParams.zNear_ = zNear;
    }

    public void setzFar(double zFar) {
        faceParams.zFar_ = zFar;
    }

    public void setFov(double fov) {
        faceParams.fov_ = fov;
    }

    public void setPose_estimation_type(int te) {
        faceParams.pose_estimation_type_ = te;
    }

    public void setMaxFaces(int max_faces) {
        faceParams.max_faces_ = max_faces;
    }

    public void setSupperStableMode(boolean usestable) {
        faceParams.supper_stable_mode_ = usestable;
    }

    public void setUseTracking(boolean tracking) {
        // Unlike the other body setters, this one is null-guarded, so for any type other than 5 it
        // silently does nothing.
        if (bodyLandmarkParams != null)
            bodyLandmarkParams.use_tracking_ = tracking;
    }

    public void setUse_mix(boolean usemix) {
        faceParams.use_mix_ = usemix;
    }

    public void setKeypoints_stable_coef(float keypoints_stable_coef) {
        faceParams.keypoints_stable_coef_ = keypoints_stable_coef;
    }

    public void setPose_stable_coef(float pose_stable_coef) {
        faceParams.pose_stable_coef_ = pose_stable_coef;
    }

    public void setMouth_sg(boolean mouth_sg) {
        faceParams.mouth_sg = mouth_sg;
    }

    public void setFaceDetectDebugOn(boolean debugOn) {
        faceParams.debug_on_ = debugOn;
    }

    public void setUse_npd(boolean use_npd) {
        faceParams.use_npd_ = use_npd;
    }

    public void setAsynchronousSaveFeatures(boolean asynchronousSaveFeatures) {
        faceParams.asynchronous_save_features_ = asynchronousSaveFeatures;
    }

    public void setConstraintEulerAngles(float[] angles) {
        // A null or short array is ignored, leaving the current angles as they are. For example, a
        // two-element array changes nothing.
        if (angles == null) return;
        if (angles.length < 3) return;
        // A missing or too-short target is replaced with a new three-element array before copying,
        // so a three-angle input always has room.
        if (faceParams.constraint_euler_angles_ == null || faceParams.constraint_euler_angles_.length < 3) {
            faceParams.constraint_euler_angles_ = new float[3];
        }

        for (int i = 0; i < angles.length; ++i) {
            faceParams.constraint_euler_angles_[i] = angles[i];
        }
    }

    public void setAsynchronousFaceDetect(boolean asynchronousFaceDetect) {
        faceParams.asynchronous_face_detect_ = asynchronousFaceDetect;
    }

    public void setImage_quality_controller(boolean image_quality_controller) {
        faceParams.image_quality_controller_ = image_quality_controller;
    }

    public void setNpdAccelerate(boolean accelerate) {
        faceParams.npd_accelerate_ = accelerate;
    }

    public void setSaveFeaturesVersion(int saveFeaturesVersion) {
        faceParams.save_features_version_ = saveFeaturesVersion;
    }
    // faceinfo
    public void setSaveFeatures(boolean saveFeatures) {
        faceParams.save_features_ = saveFeatures;
    }

    public void setDetect_single_frame(boolean detect) {
        faceParams.detect_single_frame_ = detect;
    }

    public void setFeatureStrict(boolean strict) {
        faceParams.feature_strict_ = strict;
    }

    public void setBodyLandDebugOn(boolean debugOn) {
        // Not null-guarded: it needs type 5, or it throws NullPointerException.
        bodyLandmarkParams.debug_on_ = debugOn;
    }

    public void setBodylandDebugOutput(String debugOutput) {
        bodyLandmarkParams.debug_output_ = debugOutput;
    }

    public void setBodyLandDetectSingleFrame(boolean detectSingleFrame) {
        if (bodyLandmarkParams != null)
            bodyLandmarkParams.detect_single_frame_ = detectSingleFrame;
    }

    public void setOriginLandmarks96(float[][] dlandmarks) {
        // The express setters need type 6. They store the caller's array reference as is, so later
        // changes the caller makes to that array are seen through these params.
        expressParams.origin_landmarks96_ = dlandmarks;
    }

    public void setOriginFaceRects(float[][] drect) {
        expressParams.orig_face_rect_ = drect;
    }

    // 基参
    public void setBusinessType(int business_type) {
        // The base setters and getters go through baseParams, which every known type sets. They
        // therefore work for types 1 to 6 and throw NullPointerException only for an unknown type.
        baseParams.business_type_ = business_type;
    }

    public void setScaleFactor(float scale_factor) {
        baseParams.scale_factor_ = scale_factor;
    }

    public void setFlipedShow(boolean flipedShow) {
        baseParams.fliped_show_ = flipedShow;
    }

    public void setRestoreDegree(int restoreDegree) {
        baseParams.restore_degree_ = restoreDegree;
    }

    public void setRotateDegree(int rotateDegree) {
        baseParams.rotate_degree_ = rotateDegree;
    }

    public int getRestoreDegree() {
        return baseParams.restore_degree_;
    }

    public int getRotateDegree() {
        return baseParams.rotate_degree_;
    }

    public boolean isFlippedShow() {
        return baseParams.fliped_show_;
    }

}
