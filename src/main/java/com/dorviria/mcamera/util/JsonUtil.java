/*
 * Singleton that reads package JSON files as text and parses them with one shared Gson instance.
 */
package com.dorviria.mcamera.util;

import android.content.Context;

import com.google.gson.Gson;

/**
 * Reads the JSON files of mask packages.
 */
public final class JsonUtil {

    private static final JsonUtil INSTANCE = new JsonUtil();
    private final Gson gson = new Gson();

    private JsonUtil() {
    }

    public static JsonUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The text of the file at the path, or null when it cannot be read.
     */
    public String jsonStringFromFile(Context context, String path) {
        // Reading goes through FileUtil.readString, so a null path or an unreadable file gives
        // null.
        return FileUtil.readString(path);
    }

    /**
     * Parses the JSON into the given type; null for null or empty input.
     */
    public <T> T fromJson(String json, Class<T> type) {
        // Empty input maps to null here instead of reaching the parser; malformed JSON is not
        // caught, so Gson's exception reaches the caller.
        if (json == null || json.isEmpty()) {
            return null;
        }
        return gson.fromJson(json, type);
    }
}
