/*
 * Hands one frame to every registered listener in list order; a null or empty listener list makes
 * dispatch do nothing.
 */
package com.mm.beauty.pipeline;

import com.mm.beauty.source.FrameListener;

import java.util.ArrayList;

public class FrameDispatcher<T> {
    public ArrayList<FrameListener<T>> listeners;
    public void dispatch(T frame) {
        if (listeners != null && !listeners.isEmpty()) {
            for (FrameListener<T> listener : this.listeners) {
                listener.onFrame(frame);
            }

        }
    }
}
