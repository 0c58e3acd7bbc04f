// Stand-in for AndroidEventBus's ThreadMode (org.simple:androideventbus, not served by Maven).
package org.simple.eventbus;

/** The thread on which a {@link Subscriber} method is called. */
public enum ThreadMode {
    /** On the main (UI) thread. */
    MAIN,
    /** On the thread that posted the event. */
    POST,
    /** On a background thread. */
    ASYNC
}
