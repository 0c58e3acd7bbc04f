/*
 * Callback that hands an AuthResult to the registered listener.
 */
package com.galravan.beauty.inter

import com.galravan.beauty.model.AuthResult

interface OnAuthenticationStateListener {
    fun onResult(result: AuthResult)
}
