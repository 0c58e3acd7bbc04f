/*
 * Shows a hold-to-record voice panel and a speech-to-text panel, driven by touch events that the
 * host forwards to onRecordTouch. A press starts recording and a 100 ms timer whose ticks reach
 * the handler and fill a 60-second progress ring. Finger moves set mRecordState, and when the
 * recorder reports completion that state decides whether the clip is dropped, sent as audio, or
 * handed to the listener for transcription. The host answers through convertComplete or
 * convertUploadFailed, which drive mConvertState. The panel's buttons then send audio, send the
 * edited text, retry or close.
 */
package com.mirovia.chat.tuikit.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.mirovia.chat.commonsdk.widget.QMUIProgressBar;
import com.mirovia.chat.message.R;
import com.mirovia.chat.zegoliveroomlibs.ZegoPlayerManagerKit;
import com.mirovia.chat.zegoliveroomlibs.module.record.AudioRecorderKit;
import com.mirovia.chat.zegoliveroomlibs.module.record.RecordCallback;
import com.mirovia.chat.zegoliveroomlibs.module.record.RecordError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.Timer;
import java.util.TimerTask;

public class AudioRecordConvertView extends ConstraintLayout {
    /**
     * Where the finger is while recording. recordComplete reads the last value set to decide what
     * happens to the clip, and RECORD_STATE_COVERT means release-to-convert.
     */
    private static final int RECORD_STATE_NONE = 0;
    private static final int RECORD_STATE_CANCEL = 1;
    private static final int RECORD_STATE_PROGRESS = 2;
    private static final int RECORD_STATE_COVERT = 3;
    /**
     * Stages of the transcription panel. The value 0 equals RECORD_STATE_NONE, which is why the
     * button handlers can pass RECORD_STATE_NONE to convertStateChange and still reach the branch
     * that closes the panel.
     */
    private static final int CONVERT_STATE_NONE = 0;
    private static final int CONVERT_STATE_SUCCESS = 1;
    private static final int CONVERT_STATE_FAILED = 2;
    private static final int CONVERT_STATE_PROGRESS = 3;
    private static final int CONVERT_STATE_RECONVERT = 4;
    /**
     * Recording length in milliseconds and also the ring's max value. Each 100 ms tick adds
     * MAX_DURATION / 600 = 100, so the ring fills after 600 ticks, i.e. 60 seconds.
     */
    private static final int MAX_DURATION = 60 * 1000;
    /**
     * Outside the recording frame, touches right of this x mean convert and touches left of it
     * mean cancel. On a 1080 px wide screen it is 540.
     */
    private int mScreenMidLine = 0; // 1/2屏幕宽度
    /**
     * Last record state applied. recordStateChange compares against it so that the stream of MOVE
     * events does not reapply the same styling.
     */
    private int mRecordState = RECORD_STATE_NONE;
    /**
     * Last conversion stage applied, compared the same way by convertStateChange. It persists
     * between recordings and returns to 0 when the panel is closed.
     */
    private int mConvertState = CONVERT_STATE_NONE;
    private Timer timer;
    private TimerTask timerTask;
    private Group groupRecording;
    private QMUIProgressBar qmuiProgressBar;
    private TextView tvRecordingTips;
    private Button btnCancelRecord;
    private Button btnConvertText;
    private FrameLayout frameRecording;
    private ImageView ivRecording;
    private Group groupConvertText;
    private EditText editText;
    private FrameLayout frameConvertError;
    private TextView tvConvertError;
    private Button btnCancelConvert;
    private Button btnSendAudio;
    private LinearLayout linearSendText;
    private ImageView ivConvertState;
    private TextView tvConvertState;
    /**
     * Created without a Looper argument, so it runs on the thread that constructs the view. The
     * Timer thread posts to it so that progress changes happen on that thread. The message's what
     * value is never checked.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (qmuiProgressBar != null) {
                // With max 60000, each tick adds 100.
                qmuiProgressBar.setProgress(qmuiProgressBar.getProgress() + MAX_DURATION / 600);
            }
        }
    };
    /**
     * Path and duration of the clip sent for conversion. The send-audio button and the retry reuse
     * them after recordComplete has returned.
     */
    private String mAudioPath;
    private int mAudioDuration;

    private OnRecordAudioListener onRecordAudioListener;

    /**
     * Host callbacks. onConvertText gets the clip path, a format string ("mp3" when
     * ZegoPlayerManagerKit is initialised, else "m4a") and the duration in its position parameter.
     * onSendMessage gets a ready audio or text message.
     */
    public interface OnRecordAudioListener {
        void onConvertText(String audioPath, String audioFormat, long position);

