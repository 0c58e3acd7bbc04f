/*
 * Starts the dependency-injection framework in two phases tied to the Application lifecycle. While
 * the base context is attached, it finds the configuration modules and gathers their lifecycle
 * hooks. In onCreate it builds the component and registers the callbacks. The module list, the
 * collected lifecycles and the component are fields shared by both phases and by onTerminate,
 * which undoes the registrations.
 */
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DaggerAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ActivityLifecycle;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.ManifestParser;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * The framework's Application. At attachBaseContext it reads the {@link ConfigModule}s named in
 * the manifest and collects the lifecycles they add; at onCreate it applies their options to a
 * {@link GlobalConfigModule}, builds the {@link AppComponent}, registers the framework's and the
 * modules' activity lifecycle callbacks and then runs the modules' {@link AppLifecycles}.
 */
public class BaseApplication extends Application implements App {
    /** The running application, set as soon as its base context is attached. */
    public static Context context;

    /**
     * Null until onCreate builds it, and null again after onTerminate.
     */
    private AppComponent mAppComponent;
    private List<ConfigModule> mModules;
    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private ActivityLifecycle mActivityLifecycle;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set before the modules are parsed, so code they run during attach can already read it.
        context = this;
        SampleApplication.setApplication(this);
        // Parsed once here; onCreate reuses the same module instances for the global config and
        // the fragment lifecycles.
        mModules = new ManifestParser(base).parse();
        for (ConfigModule module : mModules) {
            module.injectAppLifecycle(base, mAppLifecycles);
            module.injectActivityLifecycle(base, mActivityLifecycles);
        }
        // Runs only after every module has added its lifecycles, so each one receives
        // attachBaseContext.
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mAppComponent = DaggerAppComponent
                .builder()
                .application(this)
                .globalConfigModule(getGlobalConfigModule(this, mModules))
                .build();
        // Stores the module list in the component's extras under the ConfigModule class name,
        // where other framework code can fetch it.
        mAppComponent.extras().put(ConfigModule.class.getName(), mModules);

        for (ConfigModule module : mModules) {
            // Fragment lifecycles are gathered before ActivityLifecycle is built because its
            // constructor takes the list.
            module.injectFragmentLifecycle(this, mFragmentLifecycles);
        }
        mActivityLifecycle = new ActivityLifecycle(mAppComponent.appManager(), mAppComponent, mFragmentLifecycles);
        // The framework's own callbacks are registered ahead of the modules' callbacks.
        registerActivityLifecycleCallbacks(mActivityLifecycle);
        for (ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            registerActivityLifecycleCallbacks(lifecycle);
        }
        // Module onCreate hooks run last, after the component and all activity callbacks are in
        // place.
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Unregisters what onCreate registered and then clears the component, after which
        // getAppComponent rejects calls.
        if (mActivityLifecycle != null) {
            unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        }
        for (ActivityLifecycleCallbacks lifecycle : mActivityLifecycles) {
            unregisterActivityLifecycleCallbacks(lifecycle);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(this);
        }
        mAppComponent = null;
        mActivityLifecycle = null;
    }

    /** Applies every module's options to one {@link GlobalConfigModule}. */
    private GlobalConfigModule getGlobalConfigModule(Context context, List<ConfigModule> modules) {
        // Every module writes into the same builder, in the order the manifest parser returned
        // them.
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : modules) {
            module.applyOptions(context, builder);
        }
        return builder.build();
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        // Rejects a null component, which is the state before onCreate and after onTerminate.
        Preconditions.checkNotNull(mAppComponent, "%s == null, first call %s#onCreate(Application) in %s#onCreate()",
                AppComponent.class.getName(), getClass().getName(), Application.class.getName());
        return mAppComponent;
    }
}
