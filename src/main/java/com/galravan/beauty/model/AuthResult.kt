/*
 * toString prints isSucceed as "state", and a null msg as 'null'.
 */
package com.galravan.beauty.model

class AuthResult(val isSucceed: Boolean, val code: Int, val msg: String?) {
    override fun toString(): String {
        return "AuthResult(state=$isSucceed, code=$code, msg='$msg')"
    }
}
