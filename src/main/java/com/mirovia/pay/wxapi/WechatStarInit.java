/*
 * Keeps one lazily created WeChat API handle shared by the entry activities. Both methods are
 * synchronized on the single instance, so concurrent first calls create and register the handle
 * only once.
 */
package com.mirovia.pay.wxapi;

import android.content.Context;

import com.jess.arms.base.BaseApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds the app-wide WeChat API object, registered with the app's WeChat app id. It is created on
 * first use from the application context unless {@link #init(Context, String)} ran before.
 */
public class WechatStarInit {

    static final String DEFAULT_APP_ID = "YOUR_WX_APP_ID";

    private static final WechatStarInit INSTANCE = new WechatStarInit();

    private IWXAPI mWXAPI;

    private WechatStarInit() {
    }

    public static WechatStarInit getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, String appId) {
        // Uses the application context so the handle does not hold an activity; a later init call
        // replaces the handle.
        mWXAPI = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        mWXAPI.registerApp(appId);
    }

    public synchronized IWXAPI getWXAPI() {
        if (mWXAPI == null) {
            // Falls back to DEFAULT_APP_ID and BaseApplication.context when init was not called
            // first.
            init(BaseApplication.context, DEFAULT_APP_ID);
        }
        return mWXAPI;
    }
}
