/*
 * Supplies a new MMCVBoxes; used as DefaultMaskHandler's mmBoxLazy initializer.
 */
package com.mm.beauty.mask

import com.dorviria.mcamera.cv.MMCVBoxes

object ObjectBoxesFactory : () -> MMCVBoxes {
    override fun invoke(): MMCVBoxes = MMCVBoxes()
}
