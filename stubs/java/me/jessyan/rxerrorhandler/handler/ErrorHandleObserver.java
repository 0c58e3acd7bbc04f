// Stand-in for RxErrorHandler's ErrorHandleObserver (me.jessyan:rxerrorhandler, not served by Maven).
package me.jessyan.rxerrorhandler.handler;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Same as {@link ErrorHandleSubscriber}, under the name used for {@code Observable} subscribers.
 */
public abstract class ErrorHandleObserver<T> extends ErrorHandleSubscriber<T> {

    public ErrorHandleObserver(RxErrorHandler rxErrorHandler) {
        super(rxErrorHandler);
    }
}
