/*
 * Counts down whole seconds in a text view. startCountDown shows the start value, and then a
 * java.util.Timer ticks every second on its own thread and posts to mHandler. The handler
 * decrements count on the thread that created the view and rewrites the text; at zero it calls the
 * end callback and releases the timer. release also clears the callback, so setTimerEndCallback
 * must be called after startCountDown.
 */
package com.mirovia.chat.index.mvp.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mirovia.chat.index.R;

import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时控件
 */

public class TimerTextView extends androidx.appcompat.widget.AppCompatTextView {
    private static final int DEFAULT_SECONDS = 60;

    private Timer timer;
    private int count;
    private TimerTask timerTask;
    private TimerEndCallback callback;
    /**
     * Only the handler or setStatus changes this: it becomes 1 on the first tick, one second after
     * start, and 0 when the count reaches zero.
     */
    private int mStatus = 0;// 0 = 未计时，1 = 计时中

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            count--;
            if (count == 0) {
                if (callback != null) callback.timerEnd();
                mStatus = 0;
                release();
                TimerTextView.this.setText(MessageFormat.format(getContext().getString(R.string.index_lock_timer), count));
            } else {
                mStatus = 1;
                // Values below 10 get a leading zero, so 7 shows as 07 while 12 shows as 12.
                TimerTextView.this.setText(MessageFormat.format(getContext().getString(R.string.index_lock_timer), count > 9 ? count : "0" + count));
            }
        }
    };

    public void startCountDown(int count) {
        this.count = count;
        initTimer();
        // The first tick comes after a 1000 ms delay, so startCountDown(5) shows 5 for one second
        // and then 04.
        timer.schedule(timerTask, 1000, 1000);
    }

    private void initTimer() {
        release();//每次启动前都需要释放一下
        this.setText(MessageFormat.format(getContext().getString(R.string.index_lock_timer), count));
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        };
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the ticks and drops pending messages once the view leaves its window.
        release();
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        callback = null;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public interface TimerEndCallback {
        void timerEnd();
    }

    public void setTimerEndCallback(TimerEndCallback callback) {
        this.callback = callback;
    }
}
