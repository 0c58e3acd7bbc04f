/*
 * Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), written from the project's calls. The SDK is not served and
 * needs the vendor's push service on the phone, which is not present here: registration does nothing
 * and no token or message ever arrives.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Xiaomi push entry point.
 */
public final class MiPushClient {
    private MiPushClient() {
    }

    public static void registerPush(Context context, String appID, String appKey) {
    }

    /** The registration ID: none here. */
    public static String getRegId(Context context) {
        return null;
    }
}
