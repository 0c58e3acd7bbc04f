/*
 * Login outcome callbacks; failure passes a module string, an error code and a message.
 */
package com.mirovia.chat.expose.router.provider.callback;

/**
 * Result of an IM login.
 */
public interface IMLoginCallback {

    void loginSuccess(Object data);

    void loginFailed(String module, int errCode, String errMsg);
}
