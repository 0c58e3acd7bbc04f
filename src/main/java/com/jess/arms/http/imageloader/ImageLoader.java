/*
 * Holds one BaseImageLoaderStrategy and forwards loadImage and clear to it unchanged;
 * setLoadImgStrategy must run before either of them, or they fail the null check.
 */
package com.jess.arms.http.imageloader;

import android.content.Context;

import androidx.annotation.Nullable;

import com.jess.arms.utils.Preconditions;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * App-wide image loader handed to presenters; the actual loading is done by the
 * {@link BaseImageLoaderStrategy} set with {@link #setLoadImgStrategy}.
 */
@Singleton
public final class ImageLoader {
    /**
     * Null until setLoadImgStrategy runs; the raw type means a call's config type is not checked
     * against the strategy's type parameter.
     */
    @Nullable
    private BaseImageLoaderStrategy mStrategy;

    @Inject
    public ImageLoader() {
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        Preconditions.checkNotNull(mStrategy, "Please implement BaseImageLoaderStrategy and call setLoadImgStrategy");
        mStrategy.loadImage(context, config);
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void clear(Context context, T config) {
        Preconditions.checkNotNull(mStrategy, "Please implement BaseImageLoaderStrategy and call setLoadImgStrategy");
        mStrategy.clear(context, config);
    }

    /**
     * Rejects null; a later call replaces the strategy for every load that follows.
     */
    public void setLoadImgStrategy(BaseImageLoaderStrategy strategy) {
        Preconditions.checkNotNull(strategy, "strategy == null");
        this.mStrategy = strategy;
    }

    @Nullable
    public BaseImageLoaderStrategy getLoadImgStrategy() {
        return mStrategy;
    }
}
