/*
 * Supplies the framework's global setup: base URL, request handler, error listener, Gson options,
 * OkHttp settings, cache behaviour, and app and Activity lifecycle callbacks. The framework calls
 * applyOptions and the inject methods. The OkHttp callback runs when the client is built and reads
 * stored preferences at that moment to choose extra domains. Requests then pass through
 * GlobalHttpHandlerImpl for headers and host rewriting, and failures reach
 * ResponseErrorListenerImpl.
 */
package com.mirovia.chat.commonsdk.core;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;
import com.mirovia.chat.commonsdk.core.http.SSLSocketClient;
import com.mirovia.chat.commonsdk.utils.SPHelper;

import java.net.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {

        // Request and response logging by the framework interceptor is turned off entirely.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);

        // GlobalHttpHandlerImpl may later swap this URL's host for the in-use backup group.
        builder.baseurl(ConfigConstants.BASE_URL);

        builder.globalHttpHandler(new GlobalHttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorListenerImpl())
                .gsonConfiguration((ctx, gsonBuilder) -> gsonBuilder.serializeNulls().enableComplexMapKeySerialization())
                .okhttpConfiguration(new ClientModule.OkhttpConfiguration() {
                    @Override
                    public void configOkhttp(Context context, OkHttpClient.Builder builder) {
                        // Connect, read and whole-call limits are each 15 seconds, and the call
                        // timeout caps the full request at 15 seconds. OkHttp requires HTTP/1.1 in
                        // the protocol list; HTTP/2 is used when the server negotiates it.
                        builder.connectTimeout(15L, TimeUnit.SECONDS)
                                .callTimeout(15L, TimeUnit.SECONDS)
                                .readTimeout(15L, TimeUnit.SECONDS)
                                .protocols(Collections.unmodifiableList(Arrays.asList(Protocol.HTTP_1_1,Protocol.HTTP_2)))
                                .sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getTrustManager())
                                .hostnameVerifier(SSLSocketClient.getHostnameVerifier());

                        //表情模块
                        builder.proxy(Proxy.NO_PROXY);
                        // Each domain registered with RetrofitUrlManager redirects Retrofit calls
                        // tagged with that domain name to the given base URL instead of BASE_URL.
                        RetrofitUrlManager.getInstance().putDomain("domain_name_gif", "https://api.open.weshineapp.com/1.0");

                        //活跃用户激活接口
                        if (SPHelper.getIntergerSF(context,"sp_config_runtime") < 0) {
                            RetrofitUrlManager.getInstance().putDomain("domain_name_toutiao", "https://heartbeat.hostthree.example");
                        } else {
                            RetrofitUrlManager.getInstance().putDomain("domain_name_toutiao", "http://apitest.hostone.example");
                        }

                        if (SPHelper.getBooleanSF(context, "sp_config_record_log", false)) {
                            RetrofitUrlManager.getInstance().setDebug(false);
                        }

                        // Adds RetrofitUrlManager's interceptor to this client, which is what
                        // applies the domain mappings above to outgoing requests.
                        RetrofitUrlManager.getInstance().with(builder);
                    }
                })
                .rxCacheConfiguration((ctx, rxBuilder) -> {
                    // When loading fails, expired cached data is returned instead of an error.
                    rxBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                });

    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        lifecycles.add(new AppLifecyclesImpl());//Application 的生命周期
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleCallbacksImpl());//Activity 的生命周期
    }

    /**
     * No Fragment lifecycle callbacks are registered.
     */
    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }
}
