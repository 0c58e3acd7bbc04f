package com.galravan.extension.config_type

/**
 * A lookup (colour filter) style: its style id (see type/Lookup_type.kt), the lookup image path
 * and its intensity.
 */
class LookupType(var type: Int, var path: String, var value: Float)
