/*
 * Runs once per call as an OkHttp application interceptor. It lets the handler replace the
 * request, logs it, times chain.proceed, peeks at a text response body, logs the response and
 * finally lets the handler replace the response. The body text is read through peekBody, so the
 * response that reaches Retrofit keeps its full, unread body. printLevel decides only what is
 * logged; the handler sees every request and response whatever the level.
 */
package com.jess.arms.http.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.http.GlobalHttpHandler;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import timber.log.Timber;

/**
 * The framework's OkHttp interceptor: lets the app's {@link GlobalHttpHandler} rewrite each request
 * and see each response, and logs the exchange as far as the {@link Level} asks.
 */
@Singleton
public class RequestInterceptor implements Interceptor {
    private static final String TAG = "RequestInterceptor";
    /** Text bodies longer than this are not read for the handler or the log. */
    private static final long MAX_PEEK = 1024 * 1024;

    @Nullable
    private final GlobalHttpHandler mHandler;
    private final Level printLevel;

    /** How much of each exchange is logged. */
    public enum Level {
        /** Nothing. */
        NONE,
        /** Requests only. */
        REQUEST,
        /** Responses only. */
        RESPONSE,
        /** Requests and responses. */
        ALL
    }

    @Inject
    public RequestInterceptor(@Nullable GlobalHttpHandler handler, Level printLevel) {
        this.mHandler = handler;
        this.printLevel = printLevel;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // The handler runs before logging, so the log shows, and the chain sends, the rewritten
        // request.
        Request request = chain.request();
        if (mHandler != null) {
            request = mHandler.onHttpRequestBefore(chain, request);
        }
        boolean logRequest = printLevel == Level.ALL || printLevel == Level.REQUEST;
        if (logRequest) {
            Timber.tag(TAG).d("--> %s %s%s", request.method(), request.url(), bodyText(request.body()));
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            if (printLevel != Level.NONE) {
                Timber.tag(TAG).w("<-- HTTP FAILED: %s %s", request.url(), e);
            }
            throw e;
        }
        // Covers only chain.proceed, that is the inner interceptors and the network exchange, not
        // the handler or the logging.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);

        String bodyString = null;
        ResponseBody body = response.body();
        if (body != null && isText(body.contentType())) {
            // Read even when nothing is logged, because the handler also needs it; peekBody copies
            // at most MAX_PEEK bytes, so a 3 MiB JSON body yields only its first 1,048,576 bytes.
            bodyString = response.peekBody(MAX_PEEK).string();
        }
        boolean logResponse = printLevel == Level.ALL || printLevel == Level.RESPONSE;
        if (logResponse) {
            // response.request() is the last request OkHttp sent, so after a redirect this URL can
            // differ from the one logged on the way out.
            Timber.tag(TAG).d("<-- %d %s (%dms) %s", response.code(), response.request().url(), tookMs,
                    bodyString == null ? "" : bodyString);
        }
        if (mHandler != null) {
            return mHandler.onHttpResultResponse(bodyString, chain, response);
        }
        return response;
    }

    /**
     * Returns the body text with a leading space, so the log line reads "--> POST url body"; for
     * no body, a non-text body or a failed write it returns an empty string, so logging never
     * breaks the call.
     */
    private static String bodyText(@Nullable RequestBody body) {
        if (body == null || !isText(body.contentType())) {
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return " " + buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }

    /** Whether a body of this type is text (JSON, XML, plain, form). */
    public static boolean isText(@Nullable MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        String type = mediaType.type();
        String subtype = mediaType.subtype().toLowerCase();
        // Example: application/json; charset=utf-8 has subtype json and counts as text, while
        // image/png and multipart/form-data do not, since none of the listed words appears in png
        // or form-data.
        return "text".equals(type) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("plain") || subtype.contains("html") || subtype.contains("x-www-form-urlencoded");
    }
}
