/*
 * Wraps one private shared preferences file with typed get and set methods keyed by string. Every
 * call looks the file up again through sp. Writes go through apply, and reads fall back to a
 * default for missing keys. Reading a key with a getter of another type than the one it was stored
 * with throws ClassCastException from SharedPreferences.
 */
package com.mirovia.chat.commonsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Reads and writes simple values in the app's shared preferences file {@code config}.
 * Missing keys read as -1 (int), 0 (long), false (boolean, unless a default is given) and null
 * (string).
 */
public class SPHelper {

    /**
     * All keys share this one file, so key names must be unique across every caller.
     */
    private static final String SP_NAME = "config";

    private SPHelper() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringSF(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static String getStringSF(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void setIntergerSF(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getIntergerSF(Context context, String key) {
        // With -1 as the missing value, a stored -1 cannot be told apart from an absent key; the
        // overload with a default avoids that.
        return sp(context).getInt(key, -1);
    }

    public static int getIntergerSF(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void setLongSF(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLongSF(Context context, String key) {
        return sp(context).getLong(key, 0L);
    }

    public static long getLongSF(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void setBooleanSF(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanSF(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static boolean getBooleanSF(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setStringSetSF(Context context, String key, Set<String> value) {
        sp(context).edit().putStringSet(key, value).apply();
    }

    public static Set<String> getStringSetSF(Context context, String key) {
        // SharedPreferences keeps the returned set as its own, so a caller should copy it before
        // changing it.
        return sp(context).getStringSet(key, null);
    }

    public static void removeSF(Context context, String key) {
        // Removing a key that is not there changes nothing.
        sp(context).edit().remove(key).apply();
    }
}
