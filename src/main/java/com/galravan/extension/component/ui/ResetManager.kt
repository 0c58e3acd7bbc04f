/*
 * Holds one reset action set by its owner; reset runs it, or does nothing while it is unset.
 */
package com.galravan.extension.component.ui

/**
 * Puts every panel item back to its default value: the panel sets resetEffect, and reset runs it.
 */
class ResetManager {
    var resetEffect: (() -> Unit)? = null

    fun reset() {
        resetEffect?.invoke()
    }
}
