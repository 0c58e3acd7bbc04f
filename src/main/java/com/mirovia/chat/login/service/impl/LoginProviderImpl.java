/*
 * Connects the login module's provider interface to ShareInstallHelper. It reads the wake-up trace
 * for an intent and passes the invite code and room id to the callback.
 */
package com.mirovia.chat.login.service.impl;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jess.arms.base.SampleApplication;
import com.mirovia.chat.expose.router.provider.LoginProvider;
import com.mirovia.chat.expose.router.provider.callback.WakeUpParamsCallBack;
import com.mirovia.chat.shareinstallsdk.ShareInstallHelper;

import timber.log.Timber;

public class LoginProviderImpl implements LoginProvider {

    @Override
    public void init(Context context) {
        // The helper is set up with the application object, not the passed context.
        ShareInstallHelper.init(SampleApplication.getApplication());
    }

    @Override
    public void getShareInstallCode(final Intent intent , final WakeUpParamsCallBack callBack) {
        ShareInstallHelper.getWakeUpTrace(intent, info -> {
            Timber.d("ShareInstallinfo = " + info);
            if(TextUtils.isEmpty(info)){
                // An empty or null trace gives two empty strings. Otherwise, either value is null
                // when its key is absent.
                callBack.onWakeUpParams("" , "");
                return;
            }
            // The "?" prefix lets Uri parse the raw info as a query string, so
            // "invite_code=AB12&roomId=7" yields "AB12" and "7".
            Uri uri = Uri.parse("?" + info);
            String inviteCode = uri.getQueryParameter("invite_code");
            Timber.d("ShareInstallinviteCode = " + inviteCode);

            String roomId = uri.getQueryParameter("roomId");
            callBack.onWakeUpParams(inviteCode , roomId);
        });
    }
}
