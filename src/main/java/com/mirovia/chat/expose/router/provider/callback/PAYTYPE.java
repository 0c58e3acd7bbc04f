/*
 * Selects the payment channel passed to PayProvider's doPay methods.
 */
package com.mirovia.chat.expose.router.provider.callback;

/**
 * Payment channels.
 */
public enum PAYTYPE {
    WECHAT,
    ALI
}
