package com.mirovia.chat.commonsdk.utils

import com.google.gson.JsonObject

/**
 * JSON null or an absent key yields "" instead of throwing.
 */
fun JsonObject.getString(name: String) = if (this[name]?.isJsonNull != false) "" else this[name].asString

fun JsonObject.getStringNull(name: String) = if (this[name]?.isJsonNull != false) null else this[name].asString

/**
 * The numeric getters map JSON null or an absent key to zero, so a stored zero and a null read the same.
 */
fun JsonObject.getInt(name: String) = if (this[name]?.isJsonNull != false) 0 else this[name].asInt

fun JsonObject.getDouble(name: String) = if (this[name]?.isJsonNull != false) 0.0 else this[name].asDouble

fun JsonObject.getFloat(name: String) = if (this[name]?.isJsonNull != false) 0F else this[name].asFloat

fun JsonObject.getLong(name: String) = if (this[name]?.isJsonNull != false) 0L else this[name].asLong
