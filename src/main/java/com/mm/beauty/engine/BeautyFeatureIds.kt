/*
 * Each feature owns one bit, so BIGEYE with SMOOTH is 1 + 4 = 5, and a feature is present when
 * mask AND bitValue is nonzero.
 */
package com.mm.beauty.engine

/**
 * Licence bits of the basic beauty features, one power of two each, so they combine in one mask.
 */
enum class BeautyFeatureIds(val bitValue: Int) {
    FEATURE_BEAUTY_BIGEYE(1),
    FEATURE_BEAUTY_WHITEN(2),
    FEATURE_BEAUTY_SMOOTH(4),
    FEATURE_BEAUTY_RUDDY(8),
    FEATURE_BEAUTY_THINFACE(16),
    FEATURE_BEAUTY_SHARPEN(32)
}
