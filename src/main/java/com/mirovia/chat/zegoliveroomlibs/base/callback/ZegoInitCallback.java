/*
 * Reports download tip text for the native library, then init success or failure.
 */
package com.mirovia.chat.zegoliveroomlibs.base.callback;

public interface ZegoInitCallback {
    void onDownLoadSoLib(String tips);

    void onInitSuccess();

    void onInitError();
}
