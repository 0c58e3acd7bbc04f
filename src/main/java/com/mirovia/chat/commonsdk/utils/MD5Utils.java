/*
 * getMD5String hashes the UTF-8 bytes and writes each byte as two hex digits, high nibble first.
 */
package com.mirovia.chat.commonsdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as lower-case hex text.
 */
public class MD5Utils {

    private MD5Utils() {
    }

    /**
     * The MD5 of the UTF-8 bytes of {@code text}, as 32 lower-case hex digits.
     */
    public static String getMD5String(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking with 0xF keeps sign extension of negative bytes out: byte 0xA5 gives the
                // digits a and 5.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required algorithm on the Java platform, so this only wraps an unexpected
            // error.
            throw new IllegalStateException(e);
        }
    }
}
