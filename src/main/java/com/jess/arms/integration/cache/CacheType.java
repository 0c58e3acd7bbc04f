/*
 * Each constant fixes the entry limit of one framework cache, and getMaxSize() exposes that limit
 * when the cache is built.
 */
package com.jess.arms.integration.cache;

/**
 * The framework's caches and how many entries each keeps.
 */
public enum CacheType {
    /** Retrofit service instances. */
    RETROFIT_SERVICE_CACHE(150),
    /** RxCache provider instances. */
    CACHE_SERVICE_CACHE(150),
    /** App-wide extra objects. */
    EXTRAS(500),
    /** Data kept by one activity. */
    ACTIVITY_CACHE(80),
    /** Data kept by one fragment. */
    FRAGMENT_CACHE(80);

    /**
     * The highest number of entries the cache keeps before it evicts.
     */
    private final int maxSize;

    CacheType(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMaxSize() {
        return maxSize;
    }
}
