/*
 * A one-method callback that receives a value of its type parameter.
 */
package com.mirovia.chat.expose.wdget.popup.version;

public interface IGlobalCallback<T> {
    void executeCallback(T data);
}
