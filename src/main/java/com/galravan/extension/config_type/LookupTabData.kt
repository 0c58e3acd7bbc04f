/*
 * A config-backed tab of lookup styles.
 */
package com.galravan.extension.config_type

/**
 * The style (lookup) tab: each item is a lookup image with its style id.
 */
class LookupTabData : TabData() {
    var data: List<Item> = emptyList()

    override fun level1List(): List<Data> = data

    class Item : Data() {
        var type: Int = 0
        var path: String = ""

        /**
         * Builds a new LookupType on each read, with the item's current value as its intensity.
         */
        override val renderType: Any?
            get() = LookupType(type, path, value)
    }
}
