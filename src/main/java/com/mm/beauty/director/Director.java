/*
 * Bundles a director's native pointer, log tag, logger and task queue with a touch dispatcher that
 * views can pass MotionEvents to. Every field is final and set at construction, so one instance
 * serves a single pointer for its whole life.
 */
package com.mm.beauty.director;

import android.view.MotionEvent;
import android.view.View;

import com.dorviria.xeengine.XELogger;
import com.mm.beauty.events.ExtendedGestureListener;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The director of the Lightning render engine: the queue of engine tasks its render loop runs,
 * its touch event dispatcher and its logger. The render loop is native code this build does not
 * have; this stand-in keeps the queue and ignores touches.
 */
public class Director {
    public final long pointer;
    public final String logTag;
    /**
     * A ConcurrentLinkedQueue, so tasks can be added from any thread without locking.
     */
    public final Queue<Runnable> taskQueue = new ConcurrentLinkedQueue<>();
    public final XELogger logger;
    public final ExtendedGestureListener eventDispatcher = new ExtendedGestureListener() {
        @Override
        public void onTouchPoint(MotionEvent event, float nativeViewX, float nativeViewY) {
        }

        @Override
        public void onTouchView(MotionEvent event, View whichView) {
        }
    };

    public Director(long pointer, String logTag) {
        this.pointer = pointer;
        this.logTag = logTag;
        this.logger = new XELogger(0);
    }

    /**
     * Removes the stickers of a business type from the engine (native; nothing to remove here).
     */
    public void removeStickerByType(String businessType) {
    }
}
