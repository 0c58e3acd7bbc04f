/*
 * Scans text for any char above 0xff, the top of Latin-1. "abc" gives false, text with a CJK
 * character gives true, and null gives false.
 */
package com.mm.beauty.util;

/**
 * Text checks for HTTP header values.
 */
public final class EncodeUtil {

    private EncodeUtil() {
    }

    /**
     * True when the text has a character outside Latin-1 (such as Chinese), which must be
     * URL-encoded before it goes into a header.
     */
    public static boolean isStringContainNonLatinCharacters(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 0xff) {
                return true;
            }
        }
        return false;
    }
}
