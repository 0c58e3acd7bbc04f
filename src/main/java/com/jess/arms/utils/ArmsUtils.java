/*
 * Static helpers that read display metrics for unit conversion, hash strings, and send messages,
 * screen starts and app exit through the shared AppManager singleton. The message and start
 * helpers depend on AppManager knowing the current or top activity and the application.
 * obtainAppComponentFromContext instead reaches the dependency graph through the application
 * context, which must implement App.
 */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Common helpers: sizes, colours, MD5, messages, starting screens, leaving the app and reaching
 * the {@link AppComponent}.
 */
public final class ArmsUtils {

    /**
     * Throws so that even a reflective call cannot create an instance of this static-only class.
     */
    private ArmsUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /** Converts dp to whole pixels. */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; e.g. 10.3 dp
        // at density 1.5 gives 15.45 + 0.5 = 15.95, cast to 15.
        return (int) (dpValue * scale + 0.5f);
    }

    /** Converts whole pixels to dp. */
    public static int pix2dip(Context context, int pix) {
        final float density = context.getResources().getDisplayMetrics().density;
        // Same rounding in the other direction: 100 px at density 3 gives 33.33 + 0.5, truncated
        // to 33.
        return (int) (pix / density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeigth(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    /** Lower-case hex MD5 of the UTF-8 bytes of the string. */
    public static String encodeToMD5(String string) {
        try {
            // An MD5 digest is always 16 bytes, so the result is always 32 hex characters.
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Masking with 0xFF turns a negative byte into 0..255 first, e.g. (byte) -1
                // becomes ff; Integer.toHexString drops leading zeros, so values below 0x10 get an
                // explicit '0' to keep two digits per byte.
                if ((b & 0xFF) < 0x10) {
                    hex.append('0');
                }
                hex.append(Integer.toHexString(b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this case is treated as impossible and
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Shows the message in a Snackbar on the foreground (or top) activity, or as a Toast when no
     * activity is shown.
     */
    public static void snackbarText(String text) {
        AppManager appManager = AppManager.getAppManager();
        // Prefers the activity AppManager records as current, and falls back to its top activity.
        Activity activity = appManager.getCurrentActivity() != null
                ? appManager.getCurrentActivity() : appManager.getTopActivity();
        if (activity != null) {
            // The Snackbar is attached to the window's content view, so it works for any activity
            // layout.
            View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();
        } else if (appManager.getApplication() != null) {
            Toast.makeText(appManager.getApplication(), text, Toast.LENGTH_SHORT).show();
        }
    }

    /** Starts the screen from the top activity (or as a new task from the application). */
    public static void startActivity(Intent intent) {
        AppManager.getAppManager().startActivity(intent);
    }

    public static void startActivity(Class<?> activityClass) {
        AppManager.getAppManager().startActivity(activityClass);
    }

    public static void startActivity(Activity activity, Class<?> activityClass) {
        // The application context only builds the component name; the start itself runs from the
        // passed activity.
        activity.startActivity(new Intent(activity.getApplicationContext(), activityClass));
    }

    /** Closes every activity and ends the app. */
    public static void exitApp() {
        AppManager.getAppManager().appExit();
    }

    /** The app's {@link AppComponent}; the application must implement {@link App}. */
    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "%s cannot be null", Context.class.getName());
        // The message is built with String.format eagerly, even when the check passes.
        Preconditions.checkState(context.getApplicationContext() instanceof App,
                String.format("%s must implements %s", context.getApplicationContext().getClass().getName(), App.class.getName()));
        return ((App) context.getApplicationContext()).getAppComponent();
    }
}
