/*
 * Single-method callback through which LoginProvider's getShareInstallCode delivers the invite
 * code and room id.
 */
package com.mirovia.chat.expose.router.provider.callback;

/**
 * Receives the parameters an install/wake-up link carried (either may be empty or null).
 */
public interface WakeUpParamsCallBack {

    void onWakeUpParams(String inviteCode, String roomId);
}
