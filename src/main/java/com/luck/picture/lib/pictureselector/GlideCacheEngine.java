/*
 * Cache engine that turns a remote URL into the path of a locally cached file; one lazily created
 * instance is shared, and the lookup itself is handed to ImageCacheUtils.
 */
package com.luck.picture.lib.pictureselector;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * Glide缓存引擎
 */
public class GlideCacheEngine implements CacheResourcesEngine {
    private final static int GLIDE_VERSION = 4;
    private static GlideCacheEngine instance;

     private GlideCacheEngine() {

     }

     /**
     * create cache engine
     *
     * @return GlideCacheEngine
     */
    public static GlideCacheEngine createCacheEngine() {
        // The second null check inside the class lock stops two threads that both saw null from
        // each building an instance.
        if (null == instance) {
            synchronized (GlideCacheEngine.class) {
                if (null == instance) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }

    /**
     * get cache path
     *
     * @param context Context
     * @param url     remote url
     * @return cache path
     */
    @Override
    public String onCachePath(Context context, String url) {
        File cacheFile = null;
        // GLIDE_VERSION is the constant 4, so the 4.x lookup always runs; an empty string, not
        // null, tells the caller that no cached file was found.
        if (GLIDE_VERSION == 4) {
            cacheFile = ImageCacheUtils.getCacheFileTo4x(context, url);
        }
        return cacheFile != null ? cacheFile.getAbsolutePath() : "";
    }
}
