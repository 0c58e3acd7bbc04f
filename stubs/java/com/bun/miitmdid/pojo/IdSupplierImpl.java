/*
 * Stand-in for the MSA OAID SDK (com.bun.miitmdid.pojo), written from the project's calls. The SDK is not served and
 * needs the vendor's native library and a signed certificate. The certificate is never accepted (it
 * cannot be checked here), so InitSdk answers "cert not init or check not pass" and no ID is given.
 */
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * An unsupported device: no identifiers.
 */
public class IdSupplierImpl implements IdSupplier {
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isLimited() {
        return false;
    }

    @Override
    public String getOAID() {
        return "";
    }

    @Override
    public String getVAID() {
        return "";
    }

    @Override
    public String getAAID() {
        return "";
    }
}
