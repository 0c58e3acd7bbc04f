/*
 * Turns Android touch events into native window touch calls. onTouchView and onTouchPoint both go
 * to dispatchMotionEvent, which picks how many pointers to send and fills new arrays with pointer
 * ids and scaled coordinates. It then queues a begin, move or end call that passes the director's
 * handle. Coordinates are scaled either by a given ScaleFactor or by the ratio of native window
 * size to view size from computeScale. Secondary pointer down and up events send only the pointer
 * that changed, reported as begin and end.
 */
package com.dorviria.xeengine.xnative;

import android.view.MotionEvent;
import android.view.View;

import com.mm.beauty.events.GestureListener;
import com.mm.beauty.core.Director;
import com.mm.beauty.core.NativeObject;

public final class XEWindow extends NativeObject implements GestureListener {


    public XEWindow(Director director, long handle) {
        super(director, handle);
    }

    @Override
    public void onTouchView(MotionEvent event, View view) {
        // With a view, coordinates are scaled from the view's size to the native window's size.
        dispatchMotionEvent(event, view, null);
    }

    @Override
    public void onTouchPoint(MotionEvent event, float x, float y) {
        // Here x and y act as scale factors, not a position: every pointer's coordinates are
        // multiplied by them.
        dispatchMotionEvent(event, null, new ScaleFactor(x, y));
    }

    @Deprecated
    public boolean hitTest() {
        // Returns false once released; otherwise it always tests the point (0, 0) against the
        // director handle.
        return isReleased() ? false : nativeHandleToucheHitTest(director.handle, 0
                , 0);
    }

    public final native boolean nativeHandleToucheHitTest(long handle, float x, float y);

    private void handleTouchesBegin(int num, int[] ids, float[] xs, float[] ys) {
        // Touch calls use the director's handle, while size queries in computeScale use this
        // window's own handle.
        nativeHandleTouchesBegin(director.handle, num, ids, xs, ys);
    }

    private void handlePointerDown(int num, int[] ids, float[] xs, float[] ys) {
        // A secondary pointer going down is reported to native as a touch begin for that single
        // pointer.
        nativeHandleTouchesBegin(director.handle, num, ids, xs, ys);
    }

    private void handleTouchesMove(int num, int[] ids, float[] xs, float[] ys) {
        nativeHandleTouchesMove(director.handle, num, ids, xs, ys);
    }

    private void handlePointerUp(int num, int[] ids, float[] xs, float[] ys) {
        // A secondary pointer going up is reported to native as a touch end for that single
        // pointer.
        nativeHandleTouchesEnd(director.handle, num, ids, xs, ys);
    }


    private void handleTouchesEnd(int num, int[] ids, float[] xs, float[] ys) {
        nativeHandleTouchesEnd(director.handle, num, ids, xs, ys);
    }

    /**
     * Converts a touch event into pointer ids and coordinates and queues it to the native window.
     *
     * @param event
     * @param view
     * @param factor
     */

