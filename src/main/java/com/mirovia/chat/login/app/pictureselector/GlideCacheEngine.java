/*
 * Single shared CacheResourcesEngine for PictureSelector. createCacheEngine returns the one
 * instance. onCachePath turns a remote image URL into the path of the file that Glide downloaded
 * into its cache.
 */
package com.mirovia.chat.login.app.pictureselector;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

/**
 * Cache engine handed to PictureSelector by the login screens: gives the local file Glide keeps
 * for a remote image URL.
 */
public class GlideCacheEngine implements CacheResourcesEngine {
    private static GlideCacheEngine instance;

    /**
     * Downloads the URL through Glide's cache (blocking; PictureSelector calls it off the main
     * thread) and returns the cached file path, "" when there is none, or null on failure.
     */
    @Override
    public String onCachePath(Context context, String url) {
        File cacheFile;
        try {
            cacheFile = Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .submit().get();
        } catch (Exception e) {
            // Any failure, including an interrupted wait or a failed download, is printed and
            // reported as null.
            e.printStackTrace();
            return null;
        }
        return cacheFile != null ? cacheFile.getAbsolutePath() : "";
    }

    private GlideCacheEngine() {
    }

    public static GlideCacheEngine createCacheEngine() {
        // The second check inside the lock stops two threads that both saw null from each creating
        // an instance.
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
