/*
 * Declares which singletons of AppModule, ClientModule and GlobalConfigModule are visible outside
 * the graph; only the objects listed here can be reached by dependent components or by code
 * holding this component.
 */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.cache.Cache;

import java.io.File;
import java.util.concurrent.ExecutorService;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

/**
 * The app-wide Dagger component, built once by {@code BaseApplication}; each module's component
 * depends on it for the objects below.
 */
@Singleton
@Component(modules = {AppModule.class, ClientModule.class, GlobalConfigModule.class})
public interface AppComponent {

    Application application();

    /** The activity stack. */
    AppManager appManager();

    /** Hands out the Retrofit services. */
    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    ImageLoader imageLoader();

    OkHttpClient okHttpClient();

    Gson gson();

    /** The framework's cache directory. */
    File cacheFile();

    /** App-wide cache for objects shared between modules. */
    Cache<String, Object> extras();

    /** Builds caches of the framework's {@link com.jess.arms.integration.cache.CacheType}s. */
    Cache.Factory cacheFactory();

    // The same pool OkHttp's dispatcher runs asynchronous calls on.
    ExecutorService executorService();

    @Component.Builder
    interface Builder {
        /**
         * The Application is bound as an instance, so modules can inject it without a provider
         * method.
         */
        @BindsInstance
        Builder application(Application application);

        /**
         * Must be set before build: GlobalConfigModule's constructor is private, so Dagger cannot
         * create one itself and build fails without it.
         */
        Builder globalConfigModule(GlobalConfigModule globalConfigModule);

        AppComponent build();
    }
}
