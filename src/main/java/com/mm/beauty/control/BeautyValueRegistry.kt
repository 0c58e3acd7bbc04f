/*
 * Keeps the recommended value range for each face, makeup and body beauty type, and warns when a
 * setter receives a value outside that range. The constructor loads the ranges array into a map
 * keyed by type string, and the modules call checkRange before they apply a value. The check only
 * logs, so an out-of-range value is still passed on.
 */
package com.mm.beauty.control

import android.util.Log
import com.galravan.beauty.module.beauty.BeautyBodyType
import com.galravan.beauty.module.beauty.MakeupType
import com.galravan.beauty.module.beauty.SimpleBeautyType

internal class BeautyValueRegistry {

    /**
     * Bounds are inclusive integers. In this table they are either 0 to 1 or -1 to 1, and the
     * wider range lets a type take negative settings.
     */
    class ValueRange(private val type: String, val min: Int, val max: Int) {
        fun getType(): String {
            return type
        }
    }

    /**
     * Filled only in init, so a type string that is missing from it is never checked.
     */
    private val valuesByType: HashMap<String, ValueRange> = HashMap()

    private val ranges = arrayOf(
        ValueRange(SimpleBeautyType.RUDDY.type, 0, 1),
        ValueRange(SimpleBeautyType.SKIN_WHITENING.type, 0, 1),
        ValueRange(SimpleBeautyType.SKIN_SMOOTH.type, 0, 1),
        ValueRange(SimpleBeautyType.BIG_EYE.type, 0, 1),
        ValueRange(SimpleBeautyType.THIN_FACE.type, 0, 1),

        ValueRange(SimpleBeautyType.FACE_WIDTH.type, 0, 1),
        ValueRange(SimpleBeautyType.SHORTEN_FACE.type, 0, 1),
        ValueRange(SimpleBeautyType.EYE_HEIGHT.type, 0, 1),
        ValueRange(SimpleBeautyType.NASOLABIAL_FOLDS.type, 0, 1),
        ValueRange(SimpleBeautyType.SKIN_SMOOTHING_EYES.type, 0, 1),

        ValueRange(SimpleBeautyType.JAW_SHAPE.type, -1, 1),
        ValueRange(SimpleBeautyType.CHIN_LENGTH.type, -1, 1),
        ValueRange(SimpleBeautyType.FOREHEAD.type, -1, 1),

        ValueRange(SimpleBeautyType.EYE_TILT.type, -1, 1),
        ValueRange(SimpleBeautyType.EYE_DISTANCE.type, -1, 1),
        ValueRange(SimpleBeautyType.NOSE_LIFT.type, -1, 1),

        ValueRange(SimpleBeautyType.NOSE_SIZE.type, -1, 1),
        ValueRange(SimpleBeautyType.NOSE_WIDTH.type, -1, 1),
        ValueRange(SimpleBeautyType.NOSE_RIDGE_WIDTH.type, -1, 1),
        ValueRange(SimpleBeautyType.NOSE_TIP_SIZE.type, -1, 1),

        ValueRange(SimpleBeautyType.LIP_THICKNESS.type, -1, 1),
        ValueRange(SimpleBeautyType.MOUTH_SIZE.type, -1, 1),

        ValueRange(SimpleBeautyType.EYE_BRIGHT.type, 0, 1),
        ValueRange(SimpleBeautyType.TEETH_WHITE.type, 0, 1),
        ValueRange(SimpleBeautyType.CHEEKBONE_WIDTH.type, 0, 1),
        ValueRange(SimpleBeautyType.JAW_WIDTH.type, 0, 1),

        ValueRange(MakeupType.MAKEUP_BLUSH.type, 0, 1),
        ValueRange(MakeupType.MAKEUP_EYEBOW.type, 0, 1),
        ValueRange(MakeupType.MAKEUP_EYESHADOW.type, 0, 1),
        ValueRange(MakeupType.MAKEUP_LIP.type, 0, 1),


        ValueRange(MakeupType.MAKEUP_FACIAL.type, 0, 1),
        ValueRange(MakeupType.MAKEUP_PUPIL.type, 0, 1),
        ValueRange(MakeupType.MAKEUP_STYLE.type, 0, 1),

        ValueRange(MakeupType.MAKEUP_LUT.type, 0, 1),

        //body


        ValueRange(BeautyBodyType.SLIMMING.type, 0, 1),
        ValueRange(BeautyBodyType.LONG_LEG.type, 0, 1),


        )

    /**
     * This block must stay below both property declarations, because Kotlin runs initializers in
     * declaration order. If two entries share a type string, the later one replaces the earlier
     * one in the map.
     */
    init {
        for (range in ranges) {
            valuesByType[range.getType()] = range
        }

    }


    /**
     * The float value is compared against the inclusive int bounds. For example, JAW_SHAPE at -0.5
     * passes (-1..1), while RUDDY at -0.5 or at 1.2 logs an error. Nothing is clamped, thrown or
     * returned, and an unknown type is ignored.
     */
    fun checkRange(type: String, value: Float) {
        val range: ValueRange? = valuesByType[type]
        if (range != null) {
            if (value < range.min || value > range.max) {
                // The log line under the "BeautySdk" tag shows the type, the suggested range and
                // the value that was set.
                Log.e(
                    "BeautySdk", "${range.getType()}设置值超出范围:" +
                            "建议范围(${range.min},${range.max}),当前设置值：$value"
                )
            }
        }
    }


}
