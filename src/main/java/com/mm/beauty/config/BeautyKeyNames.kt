/*
 * Maps each SimpleBeautyType to a fixed lowercase string key. The init block fills a lazily
 * created HashMap, and its first write forces that map into existence, so the map holds its 27
 * entries once construction ends. The map is public and mutable, and a lookup for a type that was
 * never put returns null.
 */
package com.mm.beauty.config

import com.galravan.beauty.module.beauty.SimpleBeautyType

import java.util.HashMap

/**
 * Manages a set of constant string keys used for referencing different beauty features or filters.
 */
class BeautyKeyNames {

    /**
     * A lazily initialized HashMap that stores key names associated with their respective types.
     */
    val map: HashMap<SimpleBeautyType, String> by lazy {
        // This body runs on the map's first access. That access is the first assignment in init,
        // so no entry is ever written to a map that has not been created yet.
        HashMap<SimpleBeautyType, String>()
    }

    init {
        map[SimpleBeautyType.SHARPEN] = "skin_sharpen"
        map[SimpleBeautyType.BIG_EYE] = "big_eye"
        map[SimpleBeautyType.RUDDY] = "skin_ruddy"
        map[SimpleBeautyType.SKIN_WHITENING] = "skin_whitening"

        map[SimpleBeautyType.TEETH_WHITE] = "teeth_whiten"
        map[SimpleBeautyType.JAW_SHAPE] = "jaw_shape"
        map[SimpleBeautyType.CHEEKBONE_WIDTH] = "cheekbone_width"
        map[SimpleBeautyType.CHIN_LENGTH] = "chin_length"
        map[SimpleBeautyType.EYE_BRIGHT] = "eye_brighten"
        map[SimpleBeautyType.EYE_DISTANCE] = "eye_distance"
        map[SimpleBeautyType.EYE_HEIGHT] = "eye_height"
        map[SimpleBeautyType.EYE_TILT] = "eye_tilt"
        map[SimpleBeautyType.FACE_WIDTH] = "face_width"
        map[SimpleBeautyType.FOREHEAD] = "forehead"
        map[SimpleBeautyType.JAW_WIDTH] = "jaw_width"
        map[SimpleBeautyType.LIP_THICKNESS] = "lip_thickness"
        map[SimpleBeautyType.MOUTH_SIZE] = "mouth_size"
        map[SimpleBeautyType.NASOLABIAL_FOLDS] = "remove_nasolabial_floads"
        map[SimpleBeautyType.NOSE_LIFT] = "nose_lift"
        map[SimpleBeautyType.NOSE_RIDGE_WIDTH] = "nose_ridge_width"
        map[SimpleBeautyType.NOSE_SIZE] = "nose_size"
        map[SimpleBeautyType.NOSE_TIP_SIZE] = "nose_tip_size"
        map[SimpleBeautyType.NOSE_WIDTH] = "nose_width"
        map[SimpleBeautyType.SHORTEN_FACE] = "shorten_face"
        map[SimpleBeautyType.SKIN_SMOOTH] = "skin_smooth"
        // The keys do not always echo the enum name: SKIN_SMOOTHING_EYES maps to remove_pouch. Any
        // consumer must match these strings exactly, not derive them from the enum.
        map[SimpleBeautyType.SKIN_SMOOTHING_EYES] = "remove_pouch"
        map[SimpleBeautyType.THIN_FACE] = "thin_face"
    }

}
