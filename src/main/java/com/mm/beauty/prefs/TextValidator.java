/*
 * Reports whether a string contains any char at or below 0x1F or at 0x7F and above, which covers
 * control characters, DEL and all non-ASCII characters. Null or empty input gives false.
 */
package com.mm.beauty.prefs;

import android.text.TextUtils;

/**
 * 判断字符串中是否含有控制字符或非 ASCII 字符
 */
public class TextValidator {

    public static boolean hasControlChars(String value) {
        if (!TextUtils.isEmpty(value)) {
            for (char c : value.toCharArray()) {
                if (isHasControlChar(c)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isHasControlChar(char c) {
        int i = c;
        return (i <= 0x1f) || (i >= 0x7f);
    }

}
