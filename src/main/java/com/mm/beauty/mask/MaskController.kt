/*
 * Routes mask loading, detector release, sticker clearing and CV info updates to one delegate
 * handler picked on first use. Each override passes its arguments through unchanged, so what
 * happens depends on which delegate the lazy check chose.
 */
package com.mm.beauty.mask

import com.galravan.beauty.module.sticker.MaskLoadCallback
import com.mm.beauty.engine.BeautyModuleLoader
import com.mm.beauty.engine.GestureFeatureChecker
import com.mm.beauty.feature.FilterGroupMarker
import com.mm.beauty.sticker.DetectStatusCallback
import com.mm.beauty.sticker.GestureStickerModule.GestureListener
import com.dorviria.mcamera.cv.MMCVInfo
import com.dorviria.mcamera.mask.LightningEngineFilter
import java.io.File

/**
 * The gesture listener goes to the superclass and, when gesture support is present, also to the
 * real delegate.
 */
class MaskController(
    engineFilter: LightningEngineFilter?,
    gestureDetectedListener: GestureListener,
    filterGroupMarker: FilterGroupMarker?,
) : MaskHandler(gestureDetectedListener) {

    // Uses a no-op handler unless the module and gesture support are both available.
    val delegate: MaskHandler by lazy {
        // This runs only once, at the first forwarded call. A later change in availability never
        // swaps the delegate.
        if (BeautyModuleLoader.getImpl().isAvailable() && GestureFeatureChecker.isGestureReady()) {
            DefaultMaskHandler(engineFilter, gestureDetectedListener, filterGroupMarker)
        } else {
            NoOpMaskController()
        }
    }

    override fun loadMask(
        faceMaskFilePath: File,
        callback: MaskLoadCallback,
        faceExpressionDetectStatusCallBack: DetectStatusCallback
    ) {
        this.delegate.loadMask(faceMaskFilePath, callback, faceExpressionDetectStatusCallBack)
    }

    override fun releaseDetector() {
        this.delegate.releaseDetector()
    }

    override fun clearStickers() {
        this.delegate.clearStickers()
    }

    /**
     * NoOpMaskController does not override this method, so when it is the delegate, the base
     * handler's version runs.
     */
    override fun setCVInfo(cvInfo: MMCVInfo?) {
        this.delegate.setCVInfo(cvInfo)
    }
}
