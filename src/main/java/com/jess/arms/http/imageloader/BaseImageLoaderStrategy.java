/*
 * Implementations may receive a null context or config in both calls and decide for themselves how
 * to load or cancel.
 */
package com.jess.arms.http.imageloader;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * How images are actually loaded (e.g. with Glide); {@link ImageLoader} delegates to it.
 */
public interface BaseImageLoaderStrategy<T extends ImageConfig> {

    void loadImage(@Nullable Context ctx, @Nullable T config);

    void clear(@Nullable Context ctx, @Nullable T config);
}
