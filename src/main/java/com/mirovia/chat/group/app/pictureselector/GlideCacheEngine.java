/*
 * Gives the picture selector a local file path for a URL by having Glide download the resource
 * into its cache and waiting for the result. A single lazily created instance is shared by all
 * callers.
 */
package com.mirovia.chat.group.app.pictureselector;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

public class GlideCacheEngine implements CacheResourcesEngine {
    private static GlideCacheEngine instance;

    @Override
    public String onCachePath(Context context, String url) {
        File cacheFile = null;
        try {
            cacheFile = Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        if (cacheFile != null) {
            return cacheFile.getAbsolutePath();
        }
        return "";
    }

    private GlideCacheEngine() {
    }

    /**
     * Creates the instance on first call under a class lock and returns that same instance
     * afterwards.
     */
    public static GlideCacheEngine createCacheEngine() {
        if (null == instance) {
            synchronized (GlideCacheEngine.class) {
                if (null == instance) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }
}
