package com.mirovia.chat.message.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hjq.toast.Toaster;

/**
 * Opens this app's page in the phone's app market (the "commentApp" action: rate the app).
 */
public class AppMarketUtils {

    private AppMarketUtils() {
    }

    /**
     * Starts the market chooser for this package; shows a toast when no market is installed.
     */
    public static void gotoMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK is needed when the context is not an Activity, such as the application context.
        // Without it, startActivity throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toaster.show("No app market is installed");
        }
    }
}
