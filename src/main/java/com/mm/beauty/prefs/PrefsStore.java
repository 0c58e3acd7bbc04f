/*
 * Stores and reads single typed values in the private SharedPreferences file "default", picking
 * the typed editor method or getter from the runtime class of the value. getInstance keeps one
 * lazily created shared instance, though the public constructor can still make others.
 */
package com.mm.beauty.prefs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreference Store
 */
public class PrefsStore {
    public Context context;
    public static PrefsStore instance;
    private static final String DEFAULT_TAG = "default";

    public PrefsStore(Context context) {
        if (context != null) {
            // The application context is kept instead of the one passed in, so a passed Activity
            // is not retained. With a null context, this field stays null and put or get throws.
            this.context = context.getApplicationContext();
        }
    }

    public static PrefsStore getInstance(Context context) {
        // The first caller's context is kept. Later calls return the same instance and ignore
        // their argument.
        if (instance == null) {
            instance = new PrefsStore(context);
        }
        return instance;
    }

    public void put(String key, Object data) {
        @SuppressLint("CommitPrefEdits") SharedPreferences.Editor editor = context.getSharedPreferences(DEFAULT_TAG, Context.MODE_PRIVATE).edit();
        // Only Integer, String, Boolean, Long and Float are written. Any other type, such as
        // Double, writes nothing, and null data throws NullPointerException.
        Class<?> clazz = data.getClass();
        if (clazz.equals(Integer.class)) {
            editor.putInt(key, (Integer) data);
        } else if (clazz.equals(String.class)) {
            editor.putString(key, (String) data);
        } else if (clazz.equals(Boolean.class)) {
            editor.putBoolean(key, (Boolean) data);
        } else if (clazz.equals(Long.class)) {
            editor.putLong(key, (Long) data);
        } else if (clazz.equals(Float.class)) {
            editor.putFloat(key, (Float) data);
        }
        // apply updates the in-memory copy at once and writes to disk asynchronously.
        editor.apply();
    }

    public Object get(String key, Object defaultObj) {
        SharedPreferences pref = context.getSharedPreferences(DEFAULT_TAG, Context.MODE_PRIVATE);
        // The class of the default picks the getter, so get(key, 0) reads an int. If the stored
        // value has another type, the getter throws ClassCastException. An unsupported default
        // type returns null.
        Class<?> clazz = defaultObj.getClass();
        if (clazz.equals(Integer.class)) {
            return pref.getInt(key, (Integer) defaultObj);
        } else if (clazz.equals(String.class)) {
            return pref.getString(key, (String) defaultObj);
        } else if (clazz.equals(Boolean.class)) {
            return pref.getBoolean(key, (Boolean) defaultObj);
        } else if (clazz.equals(Long.class)) {
            return pref.getLong(key, (Long) defaultObj);
        } else if (clazz.equals(Float.class)) {
            return pref.getFloat(key, (Float) defaultObj);
        }
        return null;

    }
}
