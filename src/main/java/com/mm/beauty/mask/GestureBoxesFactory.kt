/*
 * Supplies a new empty MMCVBoxes; used as DefaultMaskHandler's emptyBoxLazy initializer.
 */
package com.mm.beauty.mask

import com.dorviria.mcamera.cv.MMCVBoxes

object GestureBoxesFactory : () -> MMCVBoxes {
    override fun invoke(): MMCVBoxes = MMCVBoxes()
}
