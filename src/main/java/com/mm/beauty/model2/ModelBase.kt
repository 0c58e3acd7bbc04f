package com.mm.beauty.model2

import com.galravan.beauty.module.beauty.SimpleBeautyType

/**
 * 美颜模型抽象
 */

abstract class ModelBase {

    /**
     * Whether the licence allows the beauty type; the base knows no features and answers false.
     */
    open fun hasFeature(id: SimpleBeautyType): Boolean = false
}
