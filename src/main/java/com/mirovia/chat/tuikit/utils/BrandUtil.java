/*
 * Each brand check lower-cases Build.BRAND and Build.MANUFACTURER and looks for any of several
 * names as substrings, so sub-brands map to their parent's push service. isGoogleServiceSupport
 * asks Google Play services directly instead of checking the brand.
 */
package com.mirovia.chat.tuikit.utils;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Tells which phone maker's push service the device has, from Build.BRAND / MANUFACTURER.
 */
public class BrandUtil {

    private static boolean isBrand(String... names) {
        // A null field becomes "", which matches no name. A phone with BRAND "Redmi" and
        // MANUFACTURER "Xiaomi" matches isBrandXiaoMi through either field.
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        for (String name : names) {
            if (brand.contains(name) || manufacturer.contains(name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBrandXiaoMi() {
        return isBrand("xiaomi", "redmi");
    }

    public static boolean isBrandHuawei() {
        return isBrand("huawei", "honor");
    }

    public static boolean isBrandMeizu() {
        return isBrand("meizu");
    }

    public static boolean isBrandOppo() {
        return isBrand("oppo", "realme", "oneplus");
    }

    public static boolean isBrandVivo() {
        return isBrand("vivo");
    }

    /**
     * Whether Google Play services (and so FCM) are usable.
     */
    public static boolean isGoogleServiceSupport(Context context) {
        // Any exception or error raised while asking counts as unavailable.
        try {
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        } catch (Throwable e) {
            return false;
        }
    }
}
