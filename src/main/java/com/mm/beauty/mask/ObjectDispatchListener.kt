/*
 * Filters object-detection results down to boxes naming an enabled gesture and reports each one to
 * the owner's gesture listener. It also passes the boxes on to the engine dispatcher. The owner's
 * gestureDetected flag turns a run of empty frames into a single onGestureMiss.
 */
package com.mm.beauty.mask

import android.text.TextUtils
import com.galravan.beauty.module.sticker.DetectRect
import com.dorviria.mcamera.cv.MMCVBoxes
import com.dorviria.mcamera.cv.detect.IDetectManager
import com.momocv.MMBox

class ObjectDispatchListener(val owner: DefaultMaskHandler) : IDetectManager.IObjectDetectListener {
    override fun onObjectDetected(mmcvBoxes: MMCVBoxes?) {
        val boxList = arrayListOf<MMBox>()
        // A null or empty result, or a result with no accepted box, counts as a miss and
        // triggers onGestureMiss.
        if (mmcvBoxes?.detectResult.isNullOrEmpty().not()) {
            mmcvBoxes?.detectResult?.forEach { mmbox ->
                if (mmbox.class_index_ > 0) {
                    val tokenName = mmbox.class_name_
                    if (!TextUtils.isEmpty(tokenName)) {
                        if (owner.gestureDetecter.gestureDetect(tokenName)) {
                            boxList.add(mmbox)
                            owner.gestureDetected = true
                            owner.gestureDetectedListener.onGestureDetected(
                                tokenName,
                                DetectRect(mmbox.x_, mmbox.y_, mmbox.width_, mmbox.height_)
                            )
                        }
                    }
                }
            }
        }
        if (boxList.isEmpty()) {
            if (owner.gestureDetected) {
                owner.gestureDetected = false
                owner.gestureDetectedListener.onGestureMiss()
            }
        }
        if (boxList.isNotEmpty()) {
            // Only the accepted boxes reach the engine, written into the shared holder that is
            // reused on every frame.
            owner.mmBoxLazy.value.detectResult = boxList.toTypedArray()
            owner.engineFilter?.engineDispather?.onObjectDetected(owner.mmBoxLazy.value)
        } else {
            owner.engineFilter?.engineDispather?.onObjectDetected(owner.emptyBoxLazy.value)
        }
    }

}
