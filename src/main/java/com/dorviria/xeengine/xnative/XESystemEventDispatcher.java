/*
 * Holds the native handle of the global system event dispatcher, without a Director.
 */
package com.dorviria.xeengine.xnative;

import com.mm.beauty.core.NativeObject;

/**
 * 全局消息中心封装类
 */
public final class XESystemEventDispatcher extends NativeObject {
    public XESystemEventDispatcher(long handle) {
        super(handle);
    }
}
