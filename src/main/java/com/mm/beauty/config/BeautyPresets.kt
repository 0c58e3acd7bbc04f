/*
 * Builds five named presets in init, keyed by AutoBeautyType. Each preset is a HashMap from
 * SimpleBeautyType to a float level. Every fill method creates a fresh map and registers it under
 * its key before filling it, so entries added afterwards are visible through presets. getPreset
 * hands out the stored map itself, so a caller that mutates the result changes the preset for
 * every later caller. Because presets is a public var exposed as a plain Java field, it can also
 * be replaced wholesale.
 */
package com.mm.beauty.config

import com.galravan.beauty.module.beauty.AutoBeautyType
import com.galravan.beauty.module.beauty.SimpleBeautyType

import java.util.HashMap

/**
 * A class for defining and managing different beauty effect presets.
 */
class BeautyPresets {

    /**
     * Stores the presets, mapping [AutoBeautyType] to a map of [SimpleBeautyType] to their respective levels.
     */
    @JvmField
    var presets: HashMap<AutoBeautyType, HashMap<SimpleBeautyType, Float>> = HashMap(5)

    /**
     * Each fill method writes only its own key, so call order does not affect the result. Calling
     * a fill method again later replaces that preset with a new map, and any reference to the old
     * map keeps the old one.
     */
    init {
        fillNaturalPreset()
        fillCutePreset()
        fillGoddessPreset()
        fillPurewhitePreset()
        fillNullPreset()
    }

    /**
     * The number passed to HashMap is an initial capacity hint, not a size limit. Adding more
     * entries than this makes the map grow instead of failing.
     */
    fun fillCutePreset() {
        val cutePreset = HashMap<SimpleBeautyType, Float>(16)
        presets[AutoBeautyType.AUTOBEAUTY_CUTE] = cutePreset

        cutePreset[SimpleBeautyType.SKIN_SMOOTH] = 0.46f
        cutePreset[SimpleBeautyType.SKIN_WHITENING] = 0.52f
        cutePreset[SimpleBeautyType.RUDDY] = 0.68f
        cutePreset[SimpleBeautyType.BIG_EYE] = 0.50f
        cutePreset[SimpleBeautyType.THIN_FACE] = 0.25f
        cutePreset[SimpleBeautyType.FACE_WIDTH] = 0.29f
        cutePreset[SimpleBeautyType.SHORTEN_FACE] = 0.81f
        cutePreset[SimpleBeautyType.EYE_HEIGHT] = 0.35f
        cutePreset[SimpleBeautyType.EYE_BRIGHT] = 0.60f
        cutePreset[SimpleBeautyType.TEETH_WHITE] = 0.60f
        cutePreset[SimpleBeautyType.NOSE_SIZE] = 0.10f
        // Levels here are not confined to 0..1: JAW_SHAPE is -0.09 and EYE_TILT is -0.20. Whatever
        // consumes these values must accept negatives.
        cutePreset[SimpleBeautyType.JAW_SHAPE] = -0.09f
        cutePreset[SimpleBeautyType.EYE_DISTANCE] = 0.09f
        cutePreset[SimpleBeautyType.MOUTH_SIZE] = 0.39f
        // FOREHEAD sits at 1.0, the highest level any preset uses.
        cutePreset[SimpleBeautyType.FOREHEAD] = 1.0f
        cutePreset[SimpleBeautyType.EYE_TILT] = -0.20f
    }

    fun fillGoddessPreset() {
        val goddessPreset = HashMap<SimpleBeautyType, Float>(16)
        presets[AutoBeautyType.AUTOBEAUTY_GODDESS] = goddessPreset

        goddessPreset[SimpleBeautyType.SKIN_SMOOTH] = 0.55f
        goddessPreset[SimpleBeautyType.SKIN_WHITENING] = 0.52f
        goddessPreset[SimpleBeautyType.RUDDY] = 0.59f
        goddessPreset[SimpleBeautyType.BIG_EYE] = 0.49f
        goddessPreset[SimpleBeautyType.THIN_FACE] = 0.65f
        goddessPreset[SimpleBeautyType.FACE_WIDTH] = 0.31f
        goddessPreset[SimpleBeautyType.SHORTEN_FACE] = 0.20f
        // Only this preset sets SKIN_SMOOTHING_EYES above zero, and it puts it at the full 1.0.
        goddessPreset[SimpleBeautyType.SKIN_SMOOTHING_EYES] = 1.0f
        goddessPreset[SimpleBeautyType.EYE_BRIGHT] = 0.80f
        goddessPreset[SimpleBeautyType.TEETH_WHITE] = 0.80f
        goddessPreset[SimpleBeautyType.NOSE_SIZE] = 0.10f
        goddessPreset[SimpleBeautyType.JAW_SHAPE] = 0.36f
        goddessPreset[SimpleBeautyType.CHIN_LENGTH] = 0.12f
        goddessPreset[SimpleBeautyType.NOSE_WIDTH] = 0.51f
        goddessPreset[SimpleBeautyType.EYE_DISTANCE] = 0.45f
        goddessPreset[SimpleBeautyType.MOUTH_SIZE] = 0.56f
    }

