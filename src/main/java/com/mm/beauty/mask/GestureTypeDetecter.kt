/*
 * Decides whether a detected class name counts as a gesture: the name must appear in the
 * supported-gesture map, and its mapped feature must be enabled; unknown names return false.
 */
package com.mm.beauty.mask

import com.mm.beauty.engine.GestureFeatureChecker
import com.dorviria.mcamera.cv.gesture.CVDetector

object GestureTypeDetecter : CVDetector.Detecter {
    override fun gestureDetect(gestureName: String): Boolean {
        val gestureFeature = GestureFeatureChecker.getSupportGestureMap()[gestureName]
        if (gestureFeature != null) {
            return GestureFeatureChecker.isFeatureEnabled(gestureFeature)
        }
        return false
    }

}
