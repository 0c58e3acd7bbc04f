/*
 * A lazily created singleton that forwards put calls to the PrefsStore for the first context it is
 * given. getInstance is synchronized, so threads calling it at the same time share one store.
 * Context arguments after the first are ignored.
 */
package com.mm.beauty.util;

import android.content.Context;

import com.mm.beauty.prefs.PrefsStore;

/**
 * The SDK's preference store as the revert task names it; it writes to the same store that
 * PrefsStore reads, so the SDK's licence check sees what the task saved.
 */
public final class PreferenceStore {

    private static PreferenceStore instance;
    private final PrefsStore store;

    private PreferenceStore(Context context) {
        this.store = PrefsStore.getInstance(context);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    /**
     * Saves an Integer, String, Boolean, Long or Float value under the key.
     */
    public void put(String key, Object data) {
        store.put(key, data);
    }
}
