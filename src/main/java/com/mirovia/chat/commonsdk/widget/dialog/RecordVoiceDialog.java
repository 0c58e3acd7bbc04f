/*
 * Lets the user record a voice clip by long-pressing, replay it, then re-record or submit it, and
 * moves the UI between states only by changing view visibility. Holding starts a record timer;
 * releasing the finger or the timer finishing ends recording, and a release at or below the
 * minimum shows a toast and resets. Playback runs a second timer over the recorded length. The
 * dialog itself records and plays no audio: each step is reported through OnListener.
 * mVoiceDuration carries the length from recording to playback and to submit.
 */
package com.mirovia.chat.commonsdk.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mirovia.chat.commonsdk.R;
import com.mirovia.chat.commonsdk.utils.MyCountDownTimer;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.dialog.qmui.QMUIRoundLinearLayout;

/**
 * @desc: 录音弹窗
 *
 */
public class RecordVoiceDialog extends Dialog {
    /**
     * Exactly one of mActivity and mFragment is set, by whichever constructor ran; it hosts both
     * timers and supplies the toast context.
     */
    private Activity mActivity;
    private Fragment mFragment;
    private QMUIRoundLinearLayout mRerecordLayout;
    private LinearLayout mLongClickRecordLayout;
    private FrameLayout mRecSecondsLayout;
    private TextView mTvRecording, mTvRecordingSeconds;
    private LinearLayout mLlSubmit;
    private ImageView mIvRecord, mIvPlay, mIvPause, mIvClose;
    private TextView mTvTitle, mTvDesc;
    //语音总时长
    private int mVoiceDuration;
    /**
     * Non-null only while recording; cleared by onTimerFinish, stopRecordTimer and dismiss.
     */
    private MyCountDownTimer mRecordTimer;
    /**
     * Set while replaying; cleared by the pause, re-record, submit and dismiss paths.
     */
    private MyCountDownTimer mPlayTimer;
    private TextView mTvVoiceDuration;
    /**
     * These defaults are always replaced by both constructors.
     */
    private int mMinTime = 1;
    private int mMaxTime = 60;
    private int mTitleStrResId;
    private int mContentStrResId;
    private OnListener mListener;
    /**
     * True only between starRecordVoice and onTimerFinish; lets the finger-up handler tell a live
     * recording from a stray release, and is already false if the timer ended recording on its
     * own.
     */
    private boolean mIsStar = false;

    /**
     * Activity-hosted variant; a non-positive title or description id keeps the layout's own text.
     */
    public RecordVoiceDialog(@NonNull Activity activity, int minTime, int maxTime, int titleStrResId, int descStrResId) {
        super(activity);
        mActivity = activity;
        mMaxTime = maxTime;
        mMinTime = minTime;
        mTitleStrResId = titleStrResId;
        mContentStrResId = descStrResId;
    }

    /**
     * Fragment-hosted variant; the dialog takes the fragment's current context, so the fragment
     * must be attached when this runs.
     */
    public RecordVoiceDialog(@NonNull Fragment fragment, int minTime, int maxTime, int titleStrResId, int descStrResId) {
        super(fragment.getContext());
        mFragment = fragment;
        mMaxTime = maxTime;
        mMinTime = minTime;
        mTitleStrResId = titleStrResId;
        mContentStrResId = descStrResId;
    }

