/*
 * Turns a list position into that entry's render type and passes it to the fragment's initEffect,
 * if set.
 */
package com.galravan.extension.component.ui

import com.galravan.extension.config_type.Data
import com.galravan.extension.config_type.LookupType

private class LookupRenderTypeSelector(private val lookupDataList: List<Data>, private val fragment: BeautyPanelFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val renderType = lookupDataList[position].renderType
        fragment.initEffect?.let {
            // The cast throws unless the render type is a LookupType.
            it(renderType as LookupType)
        }
    }
}
