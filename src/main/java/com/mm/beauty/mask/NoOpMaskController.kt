/*
 * Supplies a handler whose load, release and clear calls do nothing, and passes a null listener to
 * the base class.
 */
package com.mm.beauty.mask

import com.galravan.beauty.module.sticker.MaskLoadCallback
import com.mm.beauty.sticker.DetectStatusCallback
import java.io.File

class NoOpMaskController : MaskHandler(null) {

    /**
     * Neither callback is ever invoked here.
     */
    override fun loadMask(
        faceMaskFilePath: File,
        callback: MaskLoadCallback,
        faceExpressionDetectStatusCallBack: DetectStatusCallback
    ) {
    }

    override fun releaseDetector() {
    }

    override fun clearStickers() {
    }
}
