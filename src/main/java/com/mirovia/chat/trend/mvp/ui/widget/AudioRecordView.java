/*
 * Compound view for recording a short voice clip by holding a button, then playing it back,
 * re-recording it or publishing it. A single state field moves through default, recording,
 * recorded and playing, and setAudioState both stores the state and updates the icons, labels and
 * progress for it. While recording, a Timer ticks every 100 ms into a Handler that advances the
 * progress bar, and the AudioRecorderKit callback ends the recording with a file path and
 * duration. The recorded file is deleted on reset to default and on detach. Publishing hands the
 * path and duration to the registered OnRecordAudioListener.
 */
package com.mirovia.chat.trend.mvp.ui.widget;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;

import com.hjq.toast.Toaster;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.SDKFileUtils;
import com.mirovia.chat.commonsdk.utils.MediaPlayerHelper;
import com.mirovia.chat.commonsdk.widget.QMUIProgressBar;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.zegoliveroomlibs.module.record.AudioRecorderKit;
import com.mirovia.chat.zegoliveroomlibs.module.record.RecordCallback;
import com.mirovia.chat.zegoliveroomlibs.utils.MediaUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

public class AudioRecordView extends ConstraintLayout {
    private ImageView mIconLeft;
    private TextView mTextLeft;
    private TextView mTextDuration;
    private QMUIProgressBar mProgressBar;
    private ImageView mIconRecord;
    private TextView mTextRecord;
    private ImageView mIconRight;
    private TextView mTextRight;

    /**
     * Holds one of the STATE_AUDIO_* values and is assigned only in setAudioState. The touch and
     * click handlers branch on it.
     */
    private int CURRENT_STATE = STATE_AUDIO_DEFAULT;
    private static final int STATE_AUDIO_DEFAULT = 0;   //  默认状态
    private static final int STATE_AUDIO_RECORDING = 1; //  录制中
    private static final int STATE_AUDIO_RECORDED = 2;  //  已录制：正常播放状态
    private static final int STATE_AUDIO_PLAYING = 3;   //  播放中

    private static final int MAX_RECORD_DURATION = 1000 * 60;   //  最大录制时长：60 秒
    private static final int MIN_RECORD_DURATION = 1000 * 5;   //  最小录制时长：5 秒

