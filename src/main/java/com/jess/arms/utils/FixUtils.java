/*
 * Persists a fix version code and an is-base flag through DataHelper under two fixed preference
 * keys, each setter and getter pair sharing one key.
 */
package com.jess.arms.utils;

import android.content.Context;

public class FixUtils {

    private static final String SP_KEY_FIX_VERSION_CODE = "spKeyFixVersionCode";
    private static final String SP_KEY_FIX_IS_BASE = "spKeyIsBase";

    public static void setFixVersion(Context context, int versionCode) {
        DataHelper.setIntergerSF(context, SP_KEY_FIX_VERSION_CODE, versionCode);
    }

    public static int getFixVersion(Context context) {
        return DataHelper.getIntergerSF(context, SP_KEY_FIX_VERSION_CODE);
    }

    public static void setIsBase(Context context, boolean isBase) {
        DataHelper.setBooleanSF(context, SP_KEY_FIX_IS_BASE, isBase);
    }

    /**
     * Returns true when the flag has never been stored.
     */
    public static boolean isBase(Context context) {
        return DataHelper.getBooleanSF(context, SP_KEY_FIX_IS_BASE,true);
    }
}
