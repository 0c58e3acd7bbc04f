/*
 * A Robolectric shadow replaces DoubleUtils.isFastDoubleClick with a version that keeps its last
 * tap in static fields. It measures the main looper's clock and tags each tap with the application
 * it came from. A tap from a new application always passes and starts a new window of time.
 */
package com.mirovia.chat.host;

import android.app.Application;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * PictureSelector's guard against a double tap ({@code DoubleUtils}) reads the host's clock and keeps its last tap for
 * one app process. The library measures the wall clock, which in the host runs on while the main looper's clock
 * stands, and keeps its last tap in a static field that outlives the test: a picker opened less than 800 ms of wall
 * time before (the step before, whose pick the test hands back at once, or another test's) left the next one unopened.
 */
@Implements(className = "com.luck.picture.lib.tools.DoubleUtils", isInAndroidSdk = false)
public class ShadowDoubleUtils {

    private static final long TIME = 800;

    /** The app process (a test's application) the last tap was in. */
    private static Application process;

    private static long lastClickTime;

    /** True for a tap less than 800 ms after the last one let through in this process, on the host's clock. */
    @Implementation
    protected static boolean isFastDoubleClick() {
        // Under Robolectric, uptimeMillis follows the main looper's clock, which advances only
        // when a test idles it.
        long time = SystemClock.uptimeMillis();
        // With the last tap let through at 1000, a tap at 1500 in the same application counts as
        // fast and leaves 1000 stored. A tap at 1800 passes and becomes the new last tap.
        if (process == RuntimeEnvironment.getApplication() && time - lastClickTime < TIME) {
            return true;
        }
        process = RuntimeEnvironment.getApplication();
        lastClickTime = time;
        return false;
    }
}
