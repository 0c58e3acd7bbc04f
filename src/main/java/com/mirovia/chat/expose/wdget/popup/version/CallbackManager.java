/*
 * Holds one lazily created, process-wide registry that maps each CallbackType to at most one
 * IGlobalCallback. Registration and lookup are both synchronized on the instance, so any thread
 * may call them. addCallback returns the registry, so registrations can be chained.
 */
package com.mirovia.chat.expose.wdget.popup.version;

import java.util.EnumMap;
import java.util.Map;

/**
 * App-wide registry of callbacks by {@link CallbackType}, so one part of the app (e.g. the
 * version check) can trigger what another part registered (e.g. opening the hot-fix window).
 */
public class CallbackManager {

    /**
     * This is volatile so the double-checked creation in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile CallbackManager instance;
    private final Map<CallbackType, IGlobalCallback> callbacks = new EnumMap<>(CallbackType.class);

    private CallbackManager() {
    }

    public static CallbackManager getInstance() {
        if (instance == null) {
            synchronized (CallbackManager.class) {
                if (instance == null) {
                    instance = new CallbackManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registers the callback of a type, replacing an earlier one.
     */
    public synchronized CallbackManager addCallback(CallbackType type, IGlobalCallback callback) {
        callbacks.put(type, callback);
        return this;
    }

    /**
     * The callback registered for the type, or null.
     */
    public synchronized IGlobalCallback getCallback(CallbackType type) {
        return callbacks.get(type);
    }
}
