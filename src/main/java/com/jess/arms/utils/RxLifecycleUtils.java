/*
 * Turns a view or a Lifecycleable into an RxLifecycle transformer driven by its lifecycle subject.
 * The IView overloads check the runtime type, narrow it, and delegate to the Lifecycleable
 * overloads, which pass provideLifecycleSubject to RxLifecycle. A view of the wrong kind fails at
 * once with IllegalArgumentException instead of returning a transformer.
 */
package com.jess.arms.utils;

import androidx.annotation.NonNull;

import com.jess.arms.integration.lifecycle.ActivityLifecycleable;
import com.jess.arms.integration.lifecycle.FragmentLifecycleable;
import com.jess.arms.integration.lifecycle.Lifecycleable;
import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

/**
 * Binds Rx streams to the lifecycle of a view: the stream ends when the view reaches the given
 * event, or the matching end of its lifecycle. The view must be a {@link Lifecycleable}.
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /** Ends the stream when the activity view reaches the event. */
    public static <T> LifecycleTransformer<T> bindUntilEvent(@NonNull final IView view, final ActivityEvent event) {
        Preconditions.checkNotNull(view, "view == null");
        if (view instanceof ActivityLifecycleable) {
            return bindUntilEvent((ActivityLifecycleable) view, event);
        }
        // A view that is a fragment lifecycle, or no lifecycle at all, is rejected here.
        throw new IllegalArgumentException("view isn't ActivityLifecycleable");
    }

    /** Ends the stream when the fragment view reaches the event. */
    public static <T> LifecycleTransformer<T> bindUntilEvent(@NonNull final IView view, final FragmentEvent event) {
        Preconditions.checkNotNull(view, "view == null");
        if (view instanceof FragmentLifecycleable) {
            return bindUntilEvent((FragmentLifecycleable) view, event);
        }
        throw new IllegalArgumentException("view isn't FragmentLifecycleable");
    }

    /**
     * The event type R must match what the subject emits; the stream ends on the first emission
     * equal to event.
     */
    public static <T, R> LifecycleTransformer<T> bindUntilEvent(@NonNull final Lifecycleable<R> lifecycleable, final R event) {
        Preconditions.checkNotNull(lifecycleable, "lifecycleable == null");
        return RxLifecycle.bindUntilEvent(lifecycleable.provideLifecycleSubject(), event);
    }

    /** Ends the stream at the end of the view's lifecycle matching the moment it is bound. */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull IView view) {
        Preconditions.checkNotNull(view, "view == null");
        if (view instanceof Lifecycleable) {
            // The raw cast drops the event type, and the next overload picks activity or fragment
            // behaviour by runtime type.
            return bindToLifecycle((Lifecycleable) view);
        }
        throw new IllegalArgumentException("view isn't Lifecycleable");
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull Lifecycleable lifecycleable) {
        Preconditions.checkNotNull(lifecycleable, "lifecycleable == null");
        if (lifecycleable instanceof ActivityLifecycleable) {
            // bindActivity maps the last event seen to its opposite; e.g. bound after START the
            // stream ends at STOP, after RESUME at PAUSE.
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleable) lifecycleable).provideLifecycleSubject());
        } else if (lifecycleable instanceof FragmentLifecycleable) {
            return RxLifecycleAndroid.bindFragment(((FragmentLifecycleable) lifecycleable).provideLifecycleSubject());
        } else {
            // A Lifecycleable that is neither an activity nor a fragment one has no matching end
            // event, so it is rejected.
            throw new IllegalArgumentException("Lifecycleable not match");
        }
    }
}
