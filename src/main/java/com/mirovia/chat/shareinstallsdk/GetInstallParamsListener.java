/*
 * Callback that receives the parameter string from an install or wake-up lookup.
 */
package com.mirovia.chat.shareinstallsdk;

public interface GetInstallParamsListener {
    void onGetInstallFinish(String params);
}
