/*
 * Stand-in for Walle (com.meituan.android.walle), written from the project's calls. The library is not
 * served. It reads the channel written into the APK signing block; builds here carry none, so every
 * answer is null.
 */
package com.meituan.android.walle;

import android.content.Context;

/**
 * Reads the channel information of the installed APK.
 */
public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    /** The channel, or null when the APK has none (always here). */
    public static String getChannel(Context context) {
        return null;
    }

    /** An extra channel value, or null when the APK has none (always here). */
    public static String get(Context context, String key) {
        return null;
    }
}
