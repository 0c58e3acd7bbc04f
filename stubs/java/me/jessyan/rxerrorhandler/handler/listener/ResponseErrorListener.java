// Stand-in for RxErrorHandler's ResponseErrorListener (me.jessyan:rxerrorhandler, not served by Maven).
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

/**
 * Receives every error that reaches an {@link me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber}
 * so the app can show or log it in one place.
 */
public interface ResponseErrorListener {

    void handleResponseError(Context context, Throwable t);

    /** A listener that ignores every error. */
    ResponseErrorListener EMPTY = (context, t) -> {
    };
}
