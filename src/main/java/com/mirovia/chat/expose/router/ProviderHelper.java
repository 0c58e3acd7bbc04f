/*
 * Looks up service providers through ARouter by route path and casts each result to its provider
 * interface. Callers thus get IMProvider, LoginProvider, LiveRoomProvider or PayProvider without
 * depending on the implementing classes. The route strings are kept only in this class.
 */
package com.mirovia.chat.expose.router;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirovia.chat.expose.router.provider.IMProvider;
import com.mirovia.chat.expose.router.provider.LiveRoomProvider;
import com.mirovia.chat.expose.router.provider.LoginProvider;
import com.mirovia.chat.expose.router.provider.PayProvider;

/**
 * Desc 统一管理所有Provider
 */
public class ProviderHelper {

    /**
     * 获取IMProvider对象
     */
    public static IMProvider getIMProvider(Context context) {
        // This path must equal the route the IMProvider implementation registers. If the object
        // found there is not an IMProvider, the cast throws ClassCastException.
        return (IMProvider) ARouter.getInstance().build("/message/provider_im").navigation(context);
    }

    /**
     * 获取LoginProvider对象
     */
    public static LoginProvider getLoginProvider(Context context) {
        return (LoginProvider) ARouter.getInstance().build("/login/provider_login").navigation(context);
    }

    /**
     * 获取LiveRoomProvider对象
     */
    public static LiveRoomProvider getLiveRoomProvider(Context context) {
        // This route uses the /message group, like the IM provider, rather than a group of its
        // own.
        return (LiveRoomProvider) ARouter.getInstance().build("/message/live_room_provider").navigation(context);
    }

    /**
     * 获取PayProvider对象
     */
    public static PayProvider getPayProvider(Context context) {
        return (PayProvider) ARouter.getInstance().build("/pay/provider_pay").navigation(context);
    }

}
