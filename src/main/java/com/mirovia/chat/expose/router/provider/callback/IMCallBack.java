/*
 * Callback pair for an IM operation: success carries nothing, failure only an SDK error code.
 */
package com.mirovia.chat.expose.router.provider.callback;

/**
 * Result of an IM operation (joining a room, sending a message).
 */
public interface IMCallBack {

    void onSuccess();

    /**
     * @param code the IM SDK error code
     */
    void onError(int code);
}
