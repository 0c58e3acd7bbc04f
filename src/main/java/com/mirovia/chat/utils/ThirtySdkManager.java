/*
 * A lazily created, process-wide singleton whose only job is to run the analytics setup once.
 * getInstance builds the instance with double-checked locking. init is synchronized on that
 * instance: it sets mInitialized, then reads the channel meta-data and passes it to
 * AnalyticsUtils.initAnalytics together with the build's debug flag.
 */
package com.mirovia.chat.utils;

import android.app.Application;

import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.BuildConfig;
import com.mirovia.chat.commonsdk.utils.SDKDeviceUtils;

/**
 * Starts the third-party SDKs that may only run after the user has agreed to the privacy policy.
 * SplashActivity calls {@link #init(Application)} once consent is given (or the permission hint is
 * declined); the analytics backends (Sensors, Umeng) are set up here, and
 * {@code AnalyticsUtils.initAnalyticsStart()} then switches their collection on.
 */
public class ThirtySdkManager {

    /**
     * Volatile so the unlocked first read in getInstance never sees a half-built object.
     */
    private static volatile ThirtySdkManager sInstance;

    private boolean mInitialized;

    private ThirtySdkManager() {
    }

    public static ThirtySdkManager getInstance() {
        if (sInstance == null) {
            synchronized (ThirtySdkManager.class) {
                if (sInstance == null) {
                    sInstance = new ThirtySdkManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Sets the SDKs up once per process; later calls do nothing. The channel comes from the
     * manifest meta-data UMENG_CHANNEL.
     */
    public synchronized void init(Application application) {
        if (mInitialized) {
            return;
        }
        // Set before the setup calls, so a call that throws still counts as done and is never
        // retried.
        mInitialized = true;
        String channel = SDKDeviceUtils.getAppMetaData(application, "UMENG_CHANNEL");
        AnalyticsUtils.initAnalytics(application, BuildConfig.DEBUG, channel);
    }
}
