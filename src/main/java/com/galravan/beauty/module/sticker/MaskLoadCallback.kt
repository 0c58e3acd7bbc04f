/*
 * A one-method callback through which a mask package loader hands back its MaskModel.
 */
package com.galravan.beauty.module.sticker

import com.dorviria.mcamera.mask.MaskModel

/**
 * Told on the main thread when a mask package has been loaded; the model is null when the package
 * could not be read.
 */
interface MaskLoadCallback {
    fun onMaskLoadSuccess(maskModel: MaskModel?)
}
