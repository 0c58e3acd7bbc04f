// Stand-in for AndroidEventBus's EventBus (org.simple:androideventbus, not served by Maven).
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Tag-based event bus. {@link #register(Object)} scans an object (and its superclasses) for
 * methods annotated with {@link Subscriber}; {@link #post(Object, String)} calls every registered
 * method whose tag equals the posted tag and whose parameter type accepts the event. A method with
 * no parameter receives every event of its tag. {@link ThreadMode#MAIN} methods run on the main
 * thread (at once when posted from it), {@link ThreadMode#POST} methods on the posting thread and
 * {@link ThreadMode#ASYNC} methods on a background thread. Subscribers are held weakly.
 */
public final class EventBus {
    private static final String TAG = "EventBus";
    private static volatile EventBus sDefaultBus;

    private final List<Subscription> mSubscriptions = new CopyOnWriteArrayList<>();
    private final Map<EventType, Object> mStickyEvents = new ConcurrentHashMap<>();
    private final ExecutorService mAsyncExecutor = Executors.newCachedThreadPool();
    private Handler mMainHandler;

    public static EventBus getDefault() {
        if (sDefaultBus == null) {
            synchronized (EventBus.class) {
                if (sDefaultBus == null) {
                    sDefaultBus = new EventBus();
                }
            }
        }
        return sDefaultBus;
    }

    /** Registers every {@link Subscriber} method of the object; a second call does nothing. */
    public void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) {
            return;
        }
        Class<?> clazz = subscriber.getClass();
        while (clazz != null && !isSystemClass(clazz.getName())) {
            for (Method method : clazz.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || Modifier.isStatic(method.getModifiers())) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                if (params.length > 1 || overridden(subscriber, method)) {
                    continue;
                }
                method.setAccessible(true);
                Class<?> paramType = params.length == 1 ? box(params[0]) : null;
                mSubscriptions.add(new Subscription(subscriber, method, paramType, annotation.tag(), annotation.mode()));
            }
            clazz = clazz.getSuperclass();
        }
    }

    /** Registers the object and then hands it every stored sticky event it subscribes to. */
    public void registerSticky(Object subscriber) {
        register(subscriber);
        for (Map.Entry<EventType, Object> entry : mStickyEvents.entrySet()) {
            for (Subscription subscription : mSubscriptions) {
                if (subscription.target.get() == subscriber && subscription.accepts(entry.getValue(), entry.getKey().tag)) {
                    deliver(subscription, entry.getValue());
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        List<Subscription> removed = new ArrayList<>();
        for (Subscription subscription : mSubscriptions) {
            Object target = subscription.target.get();
            if (target == null || target == subscriber) {
                removed.add(subscription);
            }
        }
        mSubscriptions.removeAll(removed);
    }

    public boolean isRegistered(Object subscriber) {
        for (Subscription subscription : mSubscriptions) {
            if (subscription.target.get() == subscriber) {
                return true;
            }
        }
        return false;
    }

    public void post(Object event) {
        post(event, EventType.DEFAULT_TAG);
    }

    /** Delivers the event to every subscriber method registered for this tag and event type. */
    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        for (Subscription subscription : mSubscriptions) {
            if (subscription.accepts(event, tag)) {
                deliver(subscription, event);
            }
        }
    }

    public void postSticky(Object event) {
        postSticky(event, EventType.DEFAULT_TAG);
    }

    /** Keeps the event for later {@link #registerSticky} calls and posts it now. */
    public void postSticky(Object event, String tag) {
        if (event == null) {
            return;
        }
        mStickyEvents.put(new EventType(event.getClass(), tag), event);
        post(event, tag);
    }

    public void removeStickyEvent(Class<?> eventClass) {
        removeStickyEvent(eventClass, EventType.DEFAULT_TAG);
    }

    public void removeStickyEvent(Class<?> eventClass, String tag) {
        mStickyEvents.remove(new EventType(box(eventClass), tag));
    }

    public Map<EventType, Object> getStickyEvents() {
        return mStickyEvents;
    }

    private void deliver(final Subscription subscription, final Object event) {
        switch (subscription.mode) {
            case POST:
                subscription.invoke(event);
                break;
            case ASYNC:
                mAsyncExecutor.execute(() -> subscription.invoke(event));
                break;
            case MAIN:
            default:
                Looper mainLooper = Looper.getMainLooper();
                if (Looper.myLooper() == mainLooper) {
                    subscription.invoke(event);
                } else {
                    mainHandler().post(() -> {
                        if (mSubscriptions.contains(subscription)) {
                            subscription.invoke(event);
                        }
                    });
                }
                break;
        }
    }

    private synchronized Handler mainHandler() {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }

    /** True when a subclass method with the same signature is already registered for the object. */
    private boolean overridden(Object subscriber, Method method) {
        for (Subscription subscription : mSubscriptions) {
            if (subscription.target.get() == subscriber
                    && subscription.method.getName().equals(method.getName())
                    && java.util.Arrays.equals(subscription.method.getParameterTypes(), method.getParameterTypes())) {
                return true;
            }
        }
        return false;
    }

    private static boolean isSystemClass(String name) {
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.");
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) return type;
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        if (type == long.class) return Long.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return type;
    }

    /** One subscriber method of one registered object. */
    private static final class Subscription {
        final WeakReference<Object> target;
        final Method method;
        final Class<?> paramType;
        final String tag;
        final ThreadMode mode;

        Subscription(Object target, Method method, Class<?> paramType, String tag, ThreadMode mode) {
            this.target = new WeakReference<>(target);
            this.method = method;
            this.paramType = paramType;
            this.tag = tag;
            this.mode = mode;
        }

        boolean accepts(Object event, String eventTag) {
            return tag.equals(eventTag) && (paramType == null || paramType.isInstance(event));
        }

        void invoke(Object event) {
            Object receiver = target.get();
            if (receiver == null) {
                return;
            }
            try {
                if (paramType == null) {
                    method.invoke(receiver);
                } else {
                    method.invoke(receiver, event);
                }
            } catch (InvocationTargetException e) {
                Log.e(TAG, "Subscriber " + method + " failed", e.getCause());
            } catch (IllegalAccessException e) {
                Log.e(TAG, "Cannot call subscriber " + method, e);
            }
        }
    }
}
