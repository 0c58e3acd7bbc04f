/*
 * Makeup features as single-bit flags, from lip at 1 to facial at 32.
 */
package com.mm.beauty.engine

enum class MakeupFeature(val bitValue: Int) {
    FEATURE_MAKEUIP_LIP(1),
    FEATURE_MAKEUIP_BLUSH(2),
    FEATURE_MAKEUIP_EYESHADOW(4),
    FEATURE_MAKEUIP_EYEBROW(8),
    FEATURE_MAKEUIP_PUPIL(16),
    FEATURE_MAKEUIP_FACIAL(32)
}
