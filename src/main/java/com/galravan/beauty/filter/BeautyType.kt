/*
 * Groups whitening and ruddy level enums taken by IBeautyModule's setters.
 */
package com.galravan.beauty.filter

/**
 * 描述：美颜类型
 */
object BeautyType {
    /**
     * 美白、磨皮
     */
    enum class WHITETYPE {
        WHITE_T1, WHITE_T2, WHITE_T3
    }

    /**
     * 红润
     */
    enum class RUDDYTYPE {
        RUDDY_T1, RUDDY_T2
    }
}
