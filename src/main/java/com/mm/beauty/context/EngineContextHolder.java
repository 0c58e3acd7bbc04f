/*
 * Static slot for the engine's Context; it stays null until ModuleInitializer.initialize sets it.
 */
package com.mm.beauty.context;

import android.content.Context;

/**
 * Holds the application context the render engine works with (sensors, files); set by
 * ModuleInitializer at SDK init.
 */
public class EngineContextHolder {
    public static Context context;
}
