/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written from the project's calls. The served
 * build needs an Android native library, so this in-memory replacement is used instead. See V2TIMManager.
 */
package com.tencent.imsdk.v2;

/**
 * Result of an IM call that returns no value.
 */
public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
