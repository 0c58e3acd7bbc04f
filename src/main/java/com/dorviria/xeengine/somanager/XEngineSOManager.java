/*
 * Loads the engine's native library at most once per process and caches the outcome, success or
 * failure, in a static Boolean.
 */
package com.dorviria.xeengine.somanager;

/**
 * Loads the native XEngine library once. The library is not part of this build, so loading fails
 * and loadLibrary() answers false; the engine factory then refuses to build an engine.
 */
public final class XEngineSOManager {

    /**
     * Null until the first attempt; after it, the field holds the result, so a failed load is not
     * retried.
     */
    private static Boolean loaded;

    private XEngineSOManager() {
    }

    /**
     * Loads the engine library on the first call; true when it is loaded.
     */
    public static synchronized boolean loadLibrary() {
        if (loaded == null) {
            try {
                System.loadLibrary("xengine");
                loaded = true;
            } catch (Throwable e) {
                loaded = false;
            }
        }
        // loaded is non-null here because both branches above assign it.
        return loaded;
    }
}
