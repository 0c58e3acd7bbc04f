/*
 * The framework's caches all go through this interface. A Cache.Factory builds one cache per
 * CacheType, and the callers then use the cache as a plain map. RepositoryManager is one such
 * caller, keying services by class name.
 */
package com.jess.arms.integration.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

/**
 * A key-value cache with a size limit, used for the framework's caches (Retrofit services, per
 * activity/fragment data, extras).
 */
public interface Cache<K, V> {

    /** Builds the cache for one {@link CacheType}. */
    interface Factory {
        /**
         * Returns a raw Cache, so callers choose the key and value types.
         */
        @NonNull
        Cache build(CacheType type);
    }

    /**
     * The number of entries stored right now.
     */
    int size();

    /**
     * The largest number of entries the cache keeps.
     */
    int getMaxSize();

    @Nullable
    V get(K key);

    /** Stores the value and returns the value the key had before, or null. */
    @Nullable
    V put(K key, V value);

    @Nullable
    V remove(K key);

    boolean containsKey(K key);

    Set<K> keySet();

    void clear();
}
