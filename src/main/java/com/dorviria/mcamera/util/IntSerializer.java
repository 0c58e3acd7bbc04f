/*
 * A Gson deserializer that returns toInteger's result for every element, whatever target type is
 * declared.
 */
package com.dorviria.mcamera.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

/**
 * 将 JSON 元素解析为 Integer，为空或解析失败时返回 0。
 */
public class IntSerializer implements JsonDeserializer {

    public static Integer toInteger(JsonElement json) {
        if (json == null) {
            return 0;
        }
        // getAsInt throws for objects, JSON null and non-numeric strings, and all of these fall to
        // 0; for example, the string "42" gives 42 while "abc" gives 0.
        try {
            return json.getAsInt();
        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return toInteger(json);
    }

}
