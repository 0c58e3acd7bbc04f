package com.mirovia.chat;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.base.BaseApplication;
import com.mirovia.chat.commonsdk.utils.SDKDeviceUtils;

public class AppApplication extends BaseApplication {
    /**
     * ARouter is set up here, before onCreate, once the base context is attached. It runs only in
     * the main process, so other processes skip router setup.
     */
    @Override
    protected void attachBaseContext(Context base) {
        //这里比onCreate先执行
        super.attachBaseContext(base);
        if (SDKDeviceUtils.isMainProcess(base)) {
            ARouter.init(this);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
