/*
 * Holds per-frame body landmark state. Through PathsCallback it hands the first received path to a
 * lazily created BodyLandHelper. A null or empty path array is ignored.
 */
package com.mm.beauty.model

import com.dorviria.mcamera.cv.MMFrameInfo
import com.dorviria.mcamera.util.BodyLandHelper
import com.momocv.bodylandmark.BodyLandmarkPostInfo
import com.mm.beauty.body.BodyWarpController
import com.mm.beauty.callback.PathsCallback

class BodyLandmarkModel : PathsCallback {
    var bodyBeauty: BodyWarpController? = null
    var landmarkInfo: BodyLandmarkPostInfo? = null
    var frameInfo: MMFrameInfo? = null

    var landHelper: BodyLandHelper? = null
    private val defaultScale = 0.55F

    override fun onPathsReady(paths: Array<String>?) {
        paths ?: return
        if (paths.isEmpty()) return

        if (landHelper == null) landHelper = BodyLandHelper()
        landHelper!!.setModelPath(paths[0])
    }
}
