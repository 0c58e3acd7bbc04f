/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written from the project's calls. The served
 * build needs an Android native library, so this in-memory replacement is used instead. See V2TIMManager.
 */
package com.tencent.imsdk.v2;

/**
 * Offline push settings (V2TIMManager.getOfflinePushManager()). Nothing is pushed by the stand-in;
 * the token and the foreground state are kept.
 */
public class V2TIMOfflinePushManager {
    private final IMStore store = IMStore.get();
    private V2TIMOfflinePushConfig config;
    private boolean background;
    private int backgroundUnreadCount;

    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        this.config = config;
        answer(callback);
    }

    /** The app went to the background showing unreadCount as its badge. */
    public void doBackground(int unreadCount, V2TIMCallback callback) {
        // Only the flag and the count are kept here; the real SDK reports the background state and
        // unread count to its server for offline pushes and the app badge.
        background = true;
        backgroundUnreadCount = unreadCount;
        answer(callback);
    }

    public void doForeground(V2TIMCallback callback) {
        background = false;
        answer(callback);
    }

    private void answer(V2TIMCallback callback) {
        String me = store.loginUser;
        store.post(() -> {
            if (me == null) {
                V2TIMMessageManager.fail(callback, IMStore.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            } else {
                V2TIMMessageManager.ok(callback);
            }
        });
    }

    V2TIMOfflinePushConfig getConfig() {
        return config;
    }

    boolean isBackground() {
        return background;
    }
}
