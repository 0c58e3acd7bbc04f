/*
 * Holds a style makeup entry's path with its current and default float values.
 */
package com.galravan.extension.config_type

class StyleMakeupType(var path: String, var value: Float, var defaultValue: Float) {

}
