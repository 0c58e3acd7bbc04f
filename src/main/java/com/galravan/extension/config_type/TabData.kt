/*
 * Base tab state loaded from JSON: name, selections (−1 until set), and an overridable first-level
 * list, empty by default.
 */
package com.galravan.extension.config_type

open class TabData {
    val id: Int = 0
    var name: String = ""
    var defaultSelectPosition: Int = -1
    var nowSelectPosition: Int = -1

    open fun level1List(): List<Data> {
        return emptyList()
    }
}
