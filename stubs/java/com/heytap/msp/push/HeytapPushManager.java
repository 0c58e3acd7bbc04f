/*
 * Stand-in for the OPPO/HeyTap push SDK (com.heytap.msp.push), written from the project's calls. The SDK is not served and
 * needs the vendor's push service on the phone, which is not present here: registration does nothing
 * and no token or message ever arrives.
 */
package com.heytap.msp.push;

import android.content.Context;

/**
 * HeyTap push entry point.
 */
public final class HeytapPushManager {
    private HeytapPushManager() {
    }

    /**
     * Does nothing here; the HeyTap SDK sets up its push client at this call.
     */
    public static void init(Context context, boolean debugMode) {
    }

    /** Whether the phone has the HeyTap push service: never here. */
    public static boolean isSupportPush() {
        return false;
    }
}
