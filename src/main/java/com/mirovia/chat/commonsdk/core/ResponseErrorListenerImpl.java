/*
 * Maps each kind of network or parsing failure to a message and a side effect. Every failure
 * except the server's API exception is reported to analytics with the in-use service host.
 * Connection failures feed ErrorCountUtils, which may switch host groups. API exceptions, matched
 * by class name, are shown as a toast. HTTP codes map to messages, and a 401 opens the logout
 * route.
 */
package com.mirovia.chat.commonsdk.core;

import android.content.Context;
import android.net.ParseException;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParseException;
import com.hjq.toast.Toaster;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.R;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.json.JSONException;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * 处理框架系统错误(网络请求错误)
 */
public class ResponseErrorListenerImpl implements ResponseErrorListener {

    @Override
    public void handleResponseError(Context context, Throwable t) {
        Timber.d("Catch-Error" + t.getMessage());
        String error = "";
        // ConnectException extends SocketException, so it must be tested first; otherwise it would
        // take the socket branch and never count toward switching hosts. SocketTimeoutException
        // extends InterruptedIOException, so timeouts land in the ignored branch.
        if (t instanceof UnknownHostException || t instanceof SSLHandshakeException) {
            error = context.getString(R.string.error_unknown_host);
            Timber.v(t);
        } else if (t instanceof ConnectException) {
            // Keyed by class name, so all connection failures share one counter, and the third
            // since the last reset switches the host group.
            ErrorCountUtils.addError(t.getClass().getName());
            Timber.v(t);
        } else if (t instanceof InterruptedIOException) {
            //ignore
        } else if (t instanceof SocketException) {
            error = context.getString(R.string.error_socket_timeout);
            Timber.v(t);
        } else if (t instanceof HttpException) {
            error = convertStatusCode(context, (HttpException) t);
            Timber.v(t);
        } else if (t instanceof JsonParseException
                || t instanceof ParseException
                || t instanceof JSONException) {
            error = context.getString(R.string.error_data_parse);
            Timber.v(t);
        } else if (t.getClass().getName().equals("com.mirovia.chat.expose.net.ApiException")) {

            String errorMsg = t.getMessage();

            // An API error with no message returns here, so nothing is shown. Like every API
            // error, it is not reported to analytics.
            if (TextUtils.isEmpty(errorMsg)) {
                return;
            }

            Toaster.show(errorMsg);
        }
        // The name match uses the exact class, so a subclass of the API exception is still
        // reported.
        if (!t.getClass().getName().equals("com.mirovia.chat.expose.net.ApiException")) {
            AnalyticsUtils.onEventNetFail(context, t, t.getMessage(), BackupHostUtils.getOnUseHostGroup().serviceHost);
        }
    }

    /**
     * Only 500, 404, 403 and 401 have their own text; every other code reuses the unknown-host
     * message. A 401 also navigates to "/message/login_out" with type 1.
     */
    private String convertStatusCode(Context context, HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = context.getString(R.string.error_http_500);
        } else if (httpException.code() == 404) {
            msg = context.getString(R.string.error_http_404);
        } else if (httpException.code() == 403) {
            msg = context.getString(R.string.error_http_403);
        } else if (httpException.code() == 401) {
            msg = context.getString(R.string.error_http_401);
            ARouter.getInstance().build("/message/login_out").withInt("type", 1).navigation(context);
        } else {
            msg = context.getString(R.string.error_unknown_host);
        }
        return msg;
    }
}
