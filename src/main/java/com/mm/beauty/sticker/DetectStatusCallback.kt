/*
 * Receives whether face expression detection is active after a mask loads.
 */
package com.mm.beauty.sticker

interface DetectStatusCallback {
    fun onStatusChanged(detected: Boolean)
}
