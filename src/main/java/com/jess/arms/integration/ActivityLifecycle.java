/*
 * Keeps the framework in step with every activity, in the order Android calls these methods:
 * create, start, resume, pause, stop, destroy. The same AppManager instance is shared with the
 * rest of the app; it gets each activity on create, loses it on destroy, and tracks the current
 * one between resume and stop. Creation also hands the AppComponent to the activity and hooks up
 * fragment tracking. Each step then emits the matching event to the activity's subject, which is
 * what Rx streams bound to that activity watch.
 */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

/**
 * The framework's own activity lifecycle callbacks: they keep {@link AppManager}'s stack and
 * current activity, inject every {@link IActivity} (and register it on the event bus) when it is
 * created, publish the {@link ActivityEvent}s of every {@link ActivityLifecycleable}, and follow
 * the fragments of every {@link FragmentActivity}.
 */
public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private final AppManager mAppManager;
    private final AppComponent mAppComponent;
    /**
     * A single FragmentLifecycle serves the fragment managers of all activities; its only state is
     * the AppComponent.
     */
    private final FragmentManager.FragmentLifecycleCallbacks mFragmentLifecycle;
    /**
     * Fragment callbacks contributed by the ConfigModules; each activity registers them after the
     * framework's own callbacks.
     */
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles;

    public ActivityLifecycle(AppManager appManager, AppComponent appComponent,
                             List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles) {
        this.mAppManager = appManager;
        this.mAppComponent = appComponent;
        this.mFragmentLifecycle = new FragmentLifecycle(appComponent);
        this.mFragmentLifecycles = fragmentLifecycles;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Added before setup, so getTopActivity already returns this activity while its component
        // is being set up.
        mAppManager.addActivity(activity);
        if (activity instanceof IActivity) {
            IActivity iActivity = (IActivity) activity;
            if (iActivity.useEventBus()) {
                EventBusManager.getInstance().register(activity);
            }
            // Passes the app-wide component to the activity's own setup.
            iActivity.setupActivityComponent(mAppComponent);
        }
        // A plain FragmentActivity always gets fragment tracking; an IActivity gets it only when
        // useFragment() returns true.
        if (activity instanceof FragmentActivity
                && (!(activity instanceof IActivity) || ((IActivity) activity).useFragment())) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            // The true flag makes the callbacks also fire for child fragments nested in this
            // manager's fragments.
            fragmentManager.registerFragmentLifecycleCallbacks(mFragmentLifecycle, true);
            for (FragmentManager.FragmentLifecycleCallbacks callbacks : mFragmentLifecycles) {
                fragmentManager.registerFragmentLifecycleCallbacks(callbacks, true);
            }
        }
        // CREATE is published last, after registration and setup have finished.
        publish(activity, ActivityEvent.CREATE);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        publish(activity, ActivityEvent.START);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // The resumed activity becomes current until it stops or is destroyed.
        mAppManager.setCurrentActivity(activity);
        publish(activity, ActivityEvent.RESUME);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        publish(activity, ActivityEvent.PAUSE);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Clearing only when this activity is still current matters because, when A opens B, B
        // resumes before A stops; an unconditional clear would then wipe out B.
        if (mAppManager.getCurrentActivity() == activity) {
            mAppManager.setCurrentActivity(null);
        }
        publish(activity, ActivityEvent.STOP);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // removeActivity also clears the current activity if it was this one.
        mAppManager.removeActivity(activity);
        if (activity instanceof IActivity && ((IActivity) activity).useEventBus()) {
            EventBusManager.getInstance().unregister(activity);
        }
        publish(activity, ActivityEvent.DESTROY);
    }

    /**
     * Activities that are not ActivityLifecycleable are skipped; others get the event through
     * onNext on their subject.
     */
    private static void publish(Activity activity, ActivityEvent event) {
        if (activity instanceof ActivityLifecycleable) {
            ((ActivityLifecycleable) activity).provideLifecycleSubject().onNext(event);
        }
    }
}
