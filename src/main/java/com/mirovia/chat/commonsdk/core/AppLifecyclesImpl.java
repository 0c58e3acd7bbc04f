/*
 * Runs app-wide startup in the main process only. A stored preference can first turn on debug
 * logging for Timber, ARouter and SVGA. File logging, routing, networking, toasts and the three
 * helpers are then set up in that order. Routing is torn down on terminate.
 */
package com.mirovia.chat.commonsdk.core;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hjq.toast.Toaster;
import com.hjq.toast.style.BlackToastStyle;
import com.jess.arms.base.delegate.AppLifecycles;
import com.mirovia.chat.commonsdk.thirty.baywindow.BayWindowHelper;
import com.mirovia.chat.commonsdk.thirty.svga.IntimateSvgaHelper;
import com.mirovia.chat.commonsdk.thirty.svga.SVGAWorldHelper;
import com.mirovia.chat.commonsdk.utils.LogFileUtils;
import com.mirovia.chat.commonsdk.utils.OkHttpUtils;
import com.mirovia.chat.commonsdk.utils.SDKDeviceUtils;
import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.opensource.svgaplayer.utils.log.SVGALogger;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import timber.log.Timber;

public class AppLifecyclesImpl implements AppLifecycles {
    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Application application) {

        // Extra processes of the same app also run Application.onCreate, so this guard keeps them
        // from initialising routing, networking and the helpers again.
        if (SDKDeviceUtils.isMainProcess(application)) {

            // The stored "sp_config_record_log" flag defaults to false, so a fresh install plants
            // no DebugTree and leaves ARouter and SVGA logging off.
            if (SPHelper.getBooleanSF(application,"sp_config_record_log",false)) {
                //日志框架
                Timber.plant(new Timber.DebugTree());
                //路由框架
                ARouter.openLog();
                // These ARouter debug switches come before ARouter.init below, which is where the
                // library picks them up.
                ARouter.openDebug();
                //网络库框架
                RetrofitUrlManager.getInstance().setDebug(false);
                //SVGA日志
                SVGALogger.INSTANCE.setLogEnabled(true);
            }

            //输出日志到文件
            Timber.plant(new LogFileUtils());

            //路由框架
            ARouter.init(application);

            //初始化网络框架
            OkHttpUtils.getInstance().init(application);

            //Toast框架
            Toaster.init(application);
            // The style is set right after init so that every toast shown later uses it.
            Toaster.setStyle(new BlackToastStyle());

            SVGAWorldHelper.getInstance().init(application);
            IntimateSvgaHelper.getInstance().init(application);
            BayWindowHelper.getInstance().init(application);
        }
    }

    @Override
    public void onTerminate(Application application) {
        // Android does not call onTerminate on production devices, so this cleanup normally does
        // not run there.
        ARouter.getInstance().destroy();
    }
}
