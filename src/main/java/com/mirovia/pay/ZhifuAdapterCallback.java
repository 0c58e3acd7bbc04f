/*
 * Receives the outcome of a ZhifuAdapter payment: success, cancel or failure with a tip.
 */
package com.mirovia.pay;

public interface ZhifuAdapterCallback {
    void paySuccess();
    void payCancel();
    void payFail(String tip);
}