        void onSendMessage(MessageInfo info);
    }

    public AudioRecordConvertView(Context context) {
        this(context, null);
    }

    public AudioRecordConvertView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecordConvertView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The shorter constructors chain here, so every instance inflates its layout and wires its
     * buttons once.
     */
    public AudioRecordConvertView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
        initListener();
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout and returns this view, so the
        // MATCH_PARENT params land on the panel itself.
        LayoutInflater.from(context).inflate(R.layout.record_audio_convert_text, this).setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        groupRecording = findViewById(R.id.group_recording);
        qmuiProgressBar = findViewById(R.id.qmuiProgressBar);
        tvRecordingTips = findViewById(R.id.tv_recording_tips);
        btnCancelRecord = findViewById(R.id.btn_cancel_record);
        btnConvertText = findViewById(R.id.btn_convert_text);
        frameRecording = findViewById(R.id.frame_recording);
        ivRecording = findViewById(R.id.iv_recording);

        groupConvertText = findViewById(R.id.group_convert_text);
        editText = findViewById(R.id.editText);
        frameConvertError = findViewById(R.id.frame_convert_error);
        tvConvertError = findViewById(R.id.tv_convert_error);
        btnCancelConvert = findViewById(R.id.btn_cancel_convert);
        btnSendAudio = findViewById(R.id.btn_send_audio);
        linearSendText = findViewById(R.id.linear_send_text);
        ivConvertState = findViewById(R.id.iv_convert_state);
        tvConvertState = findViewById(R.id.tv_convert_state);

        // The ring's max matches MAX_DURATION, so its progress values are milliseconds.
        qmuiProgressBar.setMaxValue(MAX_DURATION);
        qmuiProgressBar.setStrokeRoundCap(true);
        mScreenMidLine = ScreenUtil.getScreenWidth(context) / 2;

        editText.setPadding(ScreenUtil.getPxByDp(20), ScreenUtil.getPxByDp(16),
                ScreenUtil.getPxByDp(20), ScreenUtil.getPxByDp(16));

        // Hides the panel at start. This must come after qmuiProgressBar is assigned, because the
        // overridden setVisibility dereferences it on GONE.
        this.setVisibility(View.GONE);

