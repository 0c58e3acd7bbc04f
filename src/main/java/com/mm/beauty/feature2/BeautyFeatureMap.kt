/*
 * Maps each SimpleBeautyType to an engine feature id and answers hasFeature by passing that id to
 * GestureFeatureChecker.isEnabled. The ids come from two sources: six base features from
 * BeautyFeatureIds and twenty-one from MicroFeature. For that reason the map's value type is Any.
 * A type with no mapped id is reported as unavailable without consulting the checker.
 */
package com.mm.beauty.feature2

import com.galravan.beauty.module.beauty.SimpleBeautyType
import com.mm.beauty.engine.BeautyFeatureIds
import com.mm.beauty.engine.GestureFeatureChecker
import com.mm.beauty.engine.MicroFeature
import com.mm.beauty.model2.ModelBase

import java.util.HashMap

class BeautyFeatureMap : ModelBase() {

    /**
     * This map is public and mutable, so adding, removing or replacing an id here directly changes
     * what hasFeature returns for that type.
     */
    @JvmField
    var featureIds = HashMap<SimpleBeautyType, Any>()

    init {
        featureIds[SimpleBeautyType.BIG_EYE] = BeautyFeatureIds.FEATURE_BEAUTY_BIGEYE
        featureIds[SimpleBeautyType.SKIN_WHITENING] = BeautyFeatureIds.FEATURE_BEAUTY_WHITEN
        featureIds[SimpleBeautyType.SKIN_SMOOTH] = BeautyFeatureIds.FEATURE_BEAUTY_SMOOTH
        featureIds[SimpleBeautyType.RUDDY] = BeautyFeatureIds.FEATURE_BEAUTY_RUDDY
        featureIds[SimpleBeautyType.THIN_FACE] = BeautyFeatureIds.FEATURE_BEAUTY_THINFACE
        featureIds[SimpleBeautyType.SHARPEN] = BeautyFeatureIds.FEATURE_BEAUTY_SHARPEN
        featureIds[SimpleBeautyType.NOSE_WIDTH] = MicroFeature.FEATURE_MICRO_NOSEWIDTH
        featureIds[SimpleBeautyType.FACE_WIDTH] = MicroFeature.FEATURE_MICRO_FACEWIDTH
        featureIds[SimpleBeautyType.JAW_SHAPE] = MicroFeature.FEATURE_MICRO_JAWSHAP
        featureIds[SimpleBeautyType.CHIN_LENGTH] = MicroFeature.FEATURE_MICRO_CHINLENGTH
        featureIds[SimpleBeautyType.FOREHEAD] = MicroFeature.FEATURE_MICRO_FOREHEAD
        featureIds[SimpleBeautyType.SHORTEN_FACE] = MicroFeature.FEATURE_MICRO_SHORTENFACE
        featureIds[SimpleBeautyType.NASOLABIAL_FOLDS] = MicroFeature.FEATURE_MICRO_NASOLABIAFOLDASEA
        featureIds[SimpleBeautyType.EYE_TILT] = MicroFeature.FEATURE_MICRO_EYETILT
        featureIds[SimpleBeautyType.EYE_DISTANCE] = MicroFeature.FEATURE_MICRO_EYEDISTANCE
        featureIds[SimpleBeautyType.SKIN_SMOOTHING_EYES] = MicroFeature.FEATURE_MICRO_SKIN_SMOOTHING_EYES
        featureIds[SimpleBeautyType.EYE_HEIGHT] = MicroFeature.FEATURE_MICRO_EYEHEIGHT
        featureIds[SimpleBeautyType.NOSE_SIZE] = MicroFeature.FEATURE_MICRO_NOSESIZE
        featureIds[SimpleBeautyType.NOSE_LIFT] = MicroFeature.FEATURE_MICRO_NOSELIFT
        featureIds[SimpleBeautyType.NOSE_RIDGE_WIDTH] = MicroFeature.FEATURE_MICRO_NOSERIDGEWIDTH
        featureIds[SimpleBeautyType.NOSE_TIP_SIZE] = MicroFeature.FEATURE_MICRO_NOSETIPZISE
        featureIds[SimpleBeautyType.LIP_THICKNESS] = MicroFeature.FEATURE_MICRO_LTHICKNESS
        featureIds[SimpleBeautyType.MOUTH_SIZE] = MicroFeature.FEATURE_MICRO_MOUTHSIZE
        featureIds[SimpleBeautyType.JAW_WIDTH] = MicroFeature.FEATURE_MICRO_JAW_WIDTH
        featureIds[SimpleBeautyType.CHEEKBONE_WIDTH] = MicroFeature.FEATURE_MICRO_CHEEKBONEWIDTH
        featureIds[SimpleBeautyType.TEETH_WHITE] = MicroFeature.FEATURE_MICRO_TEETHWHITEN
        featureIds[SimpleBeautyType.EYE_BRIGHT] = MicroFeature.FEATURE_MICRO_EYEBRIGHTEN
    }

    /**
     * Example: SHARPEN resolves to FEATURE_BEAUTY_SHARPEN, and the result is whatever the checker
     * says for it. A type never put in featureIds yields null and returns false.
     */
    override fun hasFeature(id: SimpleBeautyType): Boolean {
        val featureId = featureIds[id]
        return if (featureId != null) {
            GestureFeatureChecker.isEnabled(featureId)
        } else {
            false
        }
    }
}
