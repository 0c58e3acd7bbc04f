/*
 * A Java wrapper over a native logger handle kept by NativeObject. setLogEnable forwards to native
 * code when that handle is non-zero.
 */
package com.dorviria.xeengine;

import com.mm.beauty.jni.NativeObject;

public final class XELogger extends NativeObject {
    public static void printGlobalError(String tag, String msg) {
    }

    public XELogger(long handle) {
        super(handle);
    }

    public void setLogEnable(boolean enable) {
        long handle = nativeHandle;
        // A zero handle makes the call return silently instead of reaching native code.
        if (0 == handle) {
            return;
        }
        nativeSetLogEnable(handle, enable);
    }

    public final native void nativeSetLogEnable(long handle, boolean enable);
}
