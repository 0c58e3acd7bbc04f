/*
 * Stand-in for the Huawei HMS push SDK (com.huawei.hmf.tasks), written from the project's calls. The SDK is not served and
 * needs the vendor's push service on the phone, which is not present here: registration does nothing
 * and no token or message ever arrives.
 */
package com.huawei.hmf.tasks;

/**
 * Called when a task finishes.
 */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
