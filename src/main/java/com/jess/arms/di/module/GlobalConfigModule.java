/*
 * Copies the options set on its Builder into final fields and offers each one to Dagger as a
 * singleton, filling in defaults where an option is unset: the app cache directory, logging level
 * ALL, an error listener that ignores errors, LRU caches and an unbounded thread pool. Options
 * with no default (interceptors, HTTP handler, Retrofit, OkHttp, RxCache and Gson configurations)
 * are provided as @Nullable, and their users in ClientModule and AppModule skip them when null.
 * The base URL is the one required option: provideBaseUrl rejects a missing or unreadable one when
 * the graph first needs it.
 */
package com.jess.arms.di.module;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.CacheType;
import com.jess.arms.integration.cache.LruCache;
import com.jess.arms.utils.Preconditions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * The options the {@code ConfigModule}s set through {@link Builder} (base URL, HTTP handler and
 * interceptors, error listener, client/Retrofit/Gson/RxCache configuration, cache directory ...),
 * provided to the app's Dagger graph.
 */
@Module
public class GlobalConfigModule {
    private final HttpUrl mApiUrl;
    private final GlobalHttpHandler mHandler;
    private final List<Interceptor> mInterceptors;
    private final ResponseErrorListener mErrorListener;
    private final File mCacheFile;
    private final ClientModule.RetrofitConfiguration mRetrofitConfiguration;
    private final ClientModule.OkhttpConfiguration mOkhttpConfiguration;
    private final ClientModule.RxCacheConfiguration mRxCacheConfiguration;
    private final AppModule.GsonConfiguration mGsonConfiguration;
    private final RequestInterceptor.Level mPrintHttpLogLevel;
    private final Cache.Factory mCacheFactory;
    private final ExecutorService mExecutorService;

