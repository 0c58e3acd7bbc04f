/*
 * Base for plugins in a module chain. insertModule stores the engine filter and the filter-group
 * marker. removeModule clears only the engine filter, so filterChainOperator keeps its last value.
 * setMMCVInfo does nothing unless a subclass overrides it.
 */
package com.galravan.beauty.module

import com.mm.beauty.feature.FilterGroupMarker
import com.dorviria.mcamera.cv.MMCVInfo
import com.dorviria.mcamera.mask.LightningEngineFilter

/**
 * 描述：单独插件接口
 *
 */
open class IModule {
    @JvmField
    var lightningEngineFilter: LightningEngineFilter? = null

    var filterChainOperator: FilterGroupMarker? = null


    /**
     * 开启函数，模块被添加进模块链时调用
     */
    internal fun insertModule(
        lightningEngineFilter: LightningEngineFilter,
        filterChainOperator: FilterGroupMarker
    ) {
        this.lightningEngineFilter = lightningEngineFilter
        this.filterChainOperator = filterChainOperator
    }

    /**
     * 关闭函数，模块从模块链中移除时调用
     */
    open fun removeModule() {
        lightningEngineFilter = null
    }


    open fun setMMCVInfo(cvInfo: MMCVInfo?) {}

    /**
     * The engine filter of the chain this module is in; null outside a chain.
     */
    fun getLightningEngineFilter(): LightningEngineFilter? = lightningEngineFilter
}
