/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid.interfaces), written from the project's calls. The SDK is not served and
 * needs the vendor's native library and a signed certificate. The certificate is never accepted (it
 * cannot be checked here), so InitSdk answers "cert not init or check not pass" and no ID is given.
 */
package com.bun.miitmdid.interfaces;

/**
 * Receives the identifiers when they are known.
 */
public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