    /**
     * Set by a successful recording and cleared when the view returns to default. The duration is
     * what the recorder reports, shown through MediaUtils.getSecondDuration.
     */
    private int mAudioDuration;
    private String mAudioPath;

    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so ticks
     * posted from the Timer thread are handled there and can touch views. Each tick adds 100 ms to
     * the bar. For example, after 23 ticks the progress is 2300 and the label reads "2s" because
     * of integer division.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mProgressBar != null && mTextDuration != null) {
                int progress = mProgressBar.getProgress() + 100;
                mProgressBar.setProgress(progress);
                mTextDuration.setText(MessageFormat.format("{0}s", progress / 1000));
                // At the 60000 ms maximum the timer stops, the record icon spins with a
                // transcoding label and the bar resets. The state stays recording until the
                // recorder callback moves it on.
                if (mProgressBar.getProgress() >= mProgressBar.getMaxValue()) {
                    Timber.d("============== MaxProgress：" + mProgressBar.getMaxValue() + "  progress：" + progress);

                    stopTimer();
                    mIconRecord.setImageResource(R.drawable.icon_audio_again);
                    Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_anim);
                    LinearInterpolator lin = new LinearInterpolator();
                    operatingAnim.setInterpolator(lin);
                    mIconRecord.startAnimation(operatingAnim);
                    mTextRecord.setText(R.string.audio_transcoding);
                    mProgressBar.setProgress(0, false);
                }
            }
        }
    };

    private OnRecordAudioListener mListener;

    public AudioRecordView(Context context) {
        super(context);
        initView(context);
    }

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AudioRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_audio_record, this);

        mIconLeft = findViewById(R.id.iconLeft);
        mTextLeft = findViewById(R.id.textLeft);
        mTextDuration = findViewById(R.id.textDuration);
        mProgressBar = findViewById(R.id.progressBar);
        mIconRecord = findViewById(R.id.iconRecord);
        mTextRecord = findViewById(R.id.textRecord);
        mIconRight = findViewById(R.id.iconRight);
        mTextRight = findViewById(R.id.textRight);

        mProgressBar.setMaxValue(MAX_RECORD_DURATION);
        initListener();
    }

    private void initListener() {
        mIconLeft.setOnClickListener(v -> {
            recordAgain();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // An empty string keeps the bar from drawing its own text, since the duration is shown in
        // mTextDuration instead.
        mProgressBar.setQMUIProgressBarTextGenerator((progressBar, value, maxValue) -> {
            return "";
        });

        // ACTION_DOWN starts recording but returns false, so the view's own touch handling still
        // runs. The release while recording returns true, so that lift is consumed here and does
        // not also fire the click listener.
        mIconRecord.setOnTouchListener((view, event) -> {
            if (CURRENT_STATE == STATE_AUDIO_DEFAULT && event.getAction() == MotionEvent.ACTION_DOWN) {
                startRecord(getContext());
                return false;
            } else if (CURRENT_STATE == STATE_AUDIO_RECORDING &&
                    (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP)) {
                stopRecord();
                return true;
            } else {
                return false;
            }
        });

        // A click toggles playback only once a clip exists. In the default and recording states it
        // does nothing here.
        mIconRecord.setOnClickListener(v -> {
            if (CURRENT_STATE == STATE_AUDIO_RECORDED) {
                startPlay();
            } else if (CURRENT_STATE == STATE_AUDIO_PLAYING) {
                stopPlay();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mIconRight.setOnClickListener(v -> {
            publishAudio();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Stores the state first, then updates the widgets. Both the recorded and default cases reset
     * the bar, but only the default case deletes the current file and clears the path and
     * duration, so going back to default discards the clip.
     */
    private void setAudioState(int state) {
        CURRENT_STATE = state;
        switch (state) {
            case STATE_AUDIO_RECORDING:
                Timber.d("============== setAudioState STATE_AUDIO_RECORDING");
                mTextRecord.setText(R.string.audio_record_release_end);
                break;
            case STATE_AUDIO_RECORDED:
                Timber.d("============== setAudioState STATE_AUDIO_RECORDED");
                mIconRecord.clearAnimation();
                mIconRecord.setImageResource(R.drawable.icon_audio_play);
                mTextRecord.setText(R.string.audio_click_play);
                mProgressBar.setProgress(0, false);
                mTextDuration.setText(MessageFormat.format("{0}s", MediaUtils.getSecondDuration(mAudioDuration)));
                mIconLeft.setVisibility(View.VISIBLE);
                mTextLeft.setVisibility(View.VISIBLE);
                mIconRight.setVisibility(View.VISIBLE);
                mTextRight.setVisibility(View.VISIBLE);
                break;
            case STATE_AUDIO_PLAYING:
                Timber.d("============== setAudioState STATE_AUDIO_PLAYING");
                mIconRecord.clearAnimation();
                mIconRecord.setImageResource(R.drawable.icon_audio_pause);
                mTextRecord.setText(R.string.audio_click_stop);
                break;
            default:
                Timber.d("============== setAudioState STATE_AUDIO_DEFAULT");
                mIconRecord.clearAnimation();
                mIconRecord.setImageResource(R.drawable.icon_audio_record);
                mTextRecord.setText(R.string.audio_record_long_press);
                mProgressBar.setProgress(0, false);
                mTextDuration.setText("");
                mIconLeft.setVisibility(View.GONE);
                mTextLeft.setVisibility(View.GONE);
                mIconRight.setVisibility(View.GONE);
                mTextRight.setVisibility(View.GONE);

                SDKFileUtils.delete(mAudioPath);
                mAudioDuration = 0;
                mAudioPath = "";
                break;
        }
    }

    private void startRecord(Context context) {
        startTimer();
        // The timer's first tick has no delay, so the bar starts moving as soon as the finger goes
        // down.
        setAudioState(STATE_AUDIO_RECORDING);

        // Passes the 5 s and 60 s bounds in milliseconds. The same maximum sets the bar's range in
        // initView.
        AudioRecorderKit.setRecordDuration(MIN_RECORD_DURATION, MAX_RECORD_DURATION);
        AudioRecorderKit.startRecord(context, LoginUserService.getInstance().getSex(), new RecordCallback() {
            @Override
            public void onError(int state) {//录音异常
                stopTimer();
                // 1102：录音时长过短
                if (state == 1102) {
                    Toaster.show(R.string.error_audio_record_short);
                } else {
                    Toaster.show(R.string.error_audio_record_failed);
                }
                // Either error returns to the default state, so the user can press and hold again.
                recordAgain();
            }

            @Override
            public void onCompletion(String filePath, int duration) {//录音成功

                // Success stores the clip and switches to the recorded state, which shows its
                // duration and the replay and publish controls.
                stopTimer();
                mAudioPath = filePath;
                mAudioDuration = duration;
                setAudioState(STATE_AUDIO_RECORDED);
            }
        });
    }

    /**
     * Leaves the state as recording. The callbacks registered in startRecord are what move it on.
     */
    private void stopRecord() {
        stopTimer();
        AudioRecorderKit.stopRecord();
    }

    private void startPlay() {
        // Any clip already playing through the shared MediaPlayerHelper is stopped first.
        // Completion and errors both go through stopPlay, so the view returns to the recorded
        // state either way.
        setAudioState(STATE_AUDIO_PLAYING);

        MediaPlayerHelper.getInstance().stopPlay();
        MediaPlayerHelper.getInstance().setMediaPlayerDefaultVolume(getContext().getApplicationContext());
        MediaPlayerHelper.getInstance().startPlay(mAudioPath, new MediaPlayerHelper.OnPlayCompleteListener() {
            @Override
            public void onError() {
                Toaster.show(getContext().getString(R.string.error_audio_play));
                stopPlay();
            }

            @Override
            public void onComplete() {
                stopPlay();
            }
        });
    }

    private void stopPlay() {
        // Returns to the recorded state, which redraws the play icon and duration, then stops the
        // shared player.
        setAudioState(STATE_AUDIO_RECORDED);
        MediaPlayerHelper.getInstance().stopPlay();
    }

    public interface OnRecordAudioListener {

        void onPublish(String path, int duration);

        void onRequestPermission();
    }

    public void setOnRecordAudioListener(OnRecordAudioListener listener) {
        mListener = listener;
    }

    /**
     * Stops playback first so the player is no longer using the file that the default state then
     * deletes.
     */
    private void recordAgain() {
        if (CURRENT_STATE == STATE_AUDIO_PLAYING) {
            stopPlay();
        }
        setAudioState(STATE_AUDIO_DEFAULT);
    }

    /**
     * Publishing leaves the state and file as they are, and nothing is sent when no listener is
     * set. The publish icon is visible only in the recorded and playing states.
     */
    private void publishAudio() {
        if (CURRENT_STATE == STATE_AUDIO_PLAYING) {
            stopPlay();
        }

        if (null != mListener) {
            mListener.onPublish(mAudioPath, mAudioDuration);
        }
    }

    /**
     * 启动Timer
     */
    private void startTimer() {
        // Stopping first keeps at most one Timer running. The first tick runs at once, then every
        // 100 ms at a fixed rate. mHandler does not read the message's what value.
        stopTimer();

        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = 99;
                mHandler.sendMessage(message);
            }
        };

        mTimer.scheduleAtFixedRate(mTimerTask, 0, 100);
    }

    /**
     * 关闭Timer
     */
    private void stopTimer() {
        // Removing queued messages stops ticks that were already posted from advancing the bar
        // after the stop. Each step is null-checked, so repeated calls do nothing extra.
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (null != mTimerTask) {
            mTimerTask.cancel();
        }

        if (null != mTimer) {
            mTimer.cancel();
        }

        mTimerTask = null;
        mTimer = null;
    }

    /**
     * Returns false at the first permission not granted on Android 6.0 and above. Below that, or
     * for an empty list, it returns true. The 0 it compares against is the granted result code.
     */
    public boolean checkPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ActivityCompat.checkSelfPermission(context, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Deletes the current clip file and stops the timer when the view leaves the window.
        super.onDetachedFromWindow();
        SDKFileUtils.delete(mAudioPath);
        stopTimer();
    }
}
