/*
 * Wraps a NetEase captcha listener that reports results to a Callback passed in by the caller.
 * Only onValidate acts: when the validate string is non-empty, it is passed to Callback.onSuccess.
 * onClose, onError and onReady do nothing, so nothing in this class calls onFail or onCancel.
 */
package com.mirovia.chat.login.mvp.ui.popup;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

public class CaptchaPopup  {

    private static final String TAG=CaptchaPopup.class.getName();
    private Context context;
    /**
     * Must be non-null, because onValidate calls it without a check.
     */
    private final Callback callback;


    public CaptchaPopup(Context context, Callback callback) {
        this.context = context;
        this.callback=callback;
    }

    private final CaptchaListener captchaListener = new CaptchaListener() {
        @Override
        public void onValidate(String result, String validate, String msg) {
            //validate 非空表示验证通过
            if(!TextUtils.isEmpty(validate)) {
                // A null or empty validate produces no callback at all.
                callback.onSuccess(validate);
            }
        }

        @Override
        public void onClose(Captcha.CloseType closeType) {

        }

        @Override
        public void onError(int error, String msg) {

        }

        @Override
        public void onReady() {

        }
    };

    public void showPopupWindow(){

    }

    /**
     * onSuccess receives the non-empty validate string as its token.
     */
    public interface Callback {
        void onSuccess(String token);

        void onFail(int code);

        void onCancel();
    }
}
