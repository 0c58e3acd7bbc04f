/*
 * Wraps a native scene filter manager handle together with its Director and adds no behavior.
 */
package com.dorviria.xeengine.xnative;

import com.mm.beauty.core.Director;
import com.mm.beauty.core.NativeObject;

/**
 * 场景过滤器管理器
 */
@Deprecated
public final class XESceneFilterManager extends NativeObject {

    public XESceneFilterManager(Director director, long handle) {
        super(director, handle);
    }
}
