/*
 * One static method that percent-encodes a string for use in URLs.
 */
package com.mirovia.chat.commonsdk.widget;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL encoding as JavaScript's {@code encodeURIComponent} does it.
 */
public class EncodingUtil {

    private EncodingUtil() {
    }

    /**
     * Encodes {@code s} for a URL query value: like {@link URLEncoder} in UTF-8, but spaces become
     * {@code %20} and {@code ! ' ( ) ~} stay as they are.
     */
    public static String encodeURIComponent(String s) {
        try {
            // URLEncoder uses form encoding, where a space becomes + and ! ' ( ) ~ are escaped;
            // the replacements undo those, so "a b(1)" gives a%20b(1). A literal plus in the input
            // is already encoded as %2B, so the first replacement leaves it alone.
            return URLEncoder.encode(s, "UTF-8")
                    .replaceAll("\\+", "%20")
                    .replaceAll("%21", "!")
                    .replaceAll("%27", "'")
                    .replaceAll("%28", "(")
                    .replaceAll("%29", ")")
                    .replaceAll("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported by the Java platform, so returning the input unencoded
            // here does not occur in practice.
            return s;
        }
    }
}
