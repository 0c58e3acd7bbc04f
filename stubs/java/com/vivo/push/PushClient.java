/*
 * Stand-in for the vivo push SDK (com.vivo.push), written from the project's calls. The SDK is not served and
 * needs the vendor's push service on the phone, which is not present here: registration does nothing
 * and no token or message ever arrives.
 */
package com.vivo.push;

import android.content.Context;

/**
 * vivo push entry point.
 */
public final class PushClient {
    private static PushClient instance;

    private PushClient() {
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient();
        }
        return instance;
    }

    /**
     * Empty here, unlike the vivo SDK, whose initialize sets up its push client.
     */
    public void initialize() {
    }

    /** Whether the phone has the vivo push service: never here. */
    public boolean isSupport() {
        return false;
    }
}
