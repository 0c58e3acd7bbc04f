/*
 * Loads the engine's native library once, when this class is first initialized.
 */
package com.mm.beauty.bootstrap;

import com.dorviria.xeengine.somanager.XEngineSOManager;

/**
 * 类加载时初始化引擎SO。
 */
public abstract class EngineBootstrap {

    static {
        XEngineSOManager.loadLibrary();
    }

}
