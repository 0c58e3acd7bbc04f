/*
 * Counts down to an end time given in seconds, calling a listener about once per second on the
 * main thread. startTimer stores the end time and queues an immediate tick. Each tick calls the
 * listener and queues the next one while the end time lies ahead, and stopTimer or a detach
 * removes the queued tick.
 */
package com.tencent.qcloud.tim.uikit.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 计时文本框
 */
public class TimerTextView extends AppCompatTextView {

    private Handler handler;
    /**
     * 假设结束时间是1小时，
     * 那么endTime=系统时间 + 3600
     * 即从当前系统时间起延迟一个小时的系统时间，单位：秒
     */
    private long endTime = 0;
    private OnTimerCycleListener onTimerCycleListener;

    public TimerTextView(Context context) {
        this(context, null);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Bound to the main looper, so the listener runs on the UI thread whichever thread creates
        // the view.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (onTimerCycleListener != null) {
                    onTimerCycleListener.onTimerCycle();
                }
                // 未到结束时间，1秒后继续回调
                if (endTime > System.currentTimeMillis() / 1000) {
                    // Example: with the end 3 s ahead, ticks come at about 0, 1, 2 and 3 s, and
                    // the last one finds the end reached and queues no more.
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        };
    }

    public void startTimer(long endTime) {
        this.endTime = endTime;
        // The listener fires once right away, even when the end time has already passed.
        handler.sendEmptyMessageDelayed(0, 0);
    }

    public void stopTimer() {
        // Zeroing endTime also stops a tick that is being handled, for example one calling
        // stopTimer from the listener, from queueing another.
        endTime = 0;
        handler.removeMessages(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // endTime is kept, but no tick stays queued, so the timer does not resume on reattach.
        handler.removeMessages(0);
    }

    public interface OnTimerCycleListener {
        void onTimerCycle();
    }

    public void setOnTimerCycleListener(OnTimerCycleListener onTimerCycleListener) {
        this.onTimerCycleListener = onTimerCycleListener;
    }
}
