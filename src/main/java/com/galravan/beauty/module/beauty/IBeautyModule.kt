package com.galravan.beauty.module.beauty

import com.galravan.beauty.filter.BeautyType
import com.galravan.beauty.module.IModule

/**
 * 描述：美颜子模块
 *
 */
abstract class IBeautyModule : IModule() {

    /**
     * 磨皮类型
     * @param whiteType WHITETYPE
     */
    abstract fun setWhiteType(whiteType: BeautyType.WHITETYPE)

    /**
     * 添加红润
     * @param whiteType RUDDYTYPE
     */
    abstract fun setRuddyType(whiteType: BeautyType.RUDDYTYPE)

    /**
     * 选择一键美颜类型，同一时刻只生效一种
     * @param type @AutoBeautyType 美颜类型 null,自然， 可爱，女神，纯白
     */
    abstract fun setAutoBeauty(type: AutoBeautyType)

    /**
     * 返回一键美颜的具体的值
     * @param type 一键美颜类型
     * @return 美颜具体的值
     */
    abstract fun getAutoValues(type: AutoBeautyType): Map<SimpleBeautyType, Float>?

    /**
     * 设置美形参数
     *
     * @param type  美颜参数type @SimpleBeautyType 类型
     * @param value 美颜参数value 参数区间[0,1]，SimpleBeautyType全部默认为0，视觉效果不改变
     */
    abstract fun setValue(type: SimpleBeautyType, value: Float)
}
