/*
 * Turns a text view into a verification-code button with a 60-second countdown. startSend and
 * resend switch between the disabled sending label and the enabled retry label. startCountDown
 * runs a Timer whose background task posts one message per second to a main-thread handler. That
 * handler counts down, shows the remaining seconds, and on reaching zero tears the timer down and
 * restores the retry label. release must run on detach so no tick outlives the view.
 */
package com.mirovia.chat.commonsdk.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mirovia.chat.commonsdk.R;

import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

public class CodeTextView extends AppCompatTextView {

    private Timer timer;
    private TimerTask timerTask;

    private static final int seconds = 60;

    private int count;

    //0空闲 1倒计时中
    private int mStatus = 0;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The first tick arrives at once, so the label shows 59s right after startCountDown,
            // then drops by one each second.
            count--;

            // At zero the timer is cancelled before resend re-enables the button, so no further
            // tick can overwrite the retry label.
            if (count == 0) {
                mStatus = 0;
                release();
                resend();
            } else {
                mStatus = 1;
                setEnabled(false);
                setText(MessageFormat.format("{0}s", count));
            }
        }
    };

    public CodeTextView(Context context) {
        this(context, null);
    }

    public CodeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /** The others call this one, which sets the initial text. */
    public CodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText(R.string.get_code);
    }

    public void startSend(){
        setEnabled(false);
        setText(R.string.sending);
    }

    public void resend() {
        setEnabled(true);
        setText(R.string.get_code_again);
    }

    public void startCountDown() {
        setEnabled(false);
        count = seconds;
        initTimer();
        // Zero delay and a 1000 ms period; the task runs on the timer's thread and only posts a
        // message, leaving view updates to the handler.
        timer.schedule(timerTask,0,1000L);
    }

    private void initTimer(){
        // Cancelling any previous timer first keeps a second call from running two countdowns
        // against the same count.
        release();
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
        release();
        super.onDetachedFromWindow();
    }

    public void release() {
        // Drops ticks already queued so none runs after the timer is cancelled.
        mHandler.removeCallbacksAndMessages(null);
        if(timerTask != null){
            timerTask.cancel();
            timerTask = null;
        }
        if(timer != null){
            timer.cancel();
            timer = null;
        }
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }
}