        // An empty label means the ring draws no text.
        qmuiProgressBar.setQMUIProgressBarTextGenerator(new QMUIProgressBar.QMUIProgressBarTextGenerator() {
            @Override
            public String generateText(QMUIProgressBar progressBar, int value, int maxValue) {
                return "";
            }
        });
    }

    private void initListener() {
        // Closes the panel without sending anything; RECORD_STATE_NONE has the CONVERT_STATE_NONE
        // value.
        btnCancelConvert.setOnClickListener(view -> {
            convertStateChange(RECORD_STATE_NONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Sends the stored clip as audio instead of the transcribed text, closing the panel first.
        btnSendAudio.setOnClickListener(view -> {
            convertStateChange(RECORD_STATE_NONE);
            if (null != onRecordAudioListener) {
                MessageInfo info = MessageInfoUtil.buildAudioMessage(mAudioPath, mAudioDuration);
                onRecordAudioListener.onSendMessage(info);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Sends whatever is in the edit box, including any edits the user made to the recognized
        // text. After an upload failure it starts the conversion again instead.
        linearSendText.setOnClickListener(view -> {
            // The send-text button is disabled in the FAILED and PROGRESS stages, so clicks arrive
            // only from SUCCESS or RECONVERT. A retry picks the format the same way recordComplete
            // does.
            if (mConvertState == CONVERT_STATE_RECONVERT) {
                convertStateChange(CONVERT_STATE_PROGRESS);
                if (null != onRecordAudioListener) {
                    onRecordAudioListener.onConvertText(mAudioPath,
                            ZegoPlayerManagerKit.isInit() ? "mp3" : "m4a", mAudioDuration);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Closing the panel does not clear editText, so the text the user typed or edited is
            // still read after the hide.
            convertStateChange(RECORD_STATE_NONE);
            final String content = editText.getText().toString();
            if (null != onRecordAudioListener) {
                MessageInfo info = MessageInfoUtil.buildTextMessage(content);
                onRecordAudioListener.onSendMessage(info);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Entry point for the host's touch stream. MOVE only changes mRecordState. UP or CANCEL stops
     * the ticks and the recorder, and the RecordCallback then decides the outcome from the state
     * left by the last MOVE.
     */
    public void onRecordTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                break;
            case MotionEvent.ACTION_MOVE:
                float pointerY = motionEvent.getRawY();
                float pointerX = motionEvent.getRawX();
                // Only the vertical position is tested, so any x within the frame's height band
                // counts as still recording.
                boolean inView = isTouchPointInView(frameRecording, pointerY);
                if (inView) {
                    recordStateChange(RECORD_STATE_PROGRESS);
                } else {
                    if (pointerX > mScreenMidLine) {
                        recordStateChange(RECORD_STATE_COVERT);
                    } else {
                        recordStateChange(RECORD_STATE_CANCEL);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The timer stops first so the ring freezes before the recorder finishes the clip.
                stopTimer();
                AudioRecorderKit.stopRecord();
                break;
        }
    }

    /**
     * Stops any playing audio and shows only the recording group. It then restarts the timer and
     * moves to PROGRESS, so a release with no move sends audio.
     */
    private void startRecord() {
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stopPlay();
        }

        // NONE zeroes the ring when the previous state differs. The PROGRESS call after it then
        // applies the recording styles, because its guard now sees a change.
        recordStateChange(RECORD_STATE_NONE);
        this.setVisibility(View.VISIBLE);
        frameConvertError.setVisibility(GONE);
        groupRecording.setVisibility(VISIBLE);
        groupConvertText.setVisibility(GONE);
        startTimer();
        recordStateChange(RECORD_STATE_PROGRESS);
        AudioRecorderKit.startRecord(getContext(), new RecordCallback() {

            @Override
            public void onError(int errorCode) {
                // 1102: 录音时间过短
                if (errorCode == RecordError.SHORT) {
                    // Only the too-short error has its own message; every other code shows the
                    // generic failure text.
                    tvRecordingTips.setText(R.string.audio_record_too_short);
                } else {
                    tvRecordingTips.setText(R.string.audio_record_failed);
                }

                // The tip stays readable for one second before the panel hides, and hiding also
                // zeroes the ring.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(GONE);
                    }
                }, 1000);
            }

            @Override
            public void onCompletion(String audioPath, int duration) {
                recordComplete(audioPath, duration);
            }
        });
    }

    /**
     * Runs when the recorder finishes and acts on the state left by the last touch move. CANCEL
     * discards the clip by hiding. COVERT switches to the conversion panel, stores the clip and
     * asks the listener to transcribe it. PROGRESS sends the clip as audio and hides. NONE changes
     * nothing.
     */
    private void recordComplete(String audioPath, int duration) {
        if (mRecordState == RECORD_STATE_CANCEL) {
            this.setVisibility(GONE);
        } else if (mRecordState == RECORD_STATE_COVERT) {
            groupRecording.setVisibility(GONE);
            // Resets the record styling before the recording group is reused on the next press.
            recordStateChange(RECORD_STATE_NONE);
            groupConvertText.setVisibility(VISIBLE);
            // The spinner starts and old text clears before the listener is asked, so a later
            // convertComplete moves on from PROGRESS.
            convertStateChange(CONVERT_STATE_PROGRESS);

            mAudioPath = audioPath;
            mAudioDuration = duration;
            String audioFormat = "m4a";
            // 转文字 获取音频文件的格式
            if (ZegoPlayerManagerKit.isInit()) {
                audioFormat = "mp3";
            }

            if (null != onRecordAudioListener) {
                onRecordAudioListener.onConvertText(audioPath, audioFormat, duration);
            }
        } else if (mRecordState == RECORD_STATE_PROGRESS) {
            MessageInfo info = MessageInfoUtil.buildAudioMessage(audioPath, duration);
            if (null != onRecordAudioListener) {
                onRecordAudioListener.onSendMessage(info);
            }
            this.setVisibility(GONE);
        }
    }

    /**
     * Restyles the tip, both buttons and the microphone image only when the new state differs from
     * mRecordState. The field is assigned on every call, including for values that no branch
     * handles.
     */
    private void recordStateChange(int state) {
        switch (state) {
            case RECORD_STATE_CANCEL:
                if (mRecordState != RECORD_STATE_CANCEL) {
                    tvRecordingTips.setText(R.string.audio_record_cancel_send);
                    btnCancelRecord.setBackgroundResource(R.drawable.shape_record_btn_red_bg);
                    btnConvertText.setBackgroundResource(R.drawable.shape_record_btn_bg);
                    btnConvertText.setTextColor(Color.parseColor("#FFFFFF"));
                    btnConvertText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_record_convert_text_normal, 0, 0);

                    ivRecording.setBackgroundColor(Color.parseColor("#B3000000"));
                    ivRecording.setImageResource(R.drawable.ic_record_audio_normal);
                }
                break;
            case RECORD_STATE_COVERT:
                if (mRecordState != RECORD_STATE_COVERT) {
                    tvRecordingTips.setText(R.string.audio_record_release_convert_text);
                    btnCancelRecord.setBackgroundResource(R.drawable.shape_record_btn_bg);
                    btnConvertText.setBackgroundResource(R.drawable.shape_record_btn_white_bg);
                    btnConvertText.setTextColor(Color.parseColor("#333333"));
                    btnConvertText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_record_convert_text_pressed, 0, 0);

                    ivRecording.setBackgroundColor(Color.parseColor("#B3000000"));
                    ivRecording.setImageResource(R.drawable.ic_record_audio_normal);
                }
                break;
            case RECORD_STATE_PROGRESS:
                if (mRecordState != RECORD_STATE_PROGRESS) {
                    tvRecordingTips.setText(R.string.audio_record_release_stop);
                    btnCancelRecord.setBackgroundResource(R.drawable.shape_record_btn_bg);
                    btnConvertText.setBackgroundResource(R.drawable.shape_record_btn_bg);
                    btnConvertText.setTextColor(Color.parseColor("#FFFFFF"));
                    btnConvertText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_record_convert_text_normal, 0, 0);

                    ivRecording.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    ivRecording.setImageResource(R.drawable.ic_record_audio_pressed);
                }
                break;
            case RECORD_STATE_NONE:
                if (mRecordState != RECORD_STATE_NONE) {
                    // Only NONE resets the ring, without animation.
                    qmuiProgressBar.setProgress(0, false);
                    tvRecordingTips.setText(R.string.audio_record_release_stop);
                    btnCancelRecord.setBackgroundResource(R.drawable.shape_record_btn_bg);
                    btnConvertText.setBackgroundResource(R.drawable.shape_record_btn_bg);
                    btnConvertText.setTextColor(Color.parseColor("#FFFFFF"));
                    btnConvertText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_record_convert_text_normal, 0, 0);

                    ivRecording.setBackgroundColor(Color.parseColor("#B3000000"));
                    ivRecording.setImageResource(R.drawable.ic_record_audio_normal);
                }
                break;
        }

        mRecordState = state;
    }

    /**
     * Called when uploading for transcription fails. It shows a network hint and lets the
     * send-text button act as a retry, which starts the conversion again with the saved audio.
     */
    public void convertUploadFailed() {
        // The error text is set before the state change, which makes the error frame visible.
        tvConvertError.setText(R.string.audio_record_check_netword);
        convertStateChange(CONVERT_STATE_RECONVERT);
    }

    /**
     * Every hide, from any path, zeroes the ring without animation so the next recording starts
     * empty.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.GONE) {
            qmuiProgressBar.setProgress(0, false);
        }
    }

    /**
     * The host's answer to onConvertText. A success with empty text counts as failure with the
     * no-text message. A failure shows the given text, or a default message when none is given.
     * Both failure paths disable the send-text button.
     */
    public void convertComplete(boolean success, String text) {
        if (success) {
            if (TextUtils.isEmpty(text)) {
                tvConvertError.setText(R.string.audio_record_not_text);
                convertStateChange(CONVERT_STATE_FAILED);
            } else {
                editText.setText(text);
                convertStateChange(CONVERT_STATE_SUCCESS);
            }
        } else {
            editText.setVisibility(GONE);
            if (TextUtils.isEmpty(text)) {
                tvConvertError.setText(R.string.audio_record_convert_failed);
            } else {
                tvConvertError.setText(text);
            }
            convertStateChange(CONVERT_STATE_FAILED);
        }

    }

    /**
     * Applies the look of a conversion stage only when it differs from mConvertState. SUCCESS and
     * RECONVERT enable the send-text button; FAILED and PROGRESS disable it. NONE hides the whole
     * panel.
     */
    private void convertStateChange(int state) {
        switch (state) {
            case CONVERT_STATE_SUCCESS:
                if (mConvertState != CONVERT_STATE_SUCCESS) {
                    tvConvertState.setText(R.string.audio_record_send);
                    tvConvertState.setTextColor(Color.parseColor("#333333"));
                    ivConvertState.setImageResource(R.drawable.ic_record_convert_send);
                    // mutate() keeps this alpha change from reaching other views that share the
                    // same background drawable.
                    linearSendText.getBackground().mutate().setAlpha(255);

                    editText.setVisibility(View.VISIBLE);
                    editText.requestFocus();
                    editText.setEnabled(true);
                    ivConvertState.clearAnimation();
                    frameConvertError.setVisibility(GONE);

                    linearSendText.setEnabled(true);
                }
                break;
            case CONVERT_STATE_FAILED:
                if (mConvertState != CONVERT_STATE_FAILED) {
                    tvConvertState.setText(R.string.audio_record_send);
                    tvConvertState.setTextColor(Color.parseColor("#A6A6A6"));
                    ivConvertState.setImageResource(R.drawable.ic_record_convert_failed);
                    // Alpha 26 out of 255 fades the disabled send-text background.
                    linearSendText.getBackground().mutate().setAlpha(26);
                    ivConvertState.clearAnimation();

                    editText.setVisibility(GONE);
                    frameConvertError.setVisibility(View.VISIBLE);
                    linearSendText.setEnabled(false);
                }

                break;
            case CONVERT_STATE_PROGRESS:
                if (mConvertState != CONVERT_STATE_PROGRESS) {
                    tvConvertState.setText(R.string.audio_record_converting);
                    tvConvertState.setTextColor(Color.parseColor("#333333"));
                    ivConvertState.setImageResource(R.drawable.ic_record_converting);
                    linearSendText.getBackground().mutate().setAlpha(255);
                    editText.setVisibility(View.VISIBLE);
                    editText.setEnabled(false);
                    ivConvertState.clearAnimation();
                    // 开始动画
                    RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    rotateAnimation.setDuration(1000);
                    rotateAnimation.setRepeatCount(Animation.INFINITE);
                    ivConvertState.startAnimation(rotateAnimation);
                    // Clears text left over from an earlier conversion.
                    editText.setText("");
                    editText.setVisibility(View.VISIBLE);
                    frameConvertError.setVisibility(GONE);
                    linearSendText.setEnabled(false);
                }
                break;
            case CONVERT_STATE_RECONVERT:
                if (mConvertState != CONVERT_STATE_RECONVERT) {
                    tvConvertState.setText(R.string.audio_record_reconvert);
                    tvConvertState.setTextColor(Color.parseColor("#333333"));
                    ivConvertState.setImageResource(R.drawable.ic_record_convert_reconvert);
                    linearSendText.getBackground().mutate().setAlpha(255);
                    ivConvertState.clearAnimation();
                    editText.setVisibility(View.GONE);
                    frameConvertError.setVisibility(View.VISIBLE);
                    linearSendText.setEnabled(true);
                }
                break;
            case CONVERT_STATE_NONE:
                if (mConvertState != CONVERT_STATE_NONE) {
                    ivConvertState.clearAnimation();
                    frameConvertError.setVisibility(GONE);
                    groupConvertText.setVisibility(GONE);
                    this.setVisibility(GONE);
                }
                break;
        }

        mConvertState = state;
    }

    public void setOnRecordAudioListener(OnRecordAudioListener onRecordAudioListener) {
        this.onRecordAudioListener = onRecordAudioListener;
    }


    /**
     * Stops any previous timer first so that only one feeds the handler. Ticks start at once and
     * repeat every 100 ms on the Timer's own thread.
     */
    private void startTimer() {
        stopTimer();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 99;
                handler.sendMessage(message);
            }
        };
        timer.scheduleAtFixedRate(timerTask, 0, 100);
    }

    /**
     * Removing queued handler messages drops ticks already posted, so the ring does not advance
     * after a stop. A cancelled Timer cannot be scheduled again, so the fields are nulled and
     * startTimer creates a fresh one.
     */
    private void stopTimer() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        timerTask = null;
        timer = null;
    }

    /**
     * 判断当前坐标是否在view内
     */
    private boolean isTouchPointInView(View view, float rawY) {
        // Bounds are the view's on-screen top and top plus measured height, both inclusive. With
        // top 1500 and height 300, raw y from 1500 to 1800 counts as inside.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int top = location[1];
        int bottom = top + view.getMeasuredHeight();
        if (rawY >= top && rawY <= bottom) {
            return true;
        }
        return false;
    }

    /**
     * Stops the timer when the view leaves its window, so the Timer thread no longer posts ticks.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopTimer();
    }
}
