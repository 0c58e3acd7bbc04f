/*
 * Gson deserializer that reads a tab object's integer "id" and parses the whole object as the
 * TabData subclass matching that TabId constant. Ids with no branch yield null.
 */
package com.galravan.extension.config_type

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class TabDataDeserializer : JsonDeserializer<TabData> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): TabData? {
        // A fresh Gson has none of the caller's registered adapters, so the subclass is parsed by
        // plain reflection.
        val gson = Gson()
        // Requires a non-null JSON object with an integer "id"; otherwise this throws.
        val type = json!!.asJsonObject.get("id").asInt
        return when (type) {
            TabId.oneKeyBeautyTabId -> gson.fromJson(json, OneKeyBeautyTabData::class.java)
            TabId.beautyTabId -> gson.fromJson(json, BeautyTabData::class.java)
            // The fine-tune tab shares the beauty tab's data class.
            TabId.microTabId -> gson.fromJson(json, BeautyTabData::class.java)
            TabId.makeupStyleTabId -> gson.fromJson(json, MakeupStyleTabData::class.java)
            TabId.makeupTabId -> gson.fromJson(json, MakeupTabData::class.java)
            TabId.lookupTabId -> gson.fromJson(json, LookupTabData::class.java)
            else -> null
        }
    }
}
