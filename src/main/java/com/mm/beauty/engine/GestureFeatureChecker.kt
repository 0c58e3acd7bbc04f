/*
 * Answers whether licensed beauty, makeup, micro, trigger and body features may be used, by asking
 * one shared FileUtils instance. Every check first requires isAvailable and returns false when it
 * fails. Otherwise a category check runs against fileHandle, and the per-feature checks also pass
 * the enum's bitValue. The object also keeps a map from gesture names to trigger features, filled
 * once on first use.
 */
package com.mm.beauty.engine

import com.galravan.beauty.auth.FileUtils

object GestureFeatureChecker {

    private val fileUtilsLazy = lazy { FileUtils() }

    private val gestureMapLazy = lazy { hashMapOf<String, TriggerFeature>() }

    /**
     * Dispatches on the runtime type. Every BodyFeature, long leg included, is answered by the
     * slimming check, and a value of any other type gives false.
     */
    fun isEnabled(value: Any): Boolean {
        return when (value) {
            is BeautyFeatureIds -> isFeatureEnabled(value)
            is MicroFeature -> isFeatureEnabled(value)
            is MakeupFeature -> isFeatureEnabled(value)
            is BodyFeature -> isSlimmingReady()
            else -> false
        }
    }

    /**
     * The readiness checks below share one shape: when isAvailable is false they return false
     * without touching fileHandle, otherwise they return the matching check's answer for the whole
     * category.
     */
    fun isModelReady(): Boolean {
        with(getFileUtils()) {
            if (!isAvailable()) {
                return false
            }
            return checkModel(fileHandle)
        }
    }

    fun isSlimmingReady(): Boolean {
        with(getFileUtils()) {
            if (!isAvailable()) {
                return false
            }
            return checkSlimming(fileHandle)
        }
    }

    fun isLongLegReady(): Boolean {
        with(getFileUtils()) {
            if (!isAvailable()) {
                return false
            }
            return checkLongLeg(fileHandle)
        }
    }

    fun isMakeupReady(): Boolean {
        with(getFileUtils()) {
            if (!isAvailable()) {
                return false
            }
            return checkMakeup(fileHandle)
        }
    }

    fun isMicroReady(): Boolean {
        with(getFileUtils()) {
            if (!isAvailable()) {
                return false
            }
            return checkMicro(fileHandle)
        }
    }

    fun isTeethReady(): Boolean {
        with(getFileUtils()) {
            if (!isAvailable()) {
                return false
            }
            return checkTeeth(fileHandle)
        }
    }

    fun isTriggerReady(): Boolean {
        with(getFileUtils()) {
            if (!isAvailable()) {
                return false
            }
            return checkTrigger(fileHandle)
        }
    }

    fun isAssetReady(): Boolean {
        with(getFileUtils()) {
            if (!isAvailable()) {
                return false
            }
            return checkAsset(fileHandle)
        }
    }

    fun isGestureReady(): Boolean {
        with(getFileUtils()) {
            if (!isAvailable()) {
                return false
            }
            return checkGesture(fileHandle)
        }
    }

    /**
     * Lookups have no feature bit of their own; they need only a valid licence.
     */
    fun isLookupEnabled(): Boolean {
        return getFileUtils().isAvailable()
    }

    private fun isFeatureEnabled(feature: BeautyFeatureIds): Boolean {
        with(getFileUtils()) {
            if (!isAvailable()) {
                return false
            }
            return checkBeautyFeature(fileHandle, feature.bitValue)
        }
    }

    /**
     * Example: with a valid licence, FEATURE_MAKEUIP_PUPIL passes bit 16 to checkMakeupFeature;
     * without one the result is false before any bit is checked.
     */
    private fun isFeatureEnabled(feature: MakeupFeature): Boolean {
        with(getFileUtils()) {
            if (!isAvailable()) {
                return false
            }
            return checkMakeupFeature(fileHandle, feature.bitValue)
        }
    }

    private fun isFeatureEnabled(feature: MicroFeature): Boolean {
        with(getFileUtils()) {
            if (!isAvailable()) {
                return false
            }
            return checkMicroFeature(fileHandle, feature.bitValue)
        }
    }

    /**
     * This overload is public, unlike the other per-feature overloads, so a TriggerFeature taken
     * from the gesture map can be checked directly; for example "ok" maps to bit 1024.
     */
    fun isFeatureEnabled(feature: TriggerFeature): Boolean {
        with(getFileUtils()) {
            if (!isAvailable()) {
                return false
            }
            return checkTriggerFeature(fileHandle, feature.bitValue)
        }
    }

    /**
     * Created lazily on the first call and then reused, so every answer comes from one FileUtils
     * instance.
     */
    fun getFileUtils(): FileUtils {
        return fileUtilsLazy.value
    }

    /**
     * Returns the same mutable map each time, so any write to it changes what every later lookup
     * sees.
     */
    fun getSupportGestureMap(): HashMap<String, TriggerFeature> {
        return gestureMapLazy.value
    }

    /**
     * Runs when the object is first accessed, after the map's lazy holder exists, so all thirteen
     * gesture names are present before any caller reads the map; they run from heart at 1 to rock
     * at 4096.
     */
    init {
        getSupportGestureMap()["heart"] = TriggerFeature.FEATURE_TRIGGER_HEART
        getSupportGestureMap()["fingerheart"] = TriggerFeature.FEATURE_TRIGGER_FINGERHEART
        getSupportGestureMap()["five"] = TriggerFeature.FEATURE_TRIGGER_FIVE
        getSupportGestureMap()["yeah"] = TriggerFeature.FEATURE_TRIGGER_YEAH
        getSupportGestureMap()["one"] = TriggerFeature.FEATURE_TRIGGER_ONE
        getSupportGestureMap()["baoquan"] = TriggerFeature.FEATURE_TRIGGER_BAOQUAN
        getSupportGestureMap()["bainian"] = TriggerFeature.FEATURE_TRIGGER_BAINIAN
        getSupportGestureMap()["eight"] = TriggerFeature.FEATURE_TRIGGER_EIGHT
        getSupportGestureMap()["zan"] = TriggerFeature.FEATURE_TRIGGER_ZAN
        getSupportGestureMap()["fist"] = TriggerFeature.FEATURE_TRIGGER_FIST
        getSupportGestureMap()["ok"] = TriggerFeature.FEATURE_TRIGGER_OK
        getSupportGestureMap()["call"] = TriggerFeature.FEATURE_TRIGGER_CALL
        getSupportGestureMap()["rock"] = TriggerFeature.FEATURE_TRIGGER_ROCK
    }
}
