/*
 * Static native entry points: one takes license text and returns a boolean, the other returns a
 * long.
 */
package com.dorviria.xeengine;

public abstract class XEnginePreferencesNative {
    public static native boolean nativeSetLicense(String licenseText);
    public static native long getEngineSoArchiveTime();
}