    /**
     * initView must run after setContentView and before initLocalListener, because the listeners
     * are attached to the views it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_record);
        initView();
        initLocalListener();
    }

    /**
     * Runs after the base dialog has prepared its window: widens it to full width and swaps the
     * frame background for a transparent ColorDrawable so only the layout's own shape shows.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable());
        }
    }

    private void initView() {
        mIvClose = findViewById(R.id.iv_close);
        mTvTitle = findViewById(R.id.tvTitle);
        mTvDesc = findViewById(R.id.tv_desc);
        ///录音button
        mIvRecord = findViewById(R.id.iv_record);
        ///播放
        mIvPlay = findViewById(R.id.iv_play);
        ///停止播放
        mIvPause = findViewById(R.id.iv_pause);
        ///录音秒数 例：9s
        mTvRecordingSeconds = findViewById(R.id.tvRecordingSeconds);
        ///开始录音时，录音计时按钮Layout
        mRecSecondsLayout = findViewById(R.id.recordingSecondsLayout);
        ///录音中
        mTvRecording = findViewById(R.id.tvRecording);
        ///长按录音布局  ///录音button 和 之下一条状布局
        mLongClickRecordLayout = findViewById(R.id.ll_long_click);
        ///重录
        mRerecordLayout = findViewById(R.id.rerecordLayout);
        ///提交
        mLlSubmit = findViewById(R.id.ll_submit);
        ///语音总时长
        mTvVoiceDuration = findViewById(R.id.tv_voice_duration);

        // An id of 0 means none was given, so the layout text stays.
        if (mTitleStrResId > 0) mTvTitle.setText(mTitleStrResId);
        if (mContentStrResId > 0) mTvDesc.setText(mContentStrResId);
        // Starts idle, with only the record button and press area showing.
        initState();
    }

    private void initLocalListener() {
        //取消
        mIvClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The dialog does not dismiss itself here; closing is left to the listener.
                if (mListener != null) mListener.onCloseClick(RecordVoiceDialog.this);
            }
        });
        ///长按录音
        mLongClickRecordLayout.setOnLongClickListener(view -> {
            if (mListener != null) mListener.onRecordLongClick();
            starRecordVoice();
            return true;
        });
        ///手指离开屏幕
        mLongClickRecordLayout.setOnTouchListener((view, motionEvent) -> {
            //手指离开屏幕
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Skipped when the timer already ended recording, since onTimerFinish cleared the
                // flag then.
                if (mIsStar) {
                    // Ending recording first means onStopRecord(true) reaches the listener even
                    // when the clip is then rejected as too short.
                    onTimerFinish();
                    stopRecordTimer();
                    //录音时间不足
                    if (mVoiceDuration < mMinTime + 1) {
                        // Uses whichever host is set; a fragment that returns no context means the
                        // toast is skipped but the reset still happens.
                        Context context = null;
                        if (mActivity != null) {
                            context = mActivity;
                        } else if (mFragment != null) {
                            context = mFragment.getContext();
                        }
                        if (context != null) {
                            Toast.makeText(context, context.getResources().getString(R.string.error_record_voice_time, mMinTime), Toast.LENGTH_SHORT).show();
                        }
                        initState();
                    }
                }
            }
            return false;
        });
        //播放
        mIvPlay.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Swaps play for pause before the playback timer starts; the timer's finish brings
                // play back through stopRecordState.
                if (mListener != null) mListener.onPlayVoice();
                mIvPause.setVisibility(View.VISIBLE);
                mIvPlay.setVisibility(View.INVISIBLE);
                starPlay();
            }
        });
        //停止播放
        mIvPause.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mListener != null) mListener.onStopVoice();
                // Cancels playback early; stopRecordState shows play again and resets the duration
                // text to the full length.
                if (mPlayTimer != null) {
                    mPlayTimer.cancel();
                    mPlayTimer = null;
                }
                stopRecordState();
            }
        });
        //重录
        mRerecordLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Stops playback before resetting, so no tick writes into the hidden duration
                // text; initState also zeroes mVoiceDuration.
                stopPlayTimer();
                if (mListener != null) mListener.onRerecordClick();
                initState();
            }
        });
        //提交
        mLlSubmit.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Playback stops but the dialog stays open; dismissing is up to the listener,
                // which receives the dialog and the recorded length.
                stopPlayTimer();
                if (mListener != null) mListener.onSubmitClick(RecordVoiceDialog.this, mVoiceDuration);
            }
        });
    }

    /**
     * 开始录音
     */
    private void starRecordVoice() {
        // Without a host no timer can be built, and start() below would fail on a null timer.
        if (mActivity == null && mFragment == null) return;
        mIsStar = true;
        startRecordState();
        if (mActivity != null) {
            // onTimerTick turns each count into the elapsed length; onFinish ends recording the
            // same way a finger release does.
            mRecordTimer = new MyCountDownTimer(mActivity, mMaxTime) {
                @Override
                public void onTick(int currentCount) {
                    onTimerTick(currentCount);
                }

                @Override
                public void onFinish() {
                    onTimerFinish();
                }
            };
        } else if (mFragment != null) {
            mRecordTimer = new MyCountDownTimer(mFragment, mMaxTime) {
                @Override
                public void onTick(int currentCount) {
                    onTimerTick(currentCount);
                }

                @Override
                public void onFinish() {
                    onTimerFinish();
                }
            };
        }
        mRecordTimer.start();
    }

    private void onTimerTick(int currentCount) {
        // With mMaxTime 60, a tick with currentCount 51 gives a length of 9, shown as 9S.
        mVoiceDuration = mMaxTime - currentCount;
        mTvRecordingSeconds.setText(mVoiceDuration + "S");
    }

    private void onTimerFinish() {
        // Shared by the finger-up handler and the record timer's finish; both paths notify the
        // listener with true, clear the flag and move to the review state.
        if (mListener != null) mListener.onStopRecord(true);
        mIsStar = false;
        if (mRecordTimer != null) {
            mRecordTimer.cancel();
            mRecordTimer = null;
        }
        stopRecordState();
    }

