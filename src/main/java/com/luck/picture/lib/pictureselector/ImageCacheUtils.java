/*
 * Fetches the local file for an image URL through Glide, which downloads it into its disk cache
 * when absent, and waits for the result on the calling thread.
 */
package com.luck.picture.lib.pictureselector;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

import timber.log.Timber;

/**
 * Looks up images in Glide's disk cache.
 */
public class ImageCacheUtils {

    /**
     * The cached file of {@code url} through Glide 4 (downloaded into the cache when missing), or
     * null when it cannot be had. Blocks, so call it off the main thread.
     */
    public static File getCacheFileTo4x(Context context, String url) {
        try {
            // submit() starts the load and get() waits for it, so any failure, including
            // interruption, lands in the catch below and becomes null.
            return Glide.with(context).downloadOnly().load(url).submit().get();
        } catch (Exception e) {
            Timber.e(e, "image cache lookup failed");
            return null;
        }
    }
}
