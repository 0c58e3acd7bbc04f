/*
 * Models use this interface to get their network and cache services without knowing how Retrofit
 * or RxCache are set up. Repeated requests for the same interface return the same instance.
 */
package com.jess.arms.integration;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Hands out the Retrofit API services (and RxCache providers) the models use; each service is
 * built once and then reused.
 */
public interface IRepositoryManager {

    /** Returns the Retrofit implementation of the API interface. */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);

    /** Returns the RxCache provider of the cache interface. */
    @NonNull
    <T> T obtainCacheService(@NonNull Class<T> cache);

    /** Drops every cached result of the RxCache providers. */
    void clearAllCache();

    /**
     * RepositoryManager returns the Application, which lives as long as the process.
     */
    @NonNull
    Context getContext();
}
