/*
 * Body-shaping features, slimming and long leg, with numeric codes.
 */
package com.mm.beauty.engine

enum class BodyFeature(value: Int) {
    FEATURE_SLIMMING(1),
    FEATURE_LONG_LEG(2)
}
