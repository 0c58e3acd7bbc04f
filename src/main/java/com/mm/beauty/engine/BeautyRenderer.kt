/*
 * Builds a fixed three-stage filter chain and pushes one input texture through it per frame. The
 * constructor links the header input filter to the root group, and the root group to the end
 * filter. render then sets the header's texture, size and optional face info and draws, so the
 * texture flows down to the end filter.
 */
package com.mm.beauty.engine

import com.galravan.beauty.model.MMRenderFrameParams
import com.dorviria.mcamera.cv.MMCVInfo
import com.mm.beauty.filter.MultiTargetFilter
import com.mm.beauty.group.ModuleRootGroupFilter
import com.mm.beauty.group.ModulesEndFilter
import com.mm.beauty.output.HeaderTextureInputFilter

class BeautyRenderer {

    private val rootGroupLazy = lazy { ModuleRootGroupFilter(listOf(MultiTargetFilter())) }

    private val headerTextureInputFilterLazy = lazy { HeaderTextureInputFilter() }

    private val modulesEndFilterLazy = lazy { ModulesEndFilter() }

    /**
     * A null faceInfo skips setMMCVInfo entirely rather than passing null on.
     */
    fun render(inputTexture: Int, renderFrameParams: MMRenderFrameParams, faceInfo: MMCVInfo?) {
        headerTextureInputFilterLazy.value.apply {
            texture_in = inputTexture
            setWidth(renderFrameParams.filterWidth)
            setHeight(renderFrameParams.filterHeight)
            faceInfo?.let { setMMCVInfo(it) }
            drawFrame()
        }
    }

    fun getHeaderTextureInputFilter(): HeaderTextureInputFilter {
        return headerTextureInputFilterLazy.value
    }

    fun getModulesEndFilter(): ModulesEndFilter {
        return modulesEndFilterLazy.value
    }

    fun getRootGroup(): ModuleRootGroupFilter {
        return rootGroupLazy.value
    }

    init {
        getHeaderTextureInputFilter().addTarget(getRootGroup())
        getRootGroup().addTarget(getModulesEndFilter())
    }
}
