/*
 * Three outcomes of a payment: success, cancellation, or failure with a message.
 */
package com.mirovia.chat.expose.router.provider.callback;

/**
 * Result of a payment.
 */
public interface PayCallBack {

    void paySuccess();

    void payCancel();

    void payFail(String msg);
}
