package com.mirovia.chat.commonsdk.utils

import com.google.gson.JsonObject

/**
 * JSON null yields "" instead of throwing; a key that is absent makes this[name] null, so
 * isJsonNull throws NullPointerException.
 */
fun JsonObject.getString(name: String) = if (this[name].isJsonNull) "" else this[name].asString

fun JsonObject.getStringNull(name: String) = if (this[name].isJsonNull) null else this[name].asString

/**
 * The numeric getters map JSON null to zero, so a stored zero and a null read the same.
 */
fun JsonObject.getInt(name: String) = if (this[name].isJsonNull) 0 else this[name].asInt

fun JsonObject.getDouble(name: String) = if (this[name].isJsonNull) 0.0 else this[name].asDouble

fun JsonObject.getFloat(name: String) = if (this[name].isJsonNull) 0F else this[name].asFloat

fun JsonObject.getLong(name: String) = if (this[name].isJsonNull) 0L else this[name].asLong