    /**
     * 开始播放录音
     */
    private void starPlay() {
        if (mActivity == null && mFragment == null) return;
        if (mActivity != null) {
            // Runs over the recorded length; each tick shows time already played, so length 9 and
            // count 6 show 3S.
            mPlayTimer = new MyCountDownTimer(mActivity, mVoiceDuration) {
                @Override
                public void onTick(int currentCount) {
                    mTvVoiceDuration.setText(mVoiceDuration - currentCount + "S");
                }

                @Override
                public void onFinish() {
                    // When playback ends the UI returns to the review state with the total length
                    // shown again.
                    if (mListener != null) mListener.onStopVoice();
                    stopRecordState();
                    if (mRecordTimer != null) {
                        mRecordTimer.cancel();
                        mRecordTimer = null;
                    }
                }
            };
        } else if (mFragment != null) {
            mPlayTimer = new MyCountDownTimer(mFragment, mVoiceDuration) {
                @Override
                public void onTick(int currentCount) {
                    mTvVoiceDuration.setText(mVoiceDuration - currentCount + "S");
                }

                @Override
                public void onFinish() {
                    if (mListener != null) mListener.onStopVoice();
                    stopRecordState();
                    if (mRecordTimer != null) {
                        mRecordTimer.cancel();
                        mRecordTimer = null;
                    }
                }
            };
        }
        mPlayTimer.start();
    }

    ///开始录音 状态更改
    private void startRecordState() {
        // Hides the press area and record button and shows the running seconds while recording.
        mLongClickRecordLayout.setVisibility(View.INVISIBLE);
        mIvRecord.setVisibility(View.INVISIBLE);
        mRecSecondsLayout.setVisibility(View.VISIBLE);
        mTvRecording.setVisibility(View.VISIBLE);
        mTvVoiceDuration.setVisibility(View.INVISIBLE);
    }

    ///结束录音 状态更改
    private void stopRecordState() {
        // Review state: play, re-record and submit appear and the duration text shows the full
        // recorded length, which is why pause and playback end call this too.
        mRecSecondsLayout.setVisibility(View.INVISIBLE);
        mTvRecording.setVisibility(View.INVISIBLE);
        mIvPause.setVisibility(View.INVISIBLE);
        mRerecordLayout.setVisibility(View.VISIBLE);
        mLlSubmit.setVisibility(View.VISIBLE);
        mIvPlay.setVisibility(View.VISIBLE);
        mTvRecording.setVisibility(View.INVISIBLE);
        mTvRecordingSeconds.setVisibility(View.VISIBLE);
        mTvVoiceDuration.setVisibility(View.VISIBLE);
        mTvVoiceDuration.setText(mVoiceDuration + "S");
    }

    //初始状态
    private void initState() {
        // Zeroing here leaves no old length behind after a re-record or a rejected clip.
        mVoiceDuration = 0;
        mIvRecord.setVisibility(View.VISIBLE);
        mIvPlay.setVisibility(View.INVISIBLE);
        mIvPause.setVisibility(View.INVISIBLE);
        mRecSecondsLayout.setVisibility(View.INVISIBLE);
        mTvRecording.setVisibility(View.INVISIBLE);
        mLongClickRecordLayout.setVisibility(View.VISIBLE);
        mRerecordLayout.setVisibility(View.INVISIBLE);
        mLlSubmit.setVisibility(View.INVISIBLE);
        mTvVoiceDuration.setVisibility(View.INVISIBLE);
    }

    /**
     * Only one listener is kept and a later call replaces it; set it before the first long press,
     * or earlier steps go unreported.
     */
    public void addListener(OnListener listener) {
        mListener = listener;
    }

    @Override
    public void dismiss() {
        // Both timers are cancelled on every dismiss, including one the listener triggers, so
        // neither keeps running for a closed dialog.
        super.dismiss();
        stopRecordTimer();
        stopPlayTimer();
    }

    /**
     * Does nothing when no recording timer exists, so repeated calls are harmless.
     */
    private void stopRecordTimer() {
        if (mRecordTimer != null) {
            mRecordTimer.cancel();
            mRecordTimer = null;
        }
    }

    private void stopPlayTimer() {
        if (mPlayTimer != null) {
            mPlayTimer.cancel();
            mPlayTimer = null;
        }
    }

    /**
     * Every UI step is reported here; the host decides what recording, playback, closing and
     * submitting actually do.
     */
    public interface OnListener {
        void onRecordLongClick();

        void onRerecordClick();

        void onStopVoice();

        void onPlayVoice();

        void onSubmitClick(DialogInterface dialog, int time);

        void onCloseClick(DialogInterface dialog);

        /**
         * Every call in this class passes true.
         */
        void onStopRecord(boolean tiem);
    }
}
