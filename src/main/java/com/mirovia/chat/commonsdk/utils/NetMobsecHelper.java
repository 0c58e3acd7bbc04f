/*
 * getNetToken calls the callback synchronously, on the calling thread, with an empty token; a null
 * callback does nothing.
 */
package com.mirovia.chat.commonsdk.utils;

/**
 * Gets the anti-fraud device token (NetEase Yidun) that the login, SMS and activation requests
 * carry. The Yidun SDK is not part of this build, so the token is empty; the callback still runs,
 * at once, so the requests go out.
 */
public class NetMobsecHelper {

    private NetMobsecHelper() {
    }

    public static void getNetToken(NetMobsecCallBack callBack) {
        if (callBack != null) {
            // Callers therefore continue inside this call, before getNetToken returns.
            callBack.getTokenSuccess("");
        }
    }

    /**
     * Receives the device token.
     */
    public interface NetMobsecCallBack {
        void getTokenSuccess(String token);
    }
}