    /**
     * Copies the builder's fields once, so later setter calls on the builder leave this module
     * unchanged, except that the interceptor list is the builder's own list object, so later
     * addInterceptor calls on that builder still reach it.
     */
    private GlobalConfigModule(Builder builder) {
        this.mApiUrl = builder.apiUrl;
        this.mHandler = builder.handler;
        this.mInterceptors = builder.interceptors;
        this.mErrorListener = builder.responseErrorListener;
        this.mCacheFile = builder.cacheFile;
        this.mRetrofitConfiguration = builder.retrofitConfiguration;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
        this.mRxCacheConfiguration = builder.rxCacheConfiguration;
        this.mGsonConfiguration = builder.gsonConfiguration;
        this.mPrintHttpLogLevel = builder.printHttpLogLevel;
        this.mCacheFactory = builder.cacheFactory;
        this.mExecutorService = builder.executorService;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Null when no interceptor was added; provideClient then adds only the framework interceptor.
     */
    @Singleton
    @Provides
    @Nullable
    List<Interceptor> provideInterceptors() {
        return mInterceptors;
    }

    /** The base URL every Retrofit service is built on; a ConfigModule must set it. */
    @Singleton
    @Provides
    HttpUrl provideBaseUrl() {
        // Null when baseurl was never called or HttpUrl.parse could not read the string, for
        // example one without an http or https scheme; the check then fails with "Base URL
        // required.".
        return Preconditions.checkNotNull(mApiUrl, "Base URL required.");
    }

    @Singleton
    @Provides
    @Nullable
    GlobalHttpHandler provideGlobalHttpHandler() {
        return mHandler;
    }

    /** The directory for the framework's files; the app's cache directory by default. */
    @Singleton
    @Provides
    File provideCacheFile(Application application) {
        // Also the parent folder of ClientModule's RxCache directory.
        return mCacheFile == null ? application.getCacheDir() : mCacheFile;
    }

    @Singleton
    @Provides
    @Nullable
    ClientModule.RetrofitConfiguration provideRetrofitConfiguration() {
        return mRetrofitConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    ClientModule.OkhttpConfiguration provideOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    ClientModule.RxCacheConfiguration provideRxCacheConfiguration() {
        return mRxCacheConfiguration;
    }

    @Singleton
    @Provides
    @Nullable
    AppModule.GsonConfiguration provideGsonConfiguration() {
        return mGsonConfiguration;
    }

    @Singleton
    @Provides
    RequestInterceptor.Level providePrintHttpLogLevel() {
        // With the default ALL, both requests and responses are logged; logging stops only when
        // NONE is set explicitly.
        return mPrintHttpLogLevel == null ? RequestInterceptor.Level.ALL : mPrintHttpLogLevel;
    }

    /** Error listener of the global RxErrorHandler; one that ignores errors when none is set. */
    @Singleton
    @Provides
    ResponseErrorListener provideResponseErrorListener() {
        return mErrorListener == null ? ResponseErrorListener.EMPTY : mErrorListener;
    }

    /** Builds the framework's caches; an {@link LruCache} sized by the cache type by default. */
    @Singleton
    @Provides
    Cache.Factory provideCacheFactory() {
        // Each build call returns a new LruCache, so every user of a CacheType gets its own cache
        // instead of a shared one.
        return mCacheFactory == null ? new Cache.Factory() {
            @Override
            public Cache build(CacheType type) {
                return new LruCache<>(type.getMaxSize());
            }
        } : mCacheFactory;
    }

    /** The app-wide thread pool (also OkHttp's dispatcher pool). */
    @Singleton
    @Provides
    ExecutorService provideExecutorService() {
        // With no core threads and a SynchronousQueue, each task goes straight to an idle thread
        // or to a new one, and threads idle for 60 seconds end, so an unused pool holds no
        // threads; the Integer.MAX_VALUE bound means bursts start new threads instead of waiting.
        return mExecutorService == null ? new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                new SynchronousQueue<>(), runnable -> {
            // Every thread of the pool carries the same name, "Arms Executor".
            Thread thread = new Thread(runnable, "Arms Executor");
            thread.setDaemon(false);
            return thread;
        }) : mExecutorService;
    }

    /** Collects the options; several ConfigModules may add to the same builder. */
    public static final class Builder {
        private HttpUrl apiUrl;
        private GlobalHttpHandler handler;
        private List<Interceptor> interceptors;
        private ResponseErrorListener responseErrorListener;
        private File cacheFile;
        private ClientModule.RetrofitConfiguration retrofitConfiguration;
        private ClientModule.OkhttpConfiguration okhttpConfiguration;
        private ClientModule.RxCacheConfiguration rxCacheConfiguration;
        private AppModule.GsonConfiguration gsonConfiguration;
        private RequestInterceptor.Level printHttpLogLevel;
        private Cache.Factory cacheFactory;
        private ExecutorService executorService;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            // TextUtils.isEmpty is true for both null and "", so either one throws here, while the
            // ConfigModule applies its options, rather than later when the graph is built.
            if (TextUtils.isEmpty(baseUrl)) {
                throw new NullPointerException("BaseUrl can not be empty");
            }
            // parse gives null for a malformed URL; that null is not checked here, so the failure
            // shows up in provideBaseUrl.
            this.apiUrl = HttpUrl.parse(baseUrl);
            return this;
        }

        /**
         * Like the other plain setters, this accepts null and replaces any earlier value, so when
         * several ConfigModules set it the last call wins.
         */
        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.handler = handler;
            return this;
        }

        /** Adds an application interceptor to the OkHttp client. */
        public Builder addInterceptor(Interceptor interceptor) {
            // The list is created on the first add; its order is the order in which provideClient
            // adds the interceptors to OkHttp, after the framework's RequestInterceptor.
            if (interceptors == null) {
                interceptors = new ArrayList<>();
            }
            this.interceptors.add(interceptor);
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder cacheFile(File cacheFile) {
            this.cacheFile = cacheFile;
            return this;
        }

        public Builder retrofitConfiguration(ClientModule.RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(ClientModule.OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(ClientModule.RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        public Builder gsonConfiguration(AppModule.GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        /** How much of each HTTP exchange {@link RequestInterceptor} logs. */
        public Builder printHttpLogLevel(RequestInterceptor.Level printHttpLogLevel) {
            // Unlike the other setters this one rejects null, because a null field would fall back
            // to ALL rather than to no logging.
            this.printHttpLogLevel = Preconditions.checkNotNull(printHttpLogLevel,
                    "The printHttpLogLevel can not be null, use RequestInterceptor.Level.NONE instead.");
            return this;
        }

        public Builder cacheFactory(Cache.Factory cacheFactory) {
            this.cacheFactory = cacheFactory;
            return this;
        }

        public Builder executorService(ExecutorService executorService) {
            this.executorService = executorService;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
