/*
 * Logs each call through Timber at debug level under the given tag, writing one line before the
 * request goes on and one after it. The timing uses System.nanoTime, so it is not affected by
 * wall-clock changes.
 */
package com.mirovia.chat.expose.wdget.popup.version;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * OkHttp interceptor that logs each request (method and URL) and its answer (status, URL and
 * time taken) under a tag. Bodies are not read, so downloads stream untouched.
 */
public class HttpLoggingInterceptor implements Interceptor {

    private final String tag;

    public HttpLoggingInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Timber.tag(tag).d("--> %s %s", request.method(), request.url());
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Timber.tag(tag).d("<-- HTTP FAILED: %s", e.toString());
            throw e;
        }
        // The time covers everything further down the chain, including any interceptors after this
        // one.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        Timber.tag(tag).d("<-- %d %s (%dms)", response.code(), response.request().url(), tookMs);
        return response;
    }
}
