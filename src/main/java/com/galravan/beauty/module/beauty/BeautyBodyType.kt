package com.galravan.beauty.module.beauty

/**
 * 描述：美颜类型
 */
enum class BeautyBodyType(val type: String) {

    /**
     * 美体 瘦身
     */
    SLIMMING("slimming"),

    /**
     * 美体 长腿
     */
    LONG_LEG("long_leg")
}
