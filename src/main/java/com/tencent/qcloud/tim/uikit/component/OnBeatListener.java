/*
 * Tells a single tap from a double tap using the ACTION_DOWN events of one view. The first press
 * schedules a delayed runnable that reports a single click. A second press before it runs cancels
 * it and reports a beat instead. All counters are instance fields shared by onTouch and the
 * runnable, both of which run on the view's thread.
 */
package com.tencent.qcloud.tim.uikit.component;

import android.view.MotionEvent;
import android.view.View;

/*
监听双击事件
 */
public class OnBeatListener implements View.OnTouchListener {
    /**
     * Window in milliseconds after a first press in which a second press counts as a double tap.
     */
    private static final int CLICK_TIME_OUT = 150;
    /**
     * Minimum gap in milliseconds between two beats; a double tap sooner than this becomes a
     * click.
     */
    private static final int BEAT_TIME_OUT = 10000;

    private BeatCallback callback;
    private int clickCount = 0;
    /**
     * Time of the last single click, set by the runnable and read by both paths.
     */
    private long lastClickTime = 0;
    /**
     * Starts at 0, so the first double tap is always far past BEAT_TIME_OUT and reports onBeat.
     */
    private long lastBeatTime = 0;

    public OnBeatListener(BeatCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(final View view, MotionEvent motionEvent) {

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {//用户按下屏幕时才处理
            ++clickCount;
            if (clickCount == 1) {
                view.postDelayed(runnable, CLICK_TIME_OUT);
            } else if (clickCount == 2) {
                // Example: presses at t=0 and t=100 ms cancel the runnable posted for t=150, so no
                // single click is reported.
                view.removeCallbacks(runnable);
                clickCount = 0;
                long currentTime = System.currentTimeMillis();
                //判断是否是双击
                if (currentTime - lastBeatTime > BEAT_TIME_OUT) {
                    callback.onBeat();
                } else {
                    // A throttled double tap becomes a click only if the last single click was
                    // more than 600 ms (4 x 150) ago.
                    if (currentTime - lastClickTime > CLICK_TIME_OUT * 4) {
                        callback.onClick();
                    }

                }
                lastBeatTime = currentTime;
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles its own touches.
        return false;
    }

    /*
    双击事件处理接口
     */
    public interface BeatCallback {
        void onBeat();

        void onClick();
    }

    /*
    延时要执行的事件，如果双击，会取消
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime > CLICK_TIME_OUT) {
                callback.onClick();
            }
            lastClickTime = currentTime;
            //清0状态，等待下一次双击事件的到来
            clickCount = 0;
        }
    };
}
