/*
 * Singleton factory function that builds a new ResetManager on every invocation.
 */
package com.galravan.extension.component.ui

object ResetManagerFactory : () -> ResetManager {

    override fun invoke(): ResetManager {
        return ResetManager()
    }
}
