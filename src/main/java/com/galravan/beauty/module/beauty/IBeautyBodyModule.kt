package com.galravan.beauty.module.beauty

import com.galravan.beauty.module.IModule

/**
 * 描述：美颜子模块
 *
 */
abstract class IBeautyBodyModule : IModule() {

    /**
     * 设置美形参数
     *
     * @param type  美颜参数type @BeautyBodyType 类型
     * @param value 美颜参数value 参数区间[0,1]，BeautyBodyType全部默认为0，视觉效果不改变
     */
    abstract fun setValue(type: BeautyBodyType, value: Float)
}
