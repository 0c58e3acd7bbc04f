package com.mirovia.chat.expose.router.provider;

import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.mirovia.chat.expose.router.provider.callback.WakeUpParamsCallBack;

/**
 * Login-module service (route "/login/provider_login"): reads the install/wake-up parameters
 * (invite code, room id) an app link was opened with.
 */
public interface LoginProvider extends IProvider {

    /**
     * Reads the wake-up parameters of the given intent and hands them to the callback.
     */
    void getShareInstallCode(Intent intent, WakeUpParamsCallBack callBack);
}
