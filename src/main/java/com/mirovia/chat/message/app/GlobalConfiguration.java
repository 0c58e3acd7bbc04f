/*
 * Adds no global options and registers the module's callbacks for application and activity
 * lifecycles only. Each inject method appends to the list it is given, so these callbacks sit
 * alongside those of other modules instead of replacing them.
 */
package com.mirovia.chat.message.app;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import java.util.List;

/**
 * ConfigModule of the message module: it hooks the module's {@link AppLifecyclesImpl} (IM, Zego,
 * notice helpers) into the Application and its {@link ActivityLifecycleCallbacksImpl} (IM login,
 * foreground/background reporting) into every activity. Declared in the manifest as meta-data
 * with the value "ConfigModule".
 */
public class GlobalConfiguration implements ConfigModule {

    /**
     * Left empty, so the builder's options are set only by other modules.
     */
    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
    }


    @Override
    public void injectAppLifecycle(Context context, List<AppLifecycles> lifecycles) {
        // 这里可以添加很多个 AppLifecycles, 使用 ArrayList 以保证调用顺序
        lifecycles.add(new AppLifecyclesImpl());
    }

    /**
     * The context passed in is handed to the activity callbacks' constructor; one instance serves
     * every activity.
     */
    @Override
    public void injectActivityLifecycle(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles) {
        // 这里可以添加很多个 ActivityLifecycleCallbacks, 使用 ArrayList 以保证调用顺序
        lifecycles.add(new ActivityLifecycleCallbacksImpl(context));
    }

    /**
     * Nothing is added, so fragments get no callbacks from this module.
     */
    @Override
    public void injectFragmentLifecycle(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        // 这里可以添加很多个 FragmentLifecycleCallbacks, 使用 ArrayList 以保证调用顺序
    }
}
