/*
 * Singleton factory function that builds a new EffectInitManager on every invocation.
 */
package com.galravan.extension.component.ui

object EffectInitManagerFactory : () -> EffectInitManager {

    override fun invoke(): EffectInitManager {
        return EffectInitManager()
    }
}
