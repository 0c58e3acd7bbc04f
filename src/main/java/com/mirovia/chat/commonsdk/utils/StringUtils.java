/*
 * A single static check for strings made only of digits.
 */
package com.mirovia.chat.commonsdk.utils;

import android.text.TextUtils;

/**
 * String checks.
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * True when {@code text} is non-empty and made of decimal digits only.
     */
    public static boolean isNumeric(String text) {
        // The empty check comes first, so null and empty give false; a sign, decimal point or
        // space also gives false.
        return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text);
    }
}
