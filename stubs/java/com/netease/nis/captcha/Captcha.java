/*
 * Stand-in for the NetEase (Yidun) captcha SDK (com.netease.nis.captcha), written from the project's
 * calls. The SDK is not served and its check runs on NetEase's servers. The stand-in never passes a
 * captcha by itself: only an answer given by the user (in a test: simulateUserAnswer) reaches the
 * listener's onValidate.
 */
package com.netease.nis.captcha;

import android.content.Context;

/**
 * The captcha dialog: validate() shows it (onReady); the user's answer or closing is reported to the
 * listener.
 */
public final class Captcha {
    /**
     * Why the captcha closed.
     */
    public enum CloseType {
        USER_CLOSE,
        VERIFY_SUCCESS_CLOSE,
        TIP_CLOSE
    }

    private static final Captcha INSTANCE = new Captcha();

    private CaptchaListener listener;
    private boolean showing;

    private Captcha() {
    }

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String captchaId, CaptchaListener listener) {
        // The context and captchaId are ignored in this stub, so no captcha is loaded; the real
        // SDK uses the id to load the captcha configured for it.
        this.listener = listener;
    }

    /** Shows the captcha; nothing is answered until the user answers. */
    public void validate() {
        showing = true;
        if (listener != null) {
            listener.onReady();
        }
    }

    /** Test hook: the user solved the captcha, which gave this validate token. */
    public static void simulateUserAnswer(String validate) {
        Captcha c = INSTANCE;
        if (!c.showing || c.listener == null) {
            return;
        }
        c.showing = false;
        c.listener.onValidate("true", validate, "");
        c.listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
    }

    /** Test hook: the user closed the captcha without answering. */
    public static void simulateUserClose() {
        Captcha c = INSTANCE;
        if (!c.showing || c.listener == null) {
            return;
        }
        c.showing = false;
        c.listener.onClose(CloseType.USER_CLOSE);
    }
}
