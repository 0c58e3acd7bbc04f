/*
 * Lifecycle owners implement this interface to expose the subject that ActivityLifecycle and
 * FragmentLifecycle push events into with onNext.
 */
package com.jess.arms.integration.lifecycle;

import androidx.annotation.NonNull;

import io.reactivex.subjects.Subject;

/**
 * Something whose lifecycle events are published on a subject, so Rx streams can be bound to it
 * (see {@code RxLifecycleUtils}).
 */
public interface Lifecycleable<E> {

    /**
     * The subject that receives this owner's lifecycle events.
     */
    @NonNull
    Subject<E> provideLifecycleSubject();
}
