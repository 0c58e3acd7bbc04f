/*
 * Head of the filter chain. Instead of rendering, it forwards its input texture id and face info
 * to its targets while holding listLock.
 */
package com.mm.beauty.output

import com.dorviria.mcamera.cv.FaceDetectInterface
import com.dorviria.mcamera.cv.MMCVInfo
import project.android.imageprocessing.filter.BasicFilter

class HeaderTextureInputFilter : BasicFilter(), FaceDetectInterface {

    override fun drawFrame() {
        synchronized(listLock) {
            for (filter in targets) {
                // Null targets are skipped, and nothing is sent while texture_in is 0, so no frame
                // goes out before a texture is set.
                if (filter != null && texture_in != 0) {
                    filter.newTextureReady(texture_in, this, true)
                }
            }
        }
    }

    override fun setMMCVInfo(mmcvInfo: MMCVInfo?) {
        synchronized(listLock) {
            for (target in targets) {
                if (target is FaceDetectInterface) {
                    target.setMMCVInfo(mmcvInfo)
                }
            }
        }
    }

    override fun destroy() {
        super.destroy()
    }
}
