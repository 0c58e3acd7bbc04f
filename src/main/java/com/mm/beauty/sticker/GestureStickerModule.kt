/*
 * Sticker module that delegates mask loading, clearing, CV info and teardown to one lazily built
 * mask handler. It bridges that handler's gesture events to gestureCallback and stores the
 * face-expression status the handler reports. The handler is created on the first getMaskHandler
 * call, so even clear or removeModule on an unused module builds it.
 */
package com.mm.beauty.sticker

import com.galravan.beauty.module.IMMRenderModuleManager
import com.galravan.beauty.module.sticker.DetectRect
import com.galravan.beauty.module.sticker.IStickerModule
import com.galravan.beauty.module.sticker.MaskLoadCallback
import com.mm.beauty.mask.MaskController
import com.mm.beauty.mask.MaskHandler
import com.dorviria.mcamera.cv.MMCVInfo
import java.io.File

class GestureStickerModule : IStickerModule(),
    DetectStatusCallback {
    /**
     * Its initializer runs only on first access, after construction, so gestureListenerLazy is
     * already set even though it is declared below.
     */
    private val maskHandlerLazy = lazy {
        MaskController(
            lightningEngineFilter,
            gestureListenerLazy.value,
            filterChainOperator
        )
    }
    private val gestureListenerLazy = lazy {
        GestureListenerBridge(this)
    }
    @Volatile
    private var faceExpressionDetected = false

    var gestureCallback: IMMRenderModuleManager.IDetectGestureCallback? = null

    override fun addMaskModel(
        faceMaskFilePath: File,
        callback: MaskLoadCallback
    ) {
        getMaskHandler().loadMask(
            faceMaskFilePath,
            callback,
            this
        )
    }

    override fun clear() {
        getMaskHandler().clearStickers()
    }

    /**
     * Stickers are cleared before the base removal and the detector is released after it.
     */
    override fun removeModule() {
        getMaskHandler().clearStickers()
        super.removeModule()
        getMaskHandler().releaseDetector()
    }

    override fun setMMCVInfo(cvInfo: MMCVInfo?) {
        getMaskHandler().setCVInfo(cvInfo)
    }

    fun getMaskHandler(): MaskHandler {
        return maskHandlerLazy.value
    }

    override fun onStatusChanged(detected: Boolean) {
        faceExpressionDetected = detected
    }

    interface GestureListener {
        fun onGestureDetected(name: String, detectRect: DetectRect)
        fun onGestureMiss()
    }
}
