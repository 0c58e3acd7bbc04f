/*
 * Abstract contract that GestureStickerModule drives: load a mask folder with a load callback and
 * a face-expression status callback, clear stickers, release detection, and optionally take CV
 * info.
 */
package com.mm.beauty.mask

import com.galravan.beauty.module.sticker.MaskLoadCallback
import com.mm.beauty.model2.ModelBase
import com.mm.beauty.sticker.DetectStatusCallback
import com.mm.beauty.sticker.GestureStickerModule.GestureListener
import com.dorviria.mcamera.cv.MMCVInfo
import java.io.File

abstract class MaskHandler(gestureListener: GestureListener?) : ModelBase() {

    abstract fun loadMask(
        faceMaskFilePath: File,
        callback: MaskLoadCallback,
        faceExpressionDetectStatusCallBack: DetectStatusCallback
    )

    abstract fun releaseDetector()
    abstract fun clearStickers()
    /**
     * Default is a no-op, so subclasses without detection can ignore CV info.
     */
    open fun setCVInfo(info: MMCVInfo?) {}
}
