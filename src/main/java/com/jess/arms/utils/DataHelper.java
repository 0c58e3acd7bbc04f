/*
 * Persists values in one private SharedPreferences file named by SP_NAME. Primitive setters write
 * with apply(), and getters return fixed fallbacks when a key is absent. Objects go through Java
 * serialization and Base64 into a string entry. This means saveDeviceData and getDeviceData must
 * be paired on the same key, and the stored class must stay compatible to be read back.
 */
package com.jess.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import timber.log.Timber;

/**
 * Small key-value storage in the app's "config" SharedPreferences: strings, numbers, booleans and
 * whole Serializable objects (stored Base64-encoded, so {@link #removeSF} clears them too).
 */
public final class DataHelper {
    private static final String SP_NAME = "config";

    private DataHelper() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    private static SharedPreferences sp(Context context) {
        // Going through the application context means every caller, whatever context it passes,
        // reads and writes the same file.
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringSF(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    /** The stored string, or null. */
    @Nullable
    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void setIntergerSF(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /** The stored number, or -1. */
    public static int getIntergerSF(Context context, String key) {
        // -1 doubles as the absent marker, so a stored -1 reads the same as a missing key.
        return sp(context).getInt(key, -1);
    }

    public static void setLongSF(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    /** The stored number, or -1. */
    public static long getLongSF(Context context, String key) {
        return sp(context).getLong(key, -1L);
    }

    public static void setBooleanSF(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanSF(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void removeSF(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void clearShareprefrance(Context context) {
        // Removes every key in the file, including objects stored by saveDeviceData.
        sp(context).edit().clear().apply();
    }

    /** Stores a Serializable object (e.g. a list or a bean) under the key. */
    public static <T> void saveDeviceData(Context context, String key, T device) {
        // Both streams are closed by try-with-resources. If the object or one of its fields is not
        // Serializable, writeObject throws NotSerializableException, an IOException; it is logged
        // and the old stored value stays.
        try (ByteArrayOutputStream bytes = new ByteArrayOutputStream();
             ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(device);
            out.flush();
            // Base64.DEFAULT inserts line breaks, which decoding with the same flag accepts.
            setStringSF(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
        } catch (IOException e) {
            Timber.e(e, "saveDeviceData %s", key);
        }
    }

    /** The object stored with {@link #saveDeviceData}, or null. */
    @Nullable
    public static Object getDeviceData(Context context, String key) {
        String encoded = getStringSF(context, key);
        if (encoded == null) {
            return null;
        }
        // Base64.decode throws IllegalArgumentException on malformed text, which is why that
        // exception is caught along with the stream errors.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(encoded, Base64.DEFAULT)))) {
            // The caller must cast the result to the stored type; a wrong cast fails at the
            // caller, not here.
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            Timber.e(e, "getDeviceData %s", key);
            return null;
        }
    }
}
