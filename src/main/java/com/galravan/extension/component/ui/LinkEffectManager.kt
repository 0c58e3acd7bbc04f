/*
 * Forwards a chosen render type to one listener set by the owner; link does nothing while
 * linkEffect is null.
 */
package com.galravan.extension.component.ui

/**
 * Keeps linked tabs in step: when an item of one tab is chosen (a one-key beauty, a makeup
 * style), linkEffect updates the values the other tabs show.
 */
class LinkEffectManager {
    var linkEffect: ((Any?) -> Unit)? = null

    fun link(renderType: Any?) {
        linkEffect?.invoke(renderType)
    }
}
