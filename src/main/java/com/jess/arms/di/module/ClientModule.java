/*
 * Builds the networking singletons in dependency order. provideClient assembles OkHttp with
 * 10-second connect and read timeouts, the RequestInterceptor bound as Interceptor, the extra
 * interceptors and a dispatcher on the shared ExecutorService. provideRetrofit puts that client,
 * the base URL, the RxJava2 call adapter and the Gson converter on its builder. Each optional
 * configuration runs last on its builder, so it can override any default before build.
 * provideRxCache and provideRxErrorHandler stand apart from the HTTP chain.
 */
package com.jess.arms.di.module;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.jess.arms.http.log.RequestInterceptor;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The network objects of the Dagger graph: the OkHttp client (with the framework's
 * {@link RequestInterceptor} and the configured interceptors), the Retrofit built on the base
 * URL, the RxCache and the global {@link RxErrorHandler}. ConfigModules adjust them through the
 * configuration interfaces below.
 */
@Module
public abstract class ClientModule {
    /**
     * Seconds, used for both the connect and the read timeout; an OkhttpConfiguration can set
     * other values because it runs afterwards.
     */
    private static final int TIME_OUT = 10;

    @Singleton
    @Provides
    static Retrofit provideRetrofit(Application application, @Nullable RetrofitConfiguration configuration,
                                    Retrofit.Builder builder, OkHttpClient client, HttpUrl httpUrl, Gson gson) {
        // Retrofit tries converter factories in the order they were added, so any converter added
        // by the configuration comes after the Gson one.
        builder.baseUrl(httpUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if (configuration != null) {
            configuration.configRetrofit(application, builder);
        }
        return builder.build();
    }

    @Singleton
    @Provides
    static Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    static OkHttpClient provideClient(Application application, @Nullable OkhttpConfiguration configuration,
                                      OkHttpClient.Builder builder, Interceptor intercept,
                                      @Nullable List<Interceptor> interceptors, ExecutorService executorService) {
        // Added first, the framework interceptor is the outermost application interceptor: it sees
        // each request before, and each response after, every interceptor added later.
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(intercept);
        if (interceptors != null) {
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
        }
        // OkHttp runs enqueued calls on this executor, so HTTP work shares the app-wide thread
        // pool.
        builder.dispatcher(new Dispatcher(executorService));
        if (configuration != null) {
            configuration.configOkhttp(application, builder);
        }
        return builder.build();
    }

    /**
     * As a singleton binding, anything injecting OkHttpClient.Builder gets the same instance that
     * provideClient filled.
     */
    @Singleton
    @Provides
    static OkHttpClient.Builder provideClientBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * Every Interceptor injection, including provideClient's, receives the singleton
     * RequestInterceptor.
     */
    @Binds
    abstract Interceptor bindInterceptor(RequestInterceptor interceptor);

    /** The RxCache; a ConfigModule's configuration may build it, else it lives in the cache directory. */
    @Singleton
    @Provides
    static RxCache provideRxCache(Application application, @Nullable RxCacheConfiguration configuration,
                                  @Named("RxCacheDirectory") File cacheDirectory) {
        // The default RxCache is built from this same builder, so changes a configuration makes
        // before returning null still take effect.
        RxCache.Builder builder = new RxCache.Builder();
        RxCache rxCache = null;
        if (configuration != null) {
            rxCache = configuration.configRxCache(application, builder);
        }
        if (rxCache != null) {
            return rxCache;
        }
        return builder.persistence(cacheDirectory);
    }

    @Singleton
    @Provides
    @Named("RxCacheDirectory")
    static File provideRxCacheDirectory(File cacheDir) {
        // RxCache gets its own subfolder of the framework cache directory; mkdirs also creates any
        // missing parent folders.
        File cacheDirectory = new File(cacheDir, "RxCache");
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
        return cacheDirectory;
    }

    /** The global error handler every ErrorHandleSubscriber reports to. */
    @Singleton
    @Provides
    static RxErrorHandler provideRxErrorHandler(Application application, ResponseErrorListener listener) {
        // Built with the application and the listener from GlobalConfigModule, which is the empty
        // listener when no ConfigModule set one.
        return RxErrorHandler
                .builder()
                .with(application)
                .responseErrorListener(listener)
                .build();
    }

    /** Lets a ConfigModule adjust the Retrofit builder. */
    public interface RetrofitConfiguration {
        void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder);
    }

    /** Lets a ConfigModule adjust the OkHttp client builder (timeouts, SSL, interceptors ...). */
    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    /**
     * Lets a ConfigModule adjust the RxCache builder; returning a built RxCache replaces the
     * default one, returning null keeps it.
     */
    public interface RxCacheConfiguration {
        RxCache configRxCache(@NonNull Context context, @NonNull RxCache.Builder builder);
    }
}
