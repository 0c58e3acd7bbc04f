/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid.core), written from the project's calls. The SDK is not served and
 * needs the vendor's native library and a signed certificate. The certificate is never accepted (it
 * cannot be checked here), so InitSdk answers "cert not init or check not pass" and no ID is given.
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/**
 * Entry point of the OAID SDK.
 */
public final class MdidSdkHelper {
    /** InitSdk result: the certificate was not initialised or did not pass. */
    public static final int INIT_ERROR_CERT_ERROR = 1008616;

    private static long sTimeout;

    private MdidSdkHelper() {
    }

    /** Takes the app's certificate; false, as it cannot be verified here. */
    public static boolean InitCert(Context context, String certPem) {
        return false;
    }

    public static void setGlobalTimeout(long timeoutMillis) {
        // The value is stored but nothing reads it, unlike the SDK, where it bounds the wait for
        // the identifiers.
        sTimeout = timeoutMillis;
    }

    /** Starts reading the identifiers; answers INIT_ERROR_CERT_ERROR and never calls the listener. */
    public static int InitSdk(Context context, boolean logEnabled, IIdentifierListener listener) {
        return INIT_ERROR_CERT_ERROR;
    }
}
