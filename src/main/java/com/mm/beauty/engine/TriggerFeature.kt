/*
 * Hand-gesture trigger features, each a distinct power of two from 1 to 4096, so they can be
 * combined as bits of one mask.
 */
package com.mm.beauty.engine

enum class TriggerFeature(val bitValue: Int) {
    FEATURE_TRIGGER_HEART(1),
    FEATURE_TRIGGER_FINGERHEART(2),
    FEATURE_TRIGGER_FIVE(4),
    FEATURE_TRIGGER_YEAH(8),
    FEATURE_TRIGGER_ONE(16),
    FEATURE_TRIGGER_BAOQUAN(32),
    FEATURE_TRIGGER_BAINIAN(64),
    FEATURE_TRIGGER_EIGHT(128),
    FEATURE_TRIGGER_ZAN(256),
    FEATURE_TRIGGER_FIST(512),
    FEATURE_TRIGGER_OK(1024),
    FEATURE_TRIGGER_CALL(2048),
    FEATURE_TRIGGER_ROCK(4096)
}
