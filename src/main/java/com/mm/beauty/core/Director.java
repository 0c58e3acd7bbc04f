/*
 * Pairs a native director handle with a thread-safe queue of work for its render loop.
 * NativeObject.queueEvent forwards here. A handle of 0 marks this director, and every NativeObject
 * tied to it, as released.
 */
package com.mm.beauty.core;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The Java side of a native XEngine director: its handle, and the events queued for its render
 * loop. The director itself is native code this build does not have; this stand-in keeps the
 * queue, which nothing drains.
 */
public class Director {
    /** Native handle; 0 when released. */
    public long handle;
    public final Queue<Runnable> eventQueue = new ConcurrentLinkedQueue<>();

    public Director(long handle) {
        this.handle = handle;
    }

    /**
     * Queues an event for the director's render loop.
     */
    public void queueEvent(Runnable event) {
        if (event != null) {
            eventQueue.add(event);
        }
    }
}
