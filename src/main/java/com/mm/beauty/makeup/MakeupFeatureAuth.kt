/*
 * Decides whether a makeup type may be used. The style and LUT ids depend on
 * GestureFeatureChecker.isTriggerReady(). The six per-part ids are looked up in featureMap and
 * passed to GestureFeatureChecker.isEnabled.
 */
package com.mm.beauty.makeup

import com.galravan.beauty.module.beauty.MakeupType
import com.mm.beauty.engine.GestureFeatureChecker
import com.mm.beauty.engine.MakeupFeature
import com.mm.beauty.model2.ModelBase

class MakeupFeatureAuth : ModelBase() {
    /**
     * Keyed by MakeupType.type strings and filled once in init. Style and LUT have no entry
     * because isEnabled handles them first.
     */
    private val featureMap = hashMapOf<String, Any?>()

    init {
        featureMap[MakeupType.MAKEUP_LIP.type] = MakeupFeature.FEATURE_MAKEUIP_LIP
        featureMap[MakeupType.MAKEUP_EYEBOW.type] = MakeupFeature.FEATURE_MAKEUIP_EYEBROW
        featureMap[MakeupType.MAKEUP_EYESHADOW.type] = MakeupFeature.FEATURE_MAKEUIP_EYESHADOW
        featureMap[MakeupType.MAKEUP_PUPIL.type] = MakeupFeature.FEATURE_MAKEUIP_PUPIL
        featureMap[MakeupType.MAKEUP_BLUSH.type] = MakeupFeature.FEATURE_MAKEUIP_BLUSH
        featureMap[MakeupType.MAKEUP_FACIAL.type] = MakeupFeature.FEATURE_MAKEUIP_FACIAL
    }

    fun isEnabled(id: String): Boolean {
        return if (id == MakeupType.MAKEUP_STYLE.type || id == MakeupType.MAKEUP_LUT.type) {
            GestureFeatureChecker.isTriggerReady()
        } else {
            // An id that is not in featureMap returns false at once instead of reaching isEnabled.
            GestureFeatureChecker.isEnabled(featureMap[id] ?: return false)
        }
    }
}
