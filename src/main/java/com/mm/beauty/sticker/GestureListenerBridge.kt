/*
 * Relays gesture hits and misses from the mask handler to the owning module's gestureCallback; the
 * callback is read on each event, so a null callback drops it.
 */
package com.mm.beauty.sticker

import com.galravan.beauty.module.sticker.DetectRect
import com.mm.beauty.sticker.GestureStickerModule.GestureListener

class GestureListenerBridge(val owner: GestureStickerModule) : GestureListener {
    override fun onGestureDetected(name: String, detectRect: DetectRect) {
        owner.gestureCallback?.onDetectGesture(name, detectRect)
    }

    override fun onGestureMiss() {
        owner.gestureCallback?.onGestureMiss()
    }

}
