package com.tencent.qcloud.tim.uikit.base;

/**
 * Result callback of the kit's asynchronous calls (login, history loading, sending, ...).
 */
public interface IUIKitCallBack {

    /**
     * @param data the call's result, or null when the call has none
     */
    void onSuccess(Object data);

    /**
     * @param module  the reporting module (usually a class tag)
     * @param errCode the IM error code
     * @param errMsg  its description
     */
    void onError(String module, int errCode, String errMsg);
}
