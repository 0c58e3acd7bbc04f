/*
 * Wraps one SharedPreferences file behind static methods: most calls go straight to DataHelper,
 * and the few it lacks (a read with a caller default, string sets) open the same file directly
 * through sp. Because both paths use the one file, a value written by either is seen by the other,
 * so key names must be unique across the app.
 */
package com.mirovia.chat.expose.service;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.jess.arms.utils.DataHelper;

import java.util.Set;

/**
 * Key-value storage of the app's settings and caches in the "config" SharedPreferences (the file
 * MVPArms' DataHelper uses too, so both see the same values): strings, numbers, booleans, string
 * sets and whole Serializable objects (stored Base64-encoded). What DataHelper offers is done by it.
 */
public final class SPHelper {

    private static final String SP_NAME = "config";

    /**
     * Private so the class is used only through its static methods.
     */
    private SPHelper() {
    }

    /**
     * Every direct access goes through here, so all of them reach the same "config" file.
     */
    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringSF(Context context, String key, String value) {
        DataHelper.setStringSF(context, key, value);
    }

    /**
     * The stored string, or null.
     */
    @Nullable
    public static String getStringSF(Context context, String key) {
        return DataHelper.getStringSF(context, key);
    }

    public static void setIntergerSF(Context context, String key, int value) {
        DataHelper.setIntergerSF(context, key, value);
    }

    /**
     * The stored number, or -1.
     */
    public static int getIntergerSF(Context context, String key) {
        return DataHelper.getIntergerSF(context, key);
    }

    public static int getIntergerSF(Context context, String key, int defValue) {
        // Reads the file itself because DataHelper's read fixes the default at -1; for example, an
        // unset key with defValue 5 returns 5.
        return sp(context).getInt(key, defValue);
    }

    public static void setLongSF(Context context, String key, long value) {
        DataHelper.setLongSF(context, key, value);
    }

    /**
     * The stored number, or -1.
     */
    public static long getLongSF(Context context, String key) {
        return DataHelper.getLongSF(context, key);
    }

    public static void setBooleanSF(Context context, String key, boolean value) {
        DataHelper.setBooleanSF(context, key, value);
    }

    public static boolean getBooleanSF(Context context, String key, boolean defValue) {
        return DataHelper.getBooleanSF(context, key, defValue);
    }

    public static void setStringSetSF(Context context, String key, Set<String> values) {
        // apply writes to disk in the background; a read right after still sees the new set from
        // memory.
        sp(context).edit().putStringSet(key, values).apply();
    }

    /**
     * The stored set, or null.
     */
    @Nullable
    public static Set<String> getStringSetSF(Context context, String key) {
        // Do not modify the returned set; SharedPreferences may hand back its internal instance.
        return sp(context).getStringSet(key, null);
    }

    public static void removeSF(Context context, String key) {
        DataHelper.removeSF(context, key);
    }

    /**
     * Stores a Serializable object (a bean or a list of beans) under the key.
     */
    public static <T> void saveDeviceData(Context context, String key, T device) {
        DataHelper.saveDeviceData(context, key, device);
    }

    /**
     * The object stored with {@link #saveDeviceData}, or null.
     */
    @Nullable
    public static Object getDeviceData(Context context, String key) {
        return DataHelper.getDeviceData(context, key);
    }
}
