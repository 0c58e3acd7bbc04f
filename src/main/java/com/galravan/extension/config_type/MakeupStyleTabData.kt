/*
 * A config-backed tab whose items each yield a StyleMakeupType from their folder path.
 */
package com.galravan.extension.config_type

/**
 * The makeup style tab: each item applies a whole makeup package from its folder.
 */
class MakeupStyleTabData : TabData() {
    var data: List<Item> = emptyList()

    override fun level1List(): List<Data> = data

    class Item : Data() {
        var path: String = ""

        /**
         * Built afresh on each read with the current and default strength.
         */
        override val renderType: Any?
            get() = StyleMakeupType(path, value, defaultValue)
    }
}
