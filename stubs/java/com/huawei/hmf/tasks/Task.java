/*
 * Stand-in for the Huawei HMS push SDK (com.huawei.hmf.tasks), written from the project's calls. The SDK is not served and
 * needs the vendor's push service on the phone, which is not present here: registration does nothing
 * and no token or message ever arrives.
 */
package com.huawei.hmf.tasks;

/**
 * An operation that has finished, with its result or its exception.
 */
public class Task<T> {
    private final T result;
    private final Exception exception;

    Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** A finished task that failed with exception. */
    public static <T> Task<T> failed(Exception exception) {
        return new Task<>(null, exception);
    }

    public boolean isComplete() {
        // Always true here, because every task is made already finished; an HMS task may still be
        // running when it is handed back.
        return true;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /** Calls the listener at once, the task being finished. */
    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (listener != null) {
            listener.onComplete(this);
        }
        return this;
    }
}