    /**
     * NOSE_SIZE is put twice in this method. The second put overwrites the first, so the preset
     * ends with 8 entries and NOSE_SIZE at 0.3.
     */
    fun fillNaturalPreset() {
        val naturalPreset = HashMap<SimpleBeautyType, Float>(9)
        presets[AutoBeautyType.AUTOBEAUTY_NATURAL] = naturalPreset

        naturalPreset[SimpleBeautyType.SKIN_SMOOTH] = 0.33f
        naturalPreset[SimpleBeautyType.BIG_EYE] = 0.25f
        naturalPreset[SimpleBeautyType.THIN_FACE] = 0.4f
        naturalPreset[SimpleBeautyType.NOSE_SIZE] = 0.4f
        naturalPreset[SimpleBeautyType.EYE_BRIGHT] = 0.4f
        naturalPreset[SimpleBeautyType.TEETH_WHITE] = 0.4f
        naturalPreset[SimpleBeautyType.SKIN_WHITENING] = 0.52f
        naturalPreset[SimpleBeautyType.RUDDY] = 0.5f
        naturalPreset[SimpleBeautyType.NOSE_SIZE] = 0.3f
    }

    /**
     * Sets 26 types to 0.0, which is every type that BeautyKeyNames lists except SHARPEN. SHARPEN
     * therefore has no entry here, and a lookup for it returns null rather than 0.
     */
    fun fillNullPreset() {
        val nullPreset = HashMap<SimpleBeautyType, Float>(26)
        presets[AutoBeautyType.AUTOBEAUTY_NULL] = nullPreset

        nullPreset[SimpleBeautyType.SKIN_SMOOTH] = 0.0f
        nullPreset[SimpleBeautyType.SKIN_WHITENING] = 0.0f
        nullPreset[SimpleBeautyType.RUDDY] = 0.0f
        nullPreset[SimpleBeautyType.BIG_EYE] = 0.0f
        nullPreset[SimpleBeautyType.THIN_FACE] = 0.0f
        nullPreset[SimpleBeautyType.FACE_WIDTH] = 0.0f
        nullPreset[SimpleBeautyType.EYE_HEIGHT] = 0.0f
        nullPreset[SimpleBeautyType.SHORTEN_FACE] = 0.0f
        nullPreset[SimpleBeautyType.SKIN_SMOOTHING_EYES] = 0.0f
        nullPreset[SimpleBeautyType.NASOLABIAL_FOLDS] = 0.0f
        nullPreset[SimpleBeautyType.NOSE_SIZE] = 0.0f
        nullPreset[SimpleBeautyType.FOREHEAD] = 0.0f
        nullPreset[SimpleBeautyType.EYE_TILT] = 0.0f
        nullPreset[SimpleBeautyType.JAW_SHAPE] = 0.0f
        nullPreset[SimpleBeautyType.CHIN_LENGTH] = 0.0f
        nullPreset[SimpleBeautyType.NOSE_WIDTH] = 0.0f
        nullPreset[SimpleBeautyType.EYE_DISTANCE] = 0.0f
        nullPreset[SimpleBeautyType.MOUTH_SIZE] = 0.0f
        nullPreset[SimpleBeautyType.NOSE_LIFT] = 0.0f
        nullPreset[SimpleBeautyType.NOSE_RIDGE_WIDTH] = 0.0f
        nullPreset[SimpleBeautyType.NOSE_TIP_SIZE] = 0.0f
        nullPreset[SimpleBeautyType.LIP_THICKNESS] = 0.0f
        nullPreset[SimpleBeautyType.EYE_BRIGHT] = 0.0f
        nullPreset[SimpleBeautyType.TEETH_WHITE] = 0.0f
        nullPreset[SimpleBeautyType.CHEEKBONE_WIDTH] = 0.0f
        nullPreset[SimpleBeautyType.JAW_WIDTH] = 0.0f
    }

    /**
     * Matches the natural preset's final values for smoothing, ruddy, big eye, thin face and nose
     * size, but raises whitening, eye brightening and teeth whitening to 0.8.
     */
    fun fillPurewhitePreset() {
        val purewhitePreset = HashMap<SimpleBeautyType, Float>(8)
        presets[AutoBeautyType.AUTOBEAUTY_PUREWHITE] = purewhitePreset

        purewhitePreset[SimpleBeautyType.SKIN_SMOOTH] = 0.33f
        purewhitePreset[SimpleBeautyType.SKIN_WHITENING] = 0.8f
        purewhitePreset[SimpleBeautyType.RUDDY] = 0.5f
        purewhitePreset[SimpleBeautyType.BIG_EYE] = 0.25f
        purewhitePreset[SimpleBeautyType.THIN_FACE] = 0.4f
        purewhitePreset[SimpleBeautyType.EYE_BRIGHT] = 0.8f
        purewhitePreset[SimpleBeautyType.TEETH_WHITE] = 0.8f
        purewhitePreset[SimpleBeautyType.NOSE_SIZE] = 0.3f
    }

    /**
     * Retrieves a beauty preset based on the given [AutoBeautyType].
     *
     * @param type The type of the preset to retrieve.
     * @return A HashMap containing the beauty levels for the requested preset, or null if the preset is not found.
     */
    fun getPreset(type: AutoBeautyType): HashMap<SimpleBeautyType, Float>? {
        // Returns null for any AutoBeautyType without a stored preset. Otherwise it returns the
        // live stored map, not a copy.
        return presets[type]
    }

}
