/*
 * Keeps one process-wide Application in a static field; getApplication returns null until
 * setApplication has stored one.
 */
package com.jess.arms.base;

import android.app.Application;

public class SampleApplication {
    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application mainApplication) {
        application = mainApplication;
    }
}
