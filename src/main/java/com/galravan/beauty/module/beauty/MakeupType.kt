package com.galravan.beauty.module.beauty

/**
 * 描述：美妆类型
 *
 */
enum class MakeupType(val type: String) {
    /**
     * 美妆腮红
     */
    MAKEUP_BLUSH("blush"),

    /**
     * 美妆眉毛
     */
    MAKEUP_EYEBOW("eyebrow"),

    /**
     * 美妆眼影
     */
    MAKEUP_EYESHADOW("eyeshadow"),

    /**
     * 美妆唇彩
     */
    MAKEUP_LIP("lip"),

    /**
     * 美妆面部
     */
    MAKEUP_FACIAL("facial"),

    /**
     * 美妆彩瞳
     */
    MAKEUP_PUPIL("pupil"),

    /**
     * 美妆风格
     */
    MAKEUP_STYLE("makeupstyle"),

    /**
     * 美妆LUT
     */
    MAKEUP_LUT("makeuplut")

}
