/*
 * Singleton factory function that builds a new LinkEffectManager on every invocation.
 */
package com.galravan.extension.component.ui

object LinkEffectManagerFactory : () -> LinkEffectManager {

    override fun invoke(): LinkEffectManager {
        return LinkEffectManager()
    }
}
