/*
 * Base for wrappers that hold only a native handle, with no director and no release check, unlike
 * com.mm.beauty.core.NativeObject.
 */
package com.mm.beauty.jni;

/**
 * Base of the Java wrappers that pass their native handle to JNI calls.
 */
public abstract class NativeObject {
    /** Native handle; 0 when there is no native object. */
    public long nativeHandle;

    public NativeObject(long handle) {
        this.nativeHandle = handle;
    }
}
