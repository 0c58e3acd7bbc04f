/*
 * Single-method callback that receives an array of path strings, which may be null.
 */
package com.mm.beauty.callback

fun interface PathsCallback {
    fun onPathsReady(paths: Array<String>?)
}
