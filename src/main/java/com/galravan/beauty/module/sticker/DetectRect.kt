package com.galravan.beauty.module.sticker

/**
 * Where a gesture or object was found in the frame: top-left corner and size, in frame pixels.
 */
data class DetectRect(val x: Float, val y: Float, val width: Float, val height: Float)
