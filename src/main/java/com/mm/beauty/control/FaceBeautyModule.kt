/*
 * Passes face beauty settings from the beauty module interface to the filter returned by
 * getLightningEngineFilter. A single value goes through a range log, a feature check and a key
 * translation before it reaches the filter. The ruddy and whitening styles each select a
 * sub-version. Auto beauty lays a chosen preset over the AUTOBEAUTY_NULL preset, one key at a
 * time.
 */
package com.mm.beauty.control

import com.galravan.beauty.filter.BeautyType
import com.galravan.beauty.module.beauty.AutoBeautyType
import com.galravan.beauty.module.beauty.IBeautyModule
import com.galravan.beauty.module.beauty.SimpleBeautyType
import com.mm.beauty.config.BeautyKeyNames
import com.mm.beauty.config.BeautyPresets
import com.mm.beauty.engine.GestureFeatureChecker
import com.mm.beauty.feature2.BeautyFeatureMap

open class FaceBeautyModule : IBeautyModule() {

    private val featureChecker = BeautyFeatureMap()
    private val autoValues by lazy { BeautyPresets() }
    private val simpleBeautyToFaceBeautyID by lazy { BeautyKeyNames() }
    private val rangeCheck by lazy { BeautyValueRegistry() }

    override fun setValue(type: SimpleBeautyType, value: Float) {
        rangeCheck.checkRange(type.type, value)
        applyValue(type, value, true)
    }

    /**
     * When applyAll is true, the type must be reported by featureChecker or nothing is sent.
     * Presets pass false to skip that check. The type is translated through the BeautyKeyNames
     * map, and nothing happens when the filter is null.
     */
    fun applyValue(type: SimpleBeautyType, value: Float, applyAll: Boolean) {
        if (applyAll && !featureChecker.hasFeature(type)) {
            return
        }
        getLightningEngineFilter()
            ?.setFaceBeautyValue(simpleBeautyToFaceBeautyID.map[type], value)
    }

    /**
     * Ordinals other than 0 and 1 match no branch and leave the filter unchanged.
     */
    override fun setRuddyType(ruddyType: BeautyType.RUDDYTYPE) {
        if (!featureChecker.hasFeature(SimpleBeautyType.RUDDY)) {
            return
        }
        // The sub-version follows the enum's declaration order
        when (ruddyType.ordinal) {
            0 -> getLightningEngineFilter()?.setDegreeV3SubVersion(0)
            1 -> getLightningEngineFilter()?.setDegreeV3SubVersion(1)
        }
    }

    /**
     * Only ordinals 0 to 2 change the filter.
     */
    override fun setWhiteType(whiteType: BeautyType.WHITETYPE) {
        if (!featureChecker.hasFeature(SimpleBeautyType.SKIN_WHITENING)) {
            return
        }
        // The sub-version follows the enum's declaration order
        when (whiteType.ordinal) {
            0 -> getLightningEngineFilter()?.setWhitenV3SubVersion(
                0
            )
            1 -> getLightningEngineFilter()?.setWhitenV3SubVersion(
                1
            )
            2 -> getLightningEngineFilter()?.setWhitenV3SubVersion(
                2
            )
        }
    }

    /**
     * Returns a new HashMap copy, so a caller can edit it without changing the stored preset.
     * Returns null when no preset exists for the type.
     */
    override fun getAutoValues(type: AutoBeautyType): Map<SimpleBeautyType, Float>? {
        return autoValues.getPreset(type)?.let { HashMap(it) }
    }


    /**
     * Does nothing until the model is ready, or when either preset is missing. Only keys of the
     * default preset are visited. For example, with default {RUDDY:0, BIG_EYE:0} and chosen
     * {RUDDY:0.3}, RUDDY is set to 0.3 and BIG_EYE to 0. Keys found only in the chosen preset are
     * never applied, and no range logging happens here.
     */
    override fun setAutoBeauty(type: AutoBeautyType) {
        if (!GestureFeatureChecker.isModelReady()) {
            return
        }
        val defaultParams = getAutoValueStore().getPreset(AutoBeautyType.AUTOBEAUTY_NULL)
        val autoParams = getAutoValueStore().getPreset(type)
        autoParams?.let { autoPresets ->
            defaultParams?.let { defaultPresets ->
                for (item in defaultPresets.entries) {
                    if (autoPresets.containsKey(item.key)) {
                        applyValue(item.key, autoPresets[item.key]!!, false)
                        // A preset whitening or ruddy value also resets that feature's sub-version
                        // to 0, but only when the feature is available.
                        if (item.key == SimpleBeautyType.SKIN_WHITENING) {
                            if (!featureChecker.hasFeature(SimpleBeautyType.SKIN_WHITENING)) {
                                continue
                            }
                            getLightningEngineFilter()?.setWhitenV3SubVersion(0)
                            continue
                        } else if (item.key == SimpleBeautyType.RUDDY) {
                            if (!featureChecker.hasFeature(SimpleBeautyType.RUDDY)) {
                                continue
                            }
                            getLightningEngineFilter()?.setDegreeV3SubVersion(0)
                            continue
                        }
                        // Skips the default-value call below, so the preset value stands.
                        continue
                    }
                    applyValue(item.key, item.value, false)
                }
            }
        }
    }

    fun getAutoValueStore(): BeautyPresets {
        return autoValues
    }
}
