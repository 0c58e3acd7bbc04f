package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * A fragment that publishes its {@link FragmentEvent}s.
 */
public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent> {
}
