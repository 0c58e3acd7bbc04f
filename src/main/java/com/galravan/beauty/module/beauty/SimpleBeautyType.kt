package com.galravan.beauty.module.beauty

/**
 * 描述：美颜类型
 *
 */
enum class SimpleBeautyType(val type: String) {
    /**
     * 美白
     */
    SKIN_WHITENING("skin_whitening"),

    /**
     * 光滑
     */
    SKIN_SMOOTH("skin_smooth"),

    /**
     * 锐化
     */
    SHARPEN("sharpen"),

    /**
     * 大眼
     */
    BIG_EYE("big_eye"),

    /**
     * 瘦全脸
     */
    THIN_FACE("thin_face"),

    /**
     * 红润
     */
    RUDDY("ruddy"),

    /**
     * 下颚
     */
    JAW_SHAPE("jaw_shape"),

    /**
     * 脸颊
     */
    FACE_WIDTH("face_width"),

    /**
     * 下巴
     */
    CHIN_LENGTH("chin_length"),

    /**
     * 额头
     */
    FOREHEAD("forehead"),

    /**
     * 脸短
     */
    SHORTEN_FACE("shorten_face"),

    /**
     * 眼睛角度
     */
    EYE_TILT("eye_tilt"),

    /**
     * 眼睛间距
     */
    EYE_DISTANCE("eye_distance"),

    /**
     * 鼻头整体
     */
    NOSE_LIFT("nose_lift"),

    /**
     * 鼻翼大小
     */
    NOSE_SIZE("nose_size"),

    /**
     * 鼻翼宽度
     */
    NOSE_WIDTH("nose_width"),

    /**
     * 鼻梁宽度
     */
    NOSE_RIDGE_WIDTH("nose_ridge_width"),

    /**
     * 鼻头大小
     */
    NOSE_TIP_SIZE("nose_tip_size"),

    /**
     * 嘴巴厚度
     */
    LIP_THICKNESS("lip_thickness"),

    /**
     * 嘴巴大小
     */
    MOUTH_SIZE("mouth_size"),

    /**
     * 法令纹
     */
    NASOLABIAL_FOLDS("nasolabial_folds"),

    /**
     * 眼睛高度
     */
    EYE_HEIGHT("eye_height"),

    /**
     * 眼睛亮度
     */
    EYE_BRIGHT("eye_bright"),

    /**
     * 祛眼袋
     */
    SKIN_SMOOTHING_EYES("skin_smoothing_eyes"),

    /**
     * 颧骨宽度
     */
    CHEEKBONE_WIDTH("cheekbone_width"),

    /**
     * 下颌宽度
     */
    JAW_WIDTH("jaw_width"),

    /**
     * 牙齿美白
     */
    TEETH_WHITE("teeth_white")
}
