/*
 * A config-backed tab whose items map a type string to a MakeupType and keep their package folder.
 */
package com.galravan.extension.config_type

import com.galravan.beauty.module.beauty.MakeupType

/**
 * The makeup tab: each item is one makeup layer (lip, blush, ...) named by its MakeupType type,
 * with the folder of its package.
 */
class MakeupTabData : TabData() {
    var data: List<Item> = emptyList()

    override fun level1List(): List<Data> = data

    class Item : Data() {
        var type: String = ""
        var path: String = ""

        /**
         * A type that names no MakeupType gives null; path plays no part in the render type.
         */
        override val renderType: Any?
            get() = MakeupType.values().firstOrNull { it.type == type }
    }
}
