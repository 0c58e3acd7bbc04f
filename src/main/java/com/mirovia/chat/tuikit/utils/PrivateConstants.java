/*
 * Supplies push-channel settings for several vendors plus an error-reporting app ID, each chosen
 * by the RELEASE switch between a release value and a non-release value. Every field is a static
 * final set from a constant expression, so Java inlines these values into the code that reads
 * them, and changing one means recompiling those callers.
 */
package com.mirovia.chat.tuikit.utils;

public class PrivateConstants {
    /**
     * Flipping this switches every field below at once; with true, each field takes its left-hand
     * value.
     */
    private static final boolean RELEASE = true;


    public static final String BUGLY_APPID = RELEASE ? "" : "";



    public static final String MZ_PUSH_APPID = RELEASE ? "YOUR_MZ_PUSH_APPID" : "";
    public static final String MZ_PUSH_APPKEY = RELEASE ? "YOUR_MZ_PUSH_APPKEY" : "";
    public static final long MZ_PUSH_BUZID = RELEASE ? 8379 : 0;

    public static final String XM_PUSH_APPID = RELEASE ? "YOUR_XM_PUSH_APPID" : "";
    public static final String XM_PUSH_APPKEY = RELEASE ? "YOUR_XM_PUSH_APPKEY" : "";
    public static final long XM_PUSH_BUZID = RELEASE ? 29427 : 0;

    public static final String HW_PUSH_APPID = RELEASE ? "YOUR_HW_PUSH_APPID" : "";
    public static final long HW_PUSH_BUZID = RELEASE ? 29687 : 0;

    public static final String OPPO_PUSH_APPID = RELEASE ? "YOUR_OPPO_PUSH_APPID" : "";
    public static final String OPPO_PUSH_APPKEY = RELEASE ? "YOUR_OPPO_PUSH_APPKEY" : "";
    public static final String OPPO_PUSH_APPSECRET = RELEASE ? "YOUR_OPPO_PUSH_APPSECRET" : "";
    public static final long OPPO_PUSH_BUZID = RELEASE ? 29444 : 0;

    public static final String VIVO_PUSH_APPID = RELEASE ? "YOUR_VIVO_PUSH_APPID" : "";
    public static final String VIVO_PUSH_APPKEY = RELEASE ? "YOUR_VIVO_PUSH_APPKEY" : "";
    public static final long VIVO_PUSH_BUZID = RELEASE ? 29688 : 0;

    public static final long GOOGLE_FCM_PUSH_BUZID = RELEASE ? 9839 : 0;
}
