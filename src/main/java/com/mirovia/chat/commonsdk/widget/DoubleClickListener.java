/*
 * Tells single from double taps on a view by counting touch-down events inside a 200 ms window.
 * Each down posts a delayed check. The first check to run reports one click or a double click,
 * then cancels the other pending checks and resets the count. Double clicks also report whether
 * 2000 ms have passed since the last double click that was counted as outside that interval.
 */
package com.mirovia.chat.commonsdk.widget;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class DoubleClickListener implements View.OnTouchListener {
    private Handler handler;

    private int clickCount = 0;
    private static final int timeout = 200;

    private ClickCallBack clickCallBack;

    public DoubleClickListener(ClickCallBack clickCallBack) {
        this.clickCallBack = clickCallBack;
        handler = new Handler();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // With three or more downs before the first check runs, neither callback fires and the
            // count simply resets.
            clickCount++;
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    //单机
                    if (clickCount == 1) {
                        clickCallBack.oneClick();
                    }
                    //双击
                    else if (clickCount == 2) {
                        long currentTime = System.currentTimeMillis();
                        long beatTime = currentTime - mLastBeatTime;

                        // For example, a double click at 5000 ms with the last one at 0 gives
                        // 5000, which is not below 2000, so timeOut is true and the time is
                        // stored; another at 6000 ms gives 1000, so it is false and the stored
                        // time stays 5000.
                        clickCallBack.doubleClick(beatTime < doubleTimeOut ? false : true);

                        if (beatTime >= doubleTimeOut){
                            mLastBeatTime = currentTime;
                        }
                    }

                    handler.removeCallbacksAndMessages(null);
                    clickCount = 0;
                }
            };
            handler.postDelayed(r, timeout);
        }
        // Returning false leaves the touch unconsumed, so the view's own click and touch handling
        // still run.
        return false;
    }

    //上次点击的时间
    private long mLastBeatTime =0;
    //双击的间隔时间为2000毫秒
    private static final int doubleTimeOut = 2 * 1000;

    public interface ClickCallBack {
        void oneClick();

        void doubleClick(boolean timeOut);
    }

}
