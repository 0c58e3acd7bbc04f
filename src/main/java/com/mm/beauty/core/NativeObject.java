/*
 * Base for objects that wrap a native handle and may be tied to a Director, whose release also
 * counts as theirs. queueEvent checks isReleased first. Work sent after either handle becomes 0,
 * or from an object with no director, is dropped without notice.
 */
package com.mm.beauty.core;

/**
 * Base of the Java wrappers of native XEngine objects: the native handle and the director the
 * object belongs to (null for global objects).
 */
public abstract class NativeObject {
    public final Director director;
    /** Native handle; 0 once released. */
    public long handle;

    public NativeObject(Director director, long handle) {
        this.director = director;
        this.handle = handle;
    }

    public NativeObject(long handle) {
        this(null, handle);
    }

    /**
     * True once the object or its director has no native handle.
     */
    public boolean isReleased() {
        return handle == 0 || (director != null && director.handle == 0);
    }

    /**
     * Queues the work on the director's render loop; dropped when released or without director.
     */
    public void queueEvent(Runnable event) {
        if (!isReleased() && director != null) {
            director.queueEvent(event);
        }
    }
}
