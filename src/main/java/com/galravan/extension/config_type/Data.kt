/*
 * The base of every config item: the panel reads and writes value and defaultValue, and each
 * subclass builds renderType from its own fields.
 */
package com.galravan.extension.config_type

/**
 * One item of a beauty panel tab: its name and icon, its current and default strength, and what
 * it applies (renderType, whose type depends on the tab).
 */
open class Data {
    var name: String = ""
    /** Icon file path or asset name; empty for none. */
    var icon: String = ""
    /**
     * The panel slider stores progress divided by 100 here, and reset copies defaultValue back.
     */
    var value: Float = 0f
    var defaultValue: Float = 0f

    /**
     * What selecting the item applies: an AutoBeautyType, SimpleBeautyType, MakeupType,
     * StyleMakeupType or LookupType; null when the item applies nothing.
     */
    open val renderType: Any?
        get() = null
}
