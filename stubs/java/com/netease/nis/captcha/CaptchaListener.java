/*
 * Stand-in for the NetEase (Yidun) captcha SDK (com.netease.nis.captcha), written from the project's
 * calls. The SDK is not served and its check runs on NetEase's servers. The stand-in never passes a
 * captcha by itself: only an answer given by the user (in a test: simulateUserAnswer) reaches the
 * listener's onValidate.
 */
package com.netease.nis.captcha;

/**
 * Captcha events.
 */
public interface CaptchaListener {
    void onReady();

    /** The user's answer: result, the validate token and a message. */
    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}
