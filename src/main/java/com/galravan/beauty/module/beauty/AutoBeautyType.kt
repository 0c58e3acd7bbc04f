package com.galravan.beauty.module.beauty

/**
 * 描述：一键美颜类型
 *
 */
enum class AutoBeautyType(val type: String) {
    /**
     * 美颜类型 null
     */
    AUTOBEAUTY_NULL("null"),

    /**
     * 美颜类型 自然
     */
    AUTOBEAUTY_NATURAL("natural"),

    /**
     * 美颜类型 可爱
     */
    AUTOBEAUTY_CUTE("cute"),

    /**
     * 美颜类型 女神
     */
    AUTOBEAUTY_GODDESS("goddess"),

    /**
     * 美颜类型 纯白
     */
    AUTOBEAUTY_PUREWHITE("purewhite")
}
