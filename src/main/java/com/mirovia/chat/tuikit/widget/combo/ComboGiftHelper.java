/*
 * Holds one shared combo countdown and tap count, and passes each step to every registered
 * listener. onShowComboView and onCombo notify the listeners and then restart a 2-second
 * CountDownTimer, whose ticks and finish are forwarded as well. onShowComboView also zeroes the
 * count. Views raise and read the count through addComboCount and getComboCount, and onDestroy
 * tears everything down.
 */
package com.mirovia.chat.tuikit.widget.combo;

import android.os.CountDownTimer;

import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ComboGiftHelper implements OnComboTimerListener {
    public static final long MAX_TIME = 2 * 1000; // 倒计时间
    /**
     * With MAX_TIME at 2000, one countdown gives about 20 ticks.
     */
    public static final long INTERVAL = 100; // 每一次回调时间间隔
    private static ComboGiftHelper instance; // 全局单例对象
    private CountDownTimer mTimer; // 定时器
    private int comboCount = 0; // 连击数
    /**
     * A plain ArrayList, so a listener added twice gets every callback twice, and remove drops one
     * occurrence.
     */
    private List<OnComboTimerListener> listeners = new ArrayList<>();

    private ComboGiftHelper() {

    }

    /**
     * Created lazily on the first call; the lock is taken only while the instance is still null.
     */
    public static ComboGiftHelper getInstance() {
        if (instance == null) {
            synchronized (ComboGiftHelper.class) {
                if (instance == null) {
                    instance = new ComboGiftHelper();
                }
            }
        }
        return instance;
    }

    public void addComboTimerListener(OnComboTimerListener listener) {
        listeners.add(listener);
    }

    public void removeComboTimerListener(OnComboTimerListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setComboGiftData(CustomMsgGiftData msgGiftData) {
        for (OnComboTimerListener listener : listeners) {
            listener.setComboGiftData(msgGiftData);
        }
    }

    @Override
    public void onShowComboView() {
        Timber.d("=======Combo - onShowComboView");
        for (OnComboTimerListener listener : listeners) {
            listener.onShowComboView();
        }
        // Listeners are notified first. Then the count goes to 0 and a full 2000 ms countdown
        // starts.
        resetCombo();
        cancelTimer();
        startTimer();
    }

    @Override
    public void onCombo() {
        Timber.d("=======Combo - onCombo");
        for (OnComboTimerListener listener : listeners) {
            listener.onCombo();
        }
        // Keeps the count, so each combo only restarts the window with a fresh 2 seconds.
        cancelTimer();
        startTimer();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Timber.d("=======Combo - onTick millisUntilFinished: " + millisUntilFinished);
        for (OnComboTimerListener listener : listeners) {
            listener.onTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        Timber.d("=======Combo - onFinish");
        for (OnComboTimerListener listener : listeners) {
            listener.onFinish();
        }
    }

    public void startTimer() {
        Timber.d("=======Combo - startTimer");
        // The timer is built once and reused. Callers cancel it before start so that a new full
        // countdown begins.
        if (mTimer == null) {
            mTimer = new CountDownTimer(MAX_TIME, INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    ComboGiftHelper.this.onTick(millisUntilFinished);
                }

                @Override
                public void onFinish() {
                    ComboGiftHelper.this.onFinish();
                }
            };
        }
        mTimer.start();
    }

    public void cancelTimer() {
        Timber.d("=======Combo - cancelTimer");
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public void resetCombo() {
        comboCount = 0;
    }

    public void addComboCount() {
        comboCount++;
    }

    public int getComboCount() {
        return comboCount;
    }

    public void onDestroy(){
        resetCombo();
        cancelTimer();
        // Nulling the timer makes the next startTimer build a fresh one. With the list cleared, no
        // view gets callbacks until it registers again.
        mTimer = null;
        listeners.clear();
    }
}
