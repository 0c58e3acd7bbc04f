/*
 * Stand-in for the Huawei HMS push SDK (com.huawei.hms.push), written from the project's calls. The SDK is not served and
 * needs the vendor's push service on the phone, which is not present here: registration does nothing
 * and no token or message ever arrives.
 */
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

/**
 * Huawei push entry point.
 */
public final class HmsMessaging {
    private static HmsMessaging instance;

    private HmsMessaging() {
    }

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    /** Fails: HMS Core is not on this phone. */
    public Task<Void> turnOnPush() {
        return Task.failed(new IllegalStateException("HMS Core is not available"));
    }

    /** Fails: HMS Core is not on this phone. */
    public Task<Void> turnOffPush() {
        return Task.failed(new IllegalStateException("HMS Core is not available"));
    }
}
