/*
 * Logs every lifecycle step of every activity, and applies the stored language to each activity's
 * resources as that activity is created. The two overlay helpers are singletons shared by all
 * activities. Pairing attach on resume with detach on pause keeps them only on the activity in
 * front.
 */
package com.mirovia.chat.commonsdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import com.mirovia.chat.commonsdk.thirty.baywindow.BayWindowHelper;
import com.mirovia.chat.commonsdk.thirty.svga.SVGAWorldHelper;
import com.mirovia.chat.commonsdk.utils.SPHelper;

import java.util.Locale;

import timber.log.Timber;

/**
 * Activity lifecycle callbacks of the common module: logs the lifecycle and applies the language
 * the user picked in the language settings (stored under {@code "language"}, see
 * {@link com.mirovia.chat.commonsdk.utils.LanguageType}) to every activity as it is created.
 * Without a stored choice the device language is kept. The global gift headline (SVGA) and the
 * bay-window banner follow the activity on screen: attached on resume, detached on pause.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Timber.i(activity + " - onActivityCreated");
        // The choice is read again for every activity, so a changed choice applies to each
        // activity created after the change.
        String language = SPHelper.getStringSF(activity, "language");
        if (!TextUtils.isEmpty(language)) {
            Resources resources = activity.getResources();
            Configuration configuration = resources.getConfiguration();
            // The stored value is used only as a language, with no country part. For example, "en"
            // gives Locale("en").
            configuration.setLocale(new Locale(language));
            // Pushes the new locale into this activity's Resources, so strings looked up from here
            // on resolve in that language.
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.i(activity + " - onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.i(activity + " - onActivityResumed");
        // When one activity is replaced by another, the first is paused before the second is
        // resumed. The helpers therefore move from the old activity to the new one.
        SVGAWorldHelper.getInstance().onAttachedToWindow(activity);
        BayWindowHelper.getInstance().onAttachedToWindow(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.i(activity + " - onActivityPaused");
        SVGAWorldHelper.getInstance().onDetachedFromWindow(activity);
        BayWindowHelper.getInstance().onDetachedFromWindow(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.i(activity + " - onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Timber.i(activity + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.i(activity + " - onActivityDestroyed");
    }
}
