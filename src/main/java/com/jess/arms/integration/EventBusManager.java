/*
 * A single instance, used by ActivityLifecycle, FragmentLifecycle and BasePresenter, puts each
 * call on both buses. register scans the subscriber's class hierarchy on every call to decide
 * which buses it may join. unregister always calls AndroidEventBus and calls greenrobot only when
 * the subscriber is registered there. post sends each event to both buses, so a subscriber sees it
 * on whichever bus it joined.
 */
package com.jess.arms.integration;

import java.lang.reflect.Method;

/**
 * Registers objects on both event buses the app uses: AndroidEventBus ({@code org.simple}, for
 * {@code @Subscriber} methods) and greenrobot EventBus (for {@code @Subscribe} methods). An
 * object joins a bus only when it has a subscriber method for it, and never twice.
 */
public final class EventBusManager {
    private static volatile EventBusManager sInstance;

    public static EventBusManager getInstance() {
        if (sInstance == null) {
            synchronized (EventBusManager.class) {
                if (sInstance == null) {
                    sInstance = new EventBusManager();
                }
            }
        }
        return sInstance;
    }

    private EventBusManager() {
    }

    public void register(Object subscriber) {
        if (hasAnnotation(subscriber, org.simple.eventbus.Subscriber.class)) {
            org.simple.eventbus.EventBus.getDefault().register(subscriber);
        }
        if (hasAnnotation(subscriber, org.greenrobot.eventbus.Subscribe.class)
                && !org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscriber)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        // Called unconditionally, even when the subscriber never joined this bus.
        org.simple.eventbus.EventBus.getDefault().unregister(subscriber);
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscriber)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
        }
    }

    public void post(Object event) {
        org.simple.eventbus.EventBus.getDefault().post(event);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    /** Whether the object's class or a superclass declares a method with the annotation. */
    private static boolean hasAnnotation(Object subscriber, Class<? extends java.lang.annotation.Annotation> annotation) {
        Class<?> clazz = subscriber.getClass();
        // The scan climbs superclasses and stops at platform and library classes, whose methods
        // carry neither annotation; getSuperclass() returning null past Object also ends it. For
        // example, MainActivity, then BaseActivity, then a class from the androidx package, where
        // the scan stops.
        while (clazz != null && !clazz.getName().startsWith("java.") && !clazz.getName().startsWith("android.")
                && !clazz.getName().startsWith("androidx.")) {
            // getDeclaredMethods includes private methods but not inherited ones, which is why
            // each superclass is visited.
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.isAnnotationPresent(annotation)) {
                    return true;
                }
            }
            clazz = clazz.getSuperclass();
        }
        return false;
    }
}
