package com.mirovia.chat.expose.router.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.mirovia.chat.expose.model.UserCache;

/**
 * Service giving the logged-in user.
 */
public interface UserProvider extends IProvider {

    /**
     * Id of the logged-in user.
     */
    String getLoginUserId(Context context);

    /**
     * Cached profile of the logged-in user.
     */
    UserCache getLoginUserInfo(Context context);
}
