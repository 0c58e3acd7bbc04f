/*
 * Keeps one static application context for code that has no context of its own; init must run
 * before getContentResolver.
 */
package com.galravan.baseutil.app;

import android.content.ContentResolver;
import android.content.Context;

/**
 * Holds the application context for the beauty SDK; CosmosBeautySDK.init sets it once.
 */
public final class AppContext {

    private static Context context;

    private AppContext() {
    }

    /**
     * Keeps the application context of the given context.
     */
    public static void init(Context ctx) {
        // A null argument leaves any earlier context in place.
        if (ctx != null) {
            Context app = ctx.getApplicationContext();
            // Falls back to the given context when it returns no application context.
            context = app != null ? app : ctx;
        }
    }

    /**
     * The context given to init; null before init.
     */
    public static Context getContext() {
        return context;
    }

    public static ContentResolver getContentResolver() {
        // Before init the context is null, so this call throws NullPointerException.
        return context.getContentResolver();
    }
}
