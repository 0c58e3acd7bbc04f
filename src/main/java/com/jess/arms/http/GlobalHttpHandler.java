package com.jess.arms.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * App hook into every HTTP exchange: it may rewrite each request before it is sent (headers,
 * host ...) and look at each response (with its body text) before Retrofit parses it.
 */
public interface GlobalHttpHandler {

    /** Returns the response to hand on; {@code httpResult} is the body text, if it is text. */
    @NonNull
    Response onHttpResultResponse(@Nullable String httpResult, @NonNull Interceptor.Chain chain, @NonNull Response response);

    /** Returns the request to send instead of {@code request}. */
    @NonNull
    Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request);
}
