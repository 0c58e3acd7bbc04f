/*
 * A config-backed tab whose items map their type string to a SimpleBeautyType.
 */
package com.galravan.extension.config_type

import com.galravan.beauty.module.beauty.SimpleBeautyType

/**
 * The beauty and micro-adjust tabs: each item sets one SimpleBeautyType, named by its type
 * ("skin_smooth", "big_eye", ...).
 */
class BeautyTabData : TabData() {
    var data: List<Item> = emptyList()

    override fun level1List(): List<Data> = data

    class Item : Data() {
        var type: String = ""

        /**
         * Matched on every read; a type that names no SimpleBeautyType gives null, so the panel
         * applies nothing for that item.
         */
        override val renderType: Any?
            get() = SimpleBeautyType.values().firstOrNull { it.type == type }
    }
}
