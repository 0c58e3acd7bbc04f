package com.mirovia.chat.expose.utils;

import java.util.UUID;

/**
 * Makes the install identifier the app reports once per installation.
 */
public class UUIDUtils {

    /**
     * A new random UUID without dashes.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
