/*
 * Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn), written from the project's calls: the SDK is not
 * served and its chat runs on Qiyu's servers.
 */
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

/**
 * The SDK's entry: opens the service chat screen.
 */
public final class Unicorn {

    private Unicorn() {
    }

    /** Opens the service chat titled {@code title} with the staff group of {@code source}. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class)
                .putExtra(ServiceMessageActivity.EXTRA_TITLE, title)
                .putExtra(ServiceMessageActivity.EXTRA_GROUP, source.groupId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
