/*
 * Answers user queries for the router by reading the logged-in user's id from the LoginUserService
 * singleton; the context arguments are not used.
 */
package com.mirovia.chat.login.service.impl;

import android.content.Context;

import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.router.provider.UserProvider;

public class UserProviderImpl implements UserProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public String getLoginUserId(Context context) {
        return LoginUserService.getInstance().getId();
    }

    @Override
    public UserCache getLoginUserInfo(Context context) {
        return null;
    }
}
