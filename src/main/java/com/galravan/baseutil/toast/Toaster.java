/*
 * Shows short toasts through a context stored once by doEnable and read by every later show.
 */
package com.galravan.baseutil.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the beauty SDK; shows nothing until doEnable gives it a context.
 */
public final class Toaster {

    private static Context context;

    private Toaster() {
    }

    public static void doEnable(Context ctx) {
        // Only the application context is kept, so the static field never holds an activity.
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static void show(CharSequence text) {
        if (context != null && text != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
