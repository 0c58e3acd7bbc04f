/*
 * A Dagger singleton. Retrofit and RxCache arrive as Lazy, so neither is built until the first
 * service is requested. The two service caches come from Cache.Factory on first use and are keyed
 * by the interface's canonical name. Both obtain methods are synchronized on this instance, so two
 * threads asking for the same interface receive one shared service.
 */
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.utils.Preconditions;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;
import io.rx_cache2.internal.RxCache;
import retrofit2.Retrofit;

/**
 * {@link IRepositoryManager} on the app's single Retrofit and RxCache: services are created on
 * first use and kept in caches.
 */
@Singleton
public class RepositoryManager implements IRepositoryManager {
    /**
     * Dagger's Lazy builds its value on the first get() and returns that same instance afterwards.
     */
    private final Lazy<Retrofit> mRetrofit;
    private final Lazy<RxCache> mRxCache;
    private final Application mApplication;
    private final Cache.Factory mCacheFactory;
    /**
     * Null until the first obtainRetrofitService call builds it.
     */
    private Cache<String, Object> mRetrofitServiceCache;
    private Cache<String, Object> mCacheServiceCache;

    @Inject
    public RepositoryManager(Lazy<Retrofit> retrofit, Lazy<RxCache> rxCache, Application application,
                             Cache.Factory cacheFactory) {
        this.mRetrofit = retrofit;
        this.mRxCache = rxCache;
        this.mApplication = application;
        this.mCacheFactory = cacheFactory;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        if (mRetrofitServiceCache == null) {
            mRetrofitServiceCache = mCacheFactory.build(CacheType.RETROFIT_SERVICE_CACHE);
        }
        Preconditions.checkNotNull(mRetrofitServiceCache, "Cannot return null from a Cache.Factory#build(int) method");
        // The key is the canonical name, for example "a.b.UserService".
        T retrofitService = (T) mRetrofitServiceCache.get(service.getCanonicalName());
        if (retrofitService == null) {
            // A miss creates the service and stores it; CacheType sets this cache's limit at 150
            // entries.
            retrofitService = mRetrofit.get().create(service);
            mRetrofitServiceCache.put(service.getCanonicalName(), retrofitService);
        }
        return retrofitService;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainCacheService(@NonNull Class<T> cache) {
        Preconditions.checkNotNull(cache, "cacheClass == null");
        if (mCacheServiceCache == null) {
            mCacheServiceCache = mCacheFactory.build(CacheType.CACHE_SERVICE_CACHE);
        }
        T cacheService = (T) mCacheServiceCache.get(cache.getCanonicalName());
        if (cacheService == null) {
            // RxCache's using() builds the provider implementation for the cache interface.
            cacheService = mRxCache.get().using(cache);
            mCacheServiceCache.put(cache.getCanonicalName(), cacheService);
        }
        return cacheService;
    }

    @Override
    public void clearAllCache() {
        // subscribe() starts the eviction, and the method returns without waiting for it to
        // finish.
        mRxCache.get().evictAll().subscribe();
    }

    @NonNull
    @Override
    public Context getContext() {
        return mApplication;
    }
}