    public final void dispatchMotionEvent(MotionEvent event, View view, ScaleFactor factor) {
        int action = event.getActionMasked();
        int pointerCount;
        // Pointer down and up concern only the pointer at the action index, so one slot is enough;
        // other actions send every pointer in the event.
        if (!(action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP)) {
            pointerCount = event.getPointerCount();
        } else {
            pointerCount = 1;
        }

        // New arrays are built for each event because the lambdas below capture them and run
        // later; shared arrays would let a newer event overwrite pending data.
        int[] ids = new int[pointerCount];
        float[] xs = new float[pointerCount];
        float[] ys = new float[pointerCount];
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // An explicit factor takes precedence over the view; if both are null, zero-filled
                // arrays are still queued.
                if (factor != null) {
                    fillAllPointers(factor, event, pointerCount, ids, xs, ys);
                } else if (view != null) {
                    fillAllPointers(view, event, pointerCount, ids, xs, ys);
                }

                queueEvent(() -> handleTouchesBegin(pointerCount, ids, xs, ys));
                break;
            case MotionEvent.ACTION_MOVE:
                if (factor != null) {
                    fillAllPointers(factor, event, pointerCount, ids, xs, ys);
                } else if (view != null) {
                    fillAllPointers(view, event, pointerCount, ids, xs, ys);
                }
                queueEvent(() -> handleTouchesMove(pointerCount, ids, xs, ys));
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is handled exactly like a normal touch end.
            case MotionEvent.ACTION_CANCEL:
                if (factor != null) {
                    fillAllPointers(factor, event, pointerCount, ids, xs, ys);
                } else if (view != null) {
                    fillAllPointers(view, event, pointerCount, ids, xs, ys);
                }

                queueEvent(() -> handleTouchesEnd(pointerCount, ids, xs, ys));
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (factor != null) {
                    fillFirstPointer(factor, event, ids, xs, ys);
                } else if (view != null) {
                    fillFirstPointer(view, event, ids, xs, ys);
                }
                queueEvent(() -> handlePointerDown(pointerCount, ids, xs, ys));
                break;
            case MotionEvent.ACTION_POINTER_UP:
                if (factor != null) {
                    fillFirstPointer(factor, event, ids, xs, ys);
                } else if (view != null) {
                    fillFirstPointer(view, event, ids, xs, ys);
                }
                queueEvent(() -> handlePointerUp(pointerCount, ids, xs, ys));

                break;
            // Other actions are dropped without queueing anything.
            default:
                break;
        }
    }


    public final native void nativeHandleTouchesBegin(long handle, int num, int[] ids, float[] xs, float[] ys);

    public final native void nativeHandleTouchesMove(long handle, int num, int[] ids, float[] xs, float[] ys);

    public final native void nativeHandleTouchesEnd(long handle, int num, int[] ids, float[] xs, float[] ys);


    public final void fillFirstPointer(View view, MotionEvent event, int[] ids, float[] xs, float[] ys) {
        ScaleFactor factor = computeScale(view);
        // The action index picks the pointer that changed; its id is sent because ids stay stable
        // across events while indices can shift.
        int activeIndex = event.getActionIndex();
        ids[0] = event.getPointerId(activeIndex);
        xs[0] = event.getX(activeIndex) * factor.scaleX;
        ys[0] = event.getY(activeIndex) * factor.scaleY;
    }

    public final void fillFirstPointer(ScaleFactor factor, MotionEvent event, int[] ids, float[] xs, float[] ys) {
        int activeIndex = event.getActionIndex();
        ids[0] = event.getPointerId(activeIndex);
        xs[0] = event.getX(activeIndex) * factor.scaleX;
        ys[0] = event.getY(activeIndex) * factor.scaleY;
    }

    public final void fillAllPointers(View view, MotionEvent event, int pointerCount, int[] ids, float[] xs, float[] ys) {
        ScaleFactor factor = computeScale(view);
        // Indices 0 to pointerCount-1 follow the event's pointer order, and each index is mapped
        // to its id.
        for (int i = 0; i < pointerCount; i++) {
            ids[i] = event.getPointerId(i);
            xs[i] = event.getX(i) * factor.scaleX;
            ys[i] = event.getY(i) * factor.scaleY;
        }
    }

    public final void fillAllPointers(ScaleFactor factor, MotionEvent event, int pointerCount, int[] ids, float[] xs, float[] ys) {
        for (int i = 0; i < pointerCount; i++) {
            ids[i] = event.getPointerId(i);
            xs[i] = event.getX(i) * factor.scaleX;
            ys[i] = event.getY(i) * factor.scaleY;
        }
    }


    public final ScaleFactor computeScale(View view) {
        // After release both sizes are 0, so the scale becomes 0 unless the view is also 0x0.
        int nativeWidth = isReleased() ? 0 : nativeGetWidth(handle);
        int nativeHeight = isReleased() ? 0 : nativeGetHeight(handle);

        // map view coordinates to native window coordinates when the sizes differ
        int viewHeight = view.getHeight();
        int viewWidth = view.getWidth();

        ScaleFactor scaleFactor = new ScaleFactor(1, 1);
        // Example: native 720x1280 and view 1080x1920 give scaleX = 720/1080 ≈ 0.667 and scaleY ≈
        // 0.667, so a touch at (540, 960) maps to (360, 640). A zero view dimension here yields
        // infinity or NaN.
        if (nativeHeight != viewHeight || nativeWidth != viewWidth) {
            scaleFactor.scaleX = nativeWidth / (float) viewWidth;
            scaleFactor.scaleY = nativeHeight / (float) viewHeight;
        }
        return scaleFactor;
    }

    /**
     * Inner class, so each instance is tied to an XEWindow; its public fields are mutable, and
     * computeScale overwrites them after construction.
     */
    public class ScaleFactor {
        public float scaleX;
        public float scaleY;

        public ScaleFactor(float scaleX, float scaleY) {
            this.scaleX = scaleX;
            this.scaleY = scaleY;
        }
    }


    /**
     * Native window width and height for a handle; in this class they are read only by
     * computeScale.
     */
    public final native int nativeGetWidth(long handle);

    public final native int nativeGetHeight(long handle);
}
