/*
 * Keeps the user's eight face-beauty intensities in a private SharedPreferences file and builds
 * the renderer's FaceBeauty from them. DEFAULTS fixes both the set of known keys and their order.
 * That is why loadValues, saveValues, getKeys and getDefaultValue all agree on which parameters
 * exist. getDefaultFaceBeauty reads the saved values through loadValues with the application from
 * Utils.getApp(), so it needs no context from its caller. Values written by saveValues appear in
 * every FaceBeauty made after that.
 */
package com.mirovia.xiangxinbeauty.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.mirovia.xiangxinbeauty.DemoConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The face beauty of the video call: the FaceBeauty the renderer uses, and the user's beauty
 * settings (one intensity per parameter, 0..1), kept in preferences.
 */
public final class FaceBeautySource {

    /**
     * Name of the preferences file; each parameter is stored in it as a float under its KEY_
     * constant.
     */
    private static final String PREFS = "face_beauty";

    /** Skin smoothing. */
    public static final String KEY_BLUR = "blur_intensity";
    /** Whitening. */
    public static final String KEY_COLOR = "color_intensity";
    /** Rosy skin. */
    public static final String KEY_RED = "red_intensity";
    /** Sharpening. */
    public static final String KEY_SHARPEN = "sharpen_intensity";
    /** Eye brightening. */
    public static final String KEY_EYE_BRIGHT = "eye_bright_intensity";
    /** Eye enlarging. */
    public static final String KEY_EYE_ENLARGING = "eye_enlarging_intensity";
    /** Cheek thinning. */
    public static final String KEY_CHEEK_THINNING = "cheek_thinning_intensity";
    /** Chin shape. */
    public static final String KEY_CHIN = "chin_intensity";

    /**
     * Known parameter keys mapped to their default intensities. The map is unmodifiable, so the
     * key set cannot change at run time.
     */
    private static final Map<String, Float> DEFAULTS;

    static {
        // A LinkedHashMap keeps the put order below, which getKeys and loadValues hand on as it
        // is.
        Map<String, Float> defaults = new LinkedHashMap<>();
        defaults.put(KEY_BLUR, 0.7f);
        defaults.put(KEY_COLOR, 0.3f);
        defaults.put(KEY_RED, 0.3f);
        defaults.put(KEY_SHARPEN, 0.2f);
        defaults.put(KEY_EYE_BRIGHT, 0f);
        defaults.put(KEY_EYE_ENLARGING, 0.4f);
        defaults.put(KEY_CHEEK_THINNING, 0.3f);
        defaults.put(KEY_CHIN, 0.3f);
        DEFAULTS = Collections.unmodifiableMap(defaults);
    }

    /**
     * No instances; every member is static.
     */
    private FaceBeautySource() {
    }

    /**
     * A new face beauty made from the beauty bundle, with the intensities the user saved (the
     * defaults when never saved).
     */
    public static FaceBeauty getDefaultFaceBeauty() {
        // Each call makes a new FaceBeauty from the values saved at that moment, so later saves
        // reach only FaceBeauty objects made afterwards.
        FaceBeauty faceBeauty = new FaceBeauty(new FUBundleData(DemoConfig.BUNDLE_FACE_BEAUTIFICATION));
        Map<String, Float> values = loadValues(Utils.getApp());
        // loadValues returns an entry for every DEFAULTS key, so none of these get calls returns
        // null.
        faceBeauty.setBlurIntensity(values.get(KEY_BLUR));
        faceBeauty.setColorIntensity(values.get(KEY_COLOR));
        faceBeauty.setRedIntensity(values.get(KEY_RED));
        faceBeauty.setSharpenIntensity(values.get(KEY_SHARPEN));
        faceBeauty.setEyeBrightIntensity(values.get(KEY_EYE_BRIGHT));
        faceBeauty.setEyeEnlargingIntensity(values.get(KEY_EYE_ENLARGING));
        faceBeauty.setCheekThinningIntensity(values.get(KEY_CHEEK_THINNING));
        faceBeauty.setChinIntensity(values.get(KEY_CHIN));
        return faceBeauty;
    }

    /**
     * The parameter keys, in the order the settings screen shows them.
     */
    public static List<String> getKeys() {
        // A fresh copy on each call, so callers may change the list without touching DEFAULTS.
        return new ArrayList<>(DEFAULTS.keySet());
    }

    /**
     * Unknown keys give 0 rather than null; for example KEY_SHARPEN gives 0.2 and any key outside
     * DEFAULTS gives 0.
     */
    public static float getDefaultValue(String key) {
        Float value = DEFAULTS.get(key);
        return value == null ? 0f : value;
    }

    /**
     * The saved intensity of each parameter, or its default when never saved.
     */
    public static Map<String, Float> loadValues(Context context) {
        SharedPreferences prefs = prefs(context);
        Map<String, Float> values = new LinkedHashMap<>();
        // Iterates DEFAULTS rather than the stored file, so the result always holds exactly the
        // known keys in screen order, and other keys in the file are left out.
        for (Map.Entry<String, Float> entry : DEFAULTS.entrySet()) {
            // getFloat falls back to the default for a key never written; for example KEY_BLUR
            // reads 0.7 until a value is saved.
            values.put(entry.getKey(), prefs.getFloat(entry.getKey(), entry.getValue()));
        }
        return values;
    }

    /**
     * Saves the intensities of the known parameters; other keys are ignored.
     */
    public static void saveValues(Context context, Map<String, Float> values) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (Map.Entry<String, Float> entry : values.entrySet()) {
            // Keys outside DEFAULTS and null values are skipped, so a partial map updates only the
            // entries it carries and leaves the rest as saved.
            if (DEFAULTS.containsKey(entry.getKey()) && entry.getValue() != null) {
                editor.putFloat(entry.getKey(), entry.getValue());
            }
        }
        // apply writes to disk in the background while the in-memory preferences already hold the
        // new values, so a loadValues right after sees them.
        editor.apply();
    }

    private static SharedPreferences prefs(Context context) {
        // Goes through the application context, so any context passed in reaches the same
        // preferences.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
