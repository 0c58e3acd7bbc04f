/*
 * Registers the module with the arms framework's ConfigModule hooks while adding nothing: all four
 * methods are empty, so no global options or app, activity or fragment lifecycle callbacks are
 * contributed.
 */
package com.mirovia.chat.user.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * 配置App模块信息
 *
 */

public class GlobalConfiguration implements ConfigModule {

    /**
     * Leaves the builder unchanged.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }

    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
    }

    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
    }

    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
    }
}
