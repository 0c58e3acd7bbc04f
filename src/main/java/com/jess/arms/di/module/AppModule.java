/*
 * Supplies the singletons that are not networking: the Gson also used by Retrofit's converter, the
 * AppManager, the IRepositoryManager binding and the extras cache. Each provider runs at most once
 * per AppComponent because of @Singleton.
 */
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * App-wide objects of the Dagger graph: the Gson, the {@link AppManager}, the repository manager
 * and the extras cache.
 */
@Module
public abstract class AppModule {

    @Singleton
    @Provides
    static Gson provideGson(Application application, @Nullable GsonConfiguration configuration) {
        GsonBuilder builder = new GsonBuilder();
        // The configuration edits the builder before create, so its settings become part of the
        // single shared Gson; without a configuration Gson's defaults apply.
        if (configuration != null) {
            configuration.configGson(application, builder);
        }
        return builder.create();
    }

    @Singleton
    @Provides
    static AppManager provideAppManager(Application application) {
        return AppManager.getAppManager().init(application);
    }

    /**
     * Whoever injects IRepositoryManager receives the RepositoryManager that Dagger provides.
     */
    @Binds
    abstract IRepositoryManager bindRepositoryManager(RepositoryManager repositoryManager);

    /** App-wide cache for objects shared between modules. */
    @Singleton
    @Provides
    @SuppressWarnings("unchecked")
    static Cache<String, Object> provideExtras(Cache.Factory cacheFactory) {
        // Unchecked because the factory builds a raw Cache.
        return cacheFactory.build(CacheType.EXTRAS);
    }

    /** Lets a ConfigModule adjust the app's {@link Gson}. */
    public interface GsonConfiguration {
        void configGson(@NonNull Context context, @NonNull GsonBuilder builder);
    }
}
