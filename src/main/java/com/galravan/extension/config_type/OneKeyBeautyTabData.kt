/*
 * A config-backed tab whose items map a type string to an AutoBeautyType.
 */
package com.galravan.extension.config_type

import com.galravan.beauty.module.beauty.AutoBeautyType

/**
 * The one-key beauty tab: each item picks an AutoBeautyType by its type name ("natural", ...).
 */
class OneKeyBeautyTabData : TabData() {
    var data: List<Item> = emptyList()

    override fun level1List(): List<Data> = data

    class Item : Data() {
        var type: String = ""

        /**
         * A type that names no AutoBeautyType gives null, so the panel neither applies the item
         * nor treats it as one-key.
         */
        override val renderType: Any?
            get() = AutoBeautyType.values().firstOrNull { it.type == type }
    }
}
