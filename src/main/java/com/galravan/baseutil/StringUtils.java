/*
 * Null-tolerant emptiness checks, plus an MD5 hex digest that never throws and returns an empty
 * string on null input or failure.
 */
package com.galravan.baseutil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * String helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * notEmpty and isNotEmpty give the same result for every input.
     */
    public static boolean notEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; "" for null.
     */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // Each digest byte becomes two hex characters, so the 16-byte MD5 gives 32 characters.
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, which is printed as
                // ff and not as a sign-extended value.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
