/*
 * A single shared instance whose report methods only write info log lines through Timber; none of
 * them keeps state, so they may be called in any order.
 */
package com.mirovia.chat.commonsdk.utils;

import timber.log.Timber;

/**
 * Reports registrations and logins to the advertising attribution service. No attribution SDK
 * is part of this build, so the reports are only logged.
 */
public class TrackingUtils {

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final TrackingUtils INSTANCE = new TrackingUtils();

    private TrackingUtils() {
    }

    public static TrackingUtils getInstance() {
        return INSTANCE;
    }

    public void reportRegister(String userId) {
        Timber.i("tracking: register %s", userId);
    }

    public void reportLogin(String userId) {
        Timber.i("tracking: login %s", userId);
    }

    /**
     * Called on logout: stops reporting for the current user.
     */
    public void exitSdk() {
        Timber.i("tracking: exit");
    }
}
