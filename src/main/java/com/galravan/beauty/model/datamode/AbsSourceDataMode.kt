package com.galravan.beauty.model.datamode

/**
 * 描述：数据类型定义，调用setSourceDataMode() 方法传入 sourceDataMode 类型；
 */
abstract class AbsSourceDataMode {

    /**
     * 输入数据是否需要翻转
     */
    abstract fun isNeedFlip(): Boolean

    /**
     * 旋转角度
     */
    abstract fun getCameraRotationDegree(): Int
}
