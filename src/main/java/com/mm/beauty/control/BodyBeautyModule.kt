/*
 * Receives body beauty settings and logs out-of-range values through the range registry. It keeps
 * the latest slimming and long-leg values in public fields.
 */
package com.mm.beauty.control

import com.galravan.beauty.module.beauty.BeautyBodyType
import com.galravan.beauty.module.beauty.IBeautyBodyModule
import com.mm.beauty.engine.BodyFeature
import com.mm.beauty.engine.GestureFeatureChecker
import com.mm.beauty.feature2.FallbackFeatureMap

class BodyBeautyModule : IBeautyBodyModule() {
    private val validator = FallbackFeatureMap()
    var slimmingValue: Float = 0f
    var longLegValue: Float = 0f
    /**
     * Lazy, so the registry and its map are built on the first setValue call.
     */
    private val rangeCheck by lazy { BeautyValueRegistry() }

    override fun setValue(type: BeautyBodyType, value: Float) {
        rangeCheck.checkRange(type.type, value)
        // Both body values, including slimming, are stored only while FEATURE_LONG_LEG is enabled.
        // Otherwise the call does nothing beyond the range log, and any other body type is
        // ignored.
        if (GestureFeatureChecker.isEnabled(BodyFeature.FEATURE_LONG_LEG)) {
            if (type == BeautyBodyType.SLIMMING) {
                slimmingValue = value
            } else if (type == BeautyBodyType.LONG_LEG) {
                longLegValue = value
            }
        }
    }
}
