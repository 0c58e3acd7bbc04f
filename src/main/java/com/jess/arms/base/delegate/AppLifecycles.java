/*
 * Mirrors the three Application callbacks one to one, so an implementation can run setup before
 * onCreate, when only the base Context exists, as well as in and after it.
 */
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Code that follows the Application's lifecycle; {@code ConfigModule}s add such objects and the
 * application calls them from its own attachBaseContext, onCreate and onTerminate.
 */
public interface AppLifecycles {

    void attachBaseContext(@NonNull Context base);

    void onCreate(@NonNull Application application);

    void onTerminate(@NonNull Application application);
}
