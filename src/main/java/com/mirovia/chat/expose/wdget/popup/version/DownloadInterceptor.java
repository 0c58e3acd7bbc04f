/*
 * Sits in an OkHttp client chain and, after the call returns, swaps the response body for a
 * DownloadResponseBody that is given the stored listener; status and headers are carried over by
 * newBuilder.
 */
package com.mirovia.chat.expose.wdget.popup.version;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * OkHttp interceptor that wraps each response body in a {@link DownloadResponseBody}, so the
 * listener hears the start, progress and end of a download.
 */
public class DownloadInterceptor implements Interceptor {

    private final IDownloadListener downloadListener;

    public DownloadInterceptor(IDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // A response without a body has nothing to watch, so it is returned as it came.
        if (response.body() == null) {
            return response;
        }
        return response.newBuilder()
                .body(new DownloadResponseBody(response.body(), downloadListener))
                .build();
    }
}
