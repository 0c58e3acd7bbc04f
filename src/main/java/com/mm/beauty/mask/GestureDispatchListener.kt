/*
 * Forwards each gesture result, possibly null, unchanged to the owner's engine dispatcher; it does
 * nothing when the engine filter or dispatcher is absent.
 */
package com.mm.beauty.mask

import com.dorviria.mcamera.cv.MMCVBoxes
import com.dorviria.mcamera.cv.detect.IDetectManager

class GestureDispatchListener(val owner: DefaultMaskHandler) : IDetectManager.IGestureDetectListener {
    override fun onGestureDetected(mmcvBoxes: MMCVBoxes?) {
        owner.engineFilter?.engineDispather?.onGestureDetected(mmcvBoxes)
    }

}
