/*
 * postData and postFormData build a POST body and pass the request to enqueue. enqueue runs it on
 * the shared client and turns the result into one callback posted to the main thread: onResponse
 * with the body text for a 2xx status, onFail with a message otherwise. init should run first,
 * since only its client adds the common headers through the interceptor. A call made before init
 * gets a plain client without those headers, and that client is used until init replaces it.
 */
package com.mirovia.chat.commonsdk.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mirovia.chat.commonsdk.core.GlobalHttpHandlerImpl;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;

/**
 * A small callback-style HTTP helper for the raw calls the app makes outside Retrofit.
 * Requests carry the same headers as the Retrofit calls (token, device, version, ...), added by
 * {@link GlobalHttpHandlerImpl}. Callbacks run on the main thread; a null callback is allowed.
 */
public class OkHttpUtils {

    /**
     * Both types name UTF-8, so the string bodies are encoded as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    private static volatile OkHttpUtils sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient mClient;

    private OkHttpUtils() {
    }

    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Builds the client; the request headers are taken from {@link GlobalHttpHandlerImpl}.
     */
    public void init(Application application) {
        final Context context = application.getApplicationContext();
        final GlobalHttpHandlerImpl handler = new GlobalHttpHandlerImpl(context);
        mClient = new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .writeTimeout(15L, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(handler.onHttpRequestBefore(chain, chain.request())))
                .build();
    }

    private OkHttpClient client() {
        if (mClient == null) {
            // Fallback client with no header interceptor and no write timeout set, used only while
            // init has not run.
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(15L, TimeUnit.SECONDS)
                    .readTimeout(15L, TimeUnit.SECONDS)
                    .build();
        }
        return mClient;
    }

    /**
     * Posts {@code json} (an empty body when null) as application/json to {@code url}.
     */
    public void postData(String url, String json, CallBackData callBack) {
        // Null becomes an empty body, so the POST always has one.
        RequestBody body = RequestBody.create(JSON, json == null ? "" : json);
        enqueue(new Request.Builder().url(url).post(body).build(), callBack);
    }

    /**
     * Posts {@code form} (url-encoded {@code a=1&b=2} text, may be empty) as a form to {@code url}.
     */
    public void postFormData(String url, String form, CallBackData callBack) {
        RequestBody body = RequestBody.create(FORM, form == null ? "" : form);
        enqueue(new Request.Builder().url(url).post(body).build(), callBack);
    }

    private void enqueue(Request request, CallBackData callBack) {
        final String url = request.url().toString();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Timber.w(e, "request failed: %s", url);
                // Some exceptions carry no message; their toString is sent instead, so onFail
                // never gets null.
                deliverFail(callBack, e.getMessage() == null ? e.toString() : e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path, which frees the connection.
                try (ResponseBody body = response.body()) {
                    // The body is read on OkHttp's background thread before posting, so the
                    // callback gets a plain string; for a non-2xx status it is read and then
                    // dropped.
                    String text = body == null ? "" : body.string();
                    if (response.isSuccessful()) {
                        if (callBack != null) {
                            mMainHandler.post(() -> callBack.onResponse(url, text));
                        }
                    } else {
                        // Example: a 404 with reason Not Found gives "HTTP 404 Not Found"; over
                        // HTTP/2 the reason may be empty, giving "HTTP 404 ".
                        deliverFail(callBack, "HTTP " + response.code() + " " + response.message());
                    }
                } catch (IOException e) {
                    deliverFail(callBack, e.getMessage() == null ? e.toString() : e.getMessage());
                }
            }
        });
    }

    private void deliverFail(CallBackData callBack, String error) {
        if (callBack != null) {
            // Posted to the main thread like success, so both callbacks run there; with a null
            // callback a failure is only logged, or dropped.
            mMainHandler.post(() -> callBack.onFail(error));
        }
    }

    /**
     * Result of a request, delivered on the main thread.
     */
    public interface CallBackData {
        /**
         * The server answered with a 2xx status.
         *
         * @param url      the requested url
         * @param response the response body
         */
        void onResponse(String url, String response);

        /**
         * The request failed or the server answered with another status.
         */
        void onFail(String error);
    }
}
