/*
 * Stores optional effect callbacks; each start method fires its link callback, if set, before the
 * matching init callback with the given positions.
 */
package com.galravan.extension.component.ui

class EffectInitManager {
    var linkEffect: (() -> Unit)? = null
    var initEffect: ((Int) -> Unit)? = null

    var linkOneKeyEffect: ((Int) -> Unit)? = null
    var initOneKeyEffect: ((Int, Int) -> Unit)? = null

    fun startInitOneKeyEffect(oneKeyPosition: Int, lookupPosition: Int) {
        // When the init callback is null, the link callback is skipped too.
        initOneKeyEffect?.let { oneKeyEffect ->
            linkOneKeyEffect?.also { it.invoke(oneKeyPosition) }
            oneKeyEffect.invoke(oneKeyPosition, lookupPosition)
        }
    }

    fun startInitEffect(lookupPosition: Int) {
        initEffect?.let { effect ->
            linkEffect?.also { it.invoke() }
            effect.invoke(lookupPosition)
        }
    }
}
