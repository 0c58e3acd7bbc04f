/*
 * Plays one voice clip through the shared MediaPlayerHelper singleton and shows a play/pause icon,
 * a wave animation and a seconds label that a CountDownTimer drives. Tapping the voice area
 * toggles between playing and stopped. The click handler, the playback callbacks, setVoiceStatus
 * and onViewDestroy all keep mIsPlaying, mTimer and the icon in step. setVoiceStatus picks which
 * parts are shown for a verification state and stops any running playback. Call setPath and
 * setDuration before a tap, since an empty path makes the tap do nothing and the duration sets the
 * timer length.
 */
package com.mirovia.chat.commonsdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.toast.Toaster;
import com.mirovia.chat.commonsdk.R;
import com.mirovia.chat.commonsdk.model.def.VerifyStatus;
import com.mirovia.chat.commonsdk.utils.MediaPlayerHelper;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class VoicePlayView extends FrameLayout {

    private TextView mTvDuration;
    private TextView mTvVerifyStatus;
    private ConstraintLayout mLlVoice;
    private ImageView mIvPlayStatus, mIvLike;
    private View mSplitLike;

    private String mPath;
    /**
     * Clip length in milliseconds: it is the CountDownTimer length and is divided by 1000 for the
     * label.
     */
    private int mDuration = 0;
    /**
     * Set by a tap that starts playback. A stop tap, completion, error or setVoiceStatus clears
     * it.
     */
    private boolean mIsPlaying = false;
    /**
     * Set by onViewDestroy and cleared on attach. It tells the completion callback not to touch
     * the views.
     */
    private boolean mIsDestroyed = false;
    /**
     * When true a like tap toggles the selection. When false a tap can only select.
     */
    private boolean mCancelLike = false;

    private OnVoiceViewClickListener mOnVoiceViewClickListener;
    private OnVoiceViewStateListener mOnVoiceViewStateListener;
    private AudioWaveView audioWaveView;
    /**
     * At most one timer is live. It is set to null whenever it is cancelled, so the null checks
     * elsewhere stay accurate.
     */
    private CountDownTimer mTimer;

    public VoicePlayView(Context context) {
        this(context, null);
    }

    public VoicePlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoicePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public VoicePlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The layout must be inflated before initView, because the findViewById lookups need its
        // children.
        inflate(context, R.layout.include_voice, this);
        initView();
    }

    private void initView() {
        mLlVoice = findViewById(R.id.llVoice);
        mIvPlayStatus = findViewById(R.id.iv_voice_play_status);
        mTvDuration = findViewById(R.id.tv_voice_duration);
        mTvVerifyStatus = findViewById(R.id.tv_voice_verify_status);
        mSplitLike = findViewById(R.id.split_line_like);
        mIvLike = findViewById(R.id.iv_like);
        audioWaveView = findViewById(R.id.audioWaveView);

        // A fixed set of eight bar heights, drawn in white.
        audioWaveView.setArray(new int[]{12, 16, 6, 16, 12, 16, 6, 10}, "#FFFFFF");
        audioWaveView.setSpaceAndMinHeight(1, 4);

        mLlVoice.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The wave is stopped on every tap, even before the path check. The play branch
                // below restarts it.
                audioWaveView.stopAnim();
                // With no path set, a tap changes nothing except stopping the wave.
                if (TextUtils.isEmpty(mPath)) return;

                if (mIsPlaying) {
                    if (mOnVoiceViewStateListener != null) {
                        mOnVoiceViewStateListener.onVoiceStop();
                    }
                    mIsPlaying = false;
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    // The pause drawable marks the idle state throughout this class, and the play
                    // drawable marks playback.
                    mIvPlayStatus.setImageResource(R.drawable.icon_voice_pause);

                    if (MediaPlayerHelper.getInstance().isPlaying()) {
                        MediaPlayerHelper.getInstance().stopPlay();
                    }
                    // The label goes back to the full clip length after the stop.
                    setTvVoiceDuration(mDuration);
                } else {
                    if (mOnVoiceViewStateListener != null) {
                        mOnVoiceViewStateListener.onVoicePlayed();
                    }
                    // The timer is started before the player, so the label begins counting at
                    // once.
                    startPlayTimer();
                    mIsPlaying = true;
                    mIvPlayStatus.setImageResource(R.drawable.icon_voice_play);

                    setTvVoiceDuration(mDuration);

                    audioWaveView.startAnim();
                    // Whatever the shared helper is playing is halted first, so only this clip
                    // plays afterwards.
                    MediaPlayerHelper.getInstance().stopPlay();
                    MediaPlayerHelper.getInstance().setMediaPlayerDefaultVolume(getContext());
                    MediaPlayerHelper.getInstance().startPlay(mPath, new MediaPlayerHelper.OnPlayCompleteListener() {
                        @Override
                        public void onError() {
                            // On error only the flag and the wave are reset. The icon and the
                            // timer are left as they are.
                            mIsPlaying = false;
                            Toaster.show(R.string.error_audio_play);
                            audioWaveView.stopAnim();
                        }

                        @Override
                        public void onComplete() {
                            mIsPlaying = false;
                            audioWaveView.stopAnim();
                            // Exceptions from the view updates are printed and not passed back
                            // into the player's callback.
                            try {
                                // After onViewDestroy this is skipped, so a completion that
                                // arrives late leaves the views alone.
                                if (!mIsDestroyed) {
                                    mIvPlayStatus.setImageResource(R.drawable.icon_voice_pause);
                                    if (mTimer != null) {
                                        mTimer.cancel();
                                        mTimer = null;
                                    }
                                    setTvVoiceDuration(mDuration);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });

        mIvLike.setOnClickListener(view -> {
            // With cancelLike true, a selected icon becomes unselected and the reverse. Otherwise
            // repeated taps keep it selected.
            if (mCancelLike) {
                mIvLike.setSelected(!mIvLike.isSelected());
            } else {
                mIvLike.setSelected(true);
            }
            // The listener receives the selection as it stands after the change.
            if (mOnVoiceViewClickListener != null) mOnVoiceViewClickListener.onClickLike(mIvLike.isSelected());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * For UNAUTH the clip controls are hidden and an invite or record prompt appears. REVIEW and
     * FAILED keep the wave only for the user's own clip. SUCCESS shows the clip, with the like
     * button for other users only. Any other value shows the clip without the like button.
     */
    public void setVoiceStatus(boolean isSelf, int verifyStatus) {
        if (verifyStatus == VerifyStatus.UNAUTH) {
            mIvPlayStatus.setImageResource(R.drawable.icon_user_recording);
            audioWaveView.setVisibility(View.GONE);
            mTvDuration.setVisibility(View.GONE);
            mIvLike.setVisibility(View.GONE);
            mSplitLike.setVisibility(View.GONE);
            mTvVerifyStatus.setVisibility(View.VISIBLE);
            mTvVerifyStatus.setText(isSelf ? R.string.voice_record : R.string.voice_record_invite);
        } else if (verifyStatus == VerifyStatus.REVIEW) {
            mIvPlayStatus.setImageResource(isSelf ? R.drawable.icon_voice_pause : R.drawable.icon_user_recording);
            audioWaveView.setVisibility(isSelf ? View.VISIBLE : View.GONE);
            mTvDuration.setVisibility(View.GONE);
            mIvLike.setVisibility(View.GONE);
            mSplitLike.setVisibility(View.GONE);
            mTvVerifyStatus.setVisibility(View.VISIBLE);
            mTvVerifyStatus.setText(isSelf ? R.string.auditing : R.string.voice_record_invite);
        } else if (verifyStatus == VerifyStatus.FAILED) {
            mIvPlayStatus.setImageResource(isSelf ? R.drawable.icon_voice_pause : R.drawable.icon_user_recording);
            audioWaveView.setVisibility(isSelf ? View.VISIBLE : View.GONE);
            mTvDuration.setVisibility(View.GONE);
            mIvLike.setVisibility(View.GONE);
            mSplitLike.setVisibility(View.GONE);
            mTvVerifyStatus.setVisibility(View.VISIBLE);
            mTvVerifyStatus.setText(isSelf ? R.string.audit_failed : R.string.voice_record_invite);
        } else if (verifyStatus == VerifyStatus.SUCCESS) {
            mIvPlayStatus.setImageResource(R.drawable.icon_voice_pause);
            audioWaveView.setVisibility(View.VISIBLE);
            mTvDuration.setVisibility(View.VISIBLE);
            mIvLike.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            mSplitLike.setVisibility(isSelf ? View.GONE : View.VISIBLE);
            mTvVerifyStatus.setVisibility(View.GONE);
        } else {
            mIvPlayStatus.setImageResource(R.drawable.icon_voice_pause);
            audioWaveView.setVisibility(View.VISIBLE);
            mTvDuration.setVisibility(View.VISIBLE);
            mIvLike.setVisibility(View.GONE);
            mSplitLike.setVisibility(View.GONE);
            mTvVerifyStatus.setVisibility(View.GONE);
        }
        // The listener is rebuilt on each call, capturing this verifyStatus, so a tap always
        // reports the latest value.
        mTvVerifyStatus.setOnClickListener(view -> {
            if (mOnVoiceViewClickListener != null) mOnVoiceViewClickListener.onClickVerifyText(verifyStatus);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // These are the same steps as a stop tap, so a status change during playback stops the
        // audio and resets the label.
        if (mIsPlaying) {
            audioWaveView.stopAnim();
            if (mOnVoiceViewStateListener != null) {
                mOnVoiceViewStateListener.onVoiceStop();
            }
            mIsPlaying = false;
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
            mIvPlayStatus.setImageResource(R.drawable.icon_voice_pause);

            if (MediaPlayerHelper.getInstance().isPlaying()) {
                MediaPlayerHelper.getInstance().stopPlay();
            }
            setTvVoiceDuration(mDuration);
        }
    }

    /**
     * Safe to call more than once. Once destroyed, a later completion callback leaves the views
     * alone. mIsDestroyed is cleared again when the view is re-attached to a window.
     */
    public void onViewDestroy() {
        // The timer is cancelled and the helper stopped whatever the state, but mIsPlaying and the
        // icon are not reset here.
        audioWaveView.stopAnim();
        mIsDestroyed = true;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        MediaPlayerHelper.getInstance().stopPlay();
    }

    /**
     * Ticks every 1000 ms and shows the elapsed time, mDuration minus the remaining time. For
     * example, with mDuration 5000, a tick with 4000 ms left shows 1000, rounded to 1″.
     */
    private void startPlayTimer() {
        // The previous timer is cancelled so two timers never update the label at once.
        if (mTimer != null) {
            mTimer.cancel();
        }

        mTimer = new CountDownTimer(mDuration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setTvVoiceDuration(mDuration - millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the label goes back to the full length, as it does
                // after a stop.
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                setTvVoiceDuration(mDuration);
            }
        };

        mTimer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attaching clears the destroyed flag, so later completions update the views again.
        mIsDestroyed = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching from the window runs the full teardown, which stops the shared player.
        onViewDestroy();
    }

    public void setPath(String path) {
        mPath = path;
    }

    public String getPath() {
        return mPath;
    }

    public int getDuration() {
        return mDuration;
    }

    public void setDuration(int duration) {
        mDuration = duration;
        // The label is updated at once, so it shows the length before any playback.
        setTvVoiceDuration(duration);
    }

    private void setTvVoiceDuration(long duration) {
        // Adding 500 before the integer division rounds to the nearest second. For example, 2499
        // gives 2999 / 1000 = 2 and 2500 gives 3. The ″ sign marks seconds.
        mTvDuration.setText(((duration + 500) / 1000) + "″");
    }

    /**
     * The divider and the like icon always share one visibility.
     */
    public void setLikeVisibility(int visibility) {
        mSplitLike.setVisibility(visibility);
        mIvLike.setVisibility(visibility);
    }

    public void setInitLikeState(boolean isSelected) {
        mIvLike.setSelected(isSelected);
    }

    /**
     * An overload with two parameters, distinct from View.setOnClickListener. It sets both the
     * toggle mode and the listener for like and verify-text taps.
     */
    public void setOnClickListener(boolean cancelLike, OnVoiceViewClickListener onVoiceViewClickListener) {
        mCancelLike = cancelLike;
        mOnVoiceViewClickListener = onVoiceViewClickListener;
    }


    /**
     * Receives onVoicePlayed when a tap starts playback. It receives onVoiceStop when a tap or
     * setVoiceStatus stops it, but not on completion or error.
     */
    public void setOnVoiceViewStateListener(OnVoiceViewStateListener onVoiceViewStateListener) {
        mOnVoiceViewStateListener = onVoiceViewStateListener;
    }

    public interface OnVoiceViewClickListener {
        void onClickLike(boolean checked);

        void onClickVerifyText(int type);
    }

    public interface OnVoiceViewStateListener {
        void onVoicePlayed();

        void onVoiceStop();
    }

    public void userDetailStyle() {
        mTvDuration.getPaint().setFakeBoldText(true);
        // Replaces the voice area's layout params with wrap-content width and a height of 26 dp.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, QMUIDisplayHelper.dpToPx(26));
        mLlVoice.setLayoutParams(params);
        mLlVoice.setPadding(QMUIDisplayHelper.dpToPx(4), 0, QMUIDisplayHelper.dpToPx(4), 0);
        mLlVoice.setBackgroundResource(R.drawable.shape_user_voice_bg);

        // The cast requires the divider's parent in include_voice to be a ConstraintLayout.
        // Otherwise it throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mSplitLike.getLayoutParams();
        layoutParams.width = QMUIDisplayHelper.dpToPx(1);
        mSplitLike.setLayoutParams(layoutParams);
        // ARGB color: black with alpha B2, about 70% opaque.
        mSplitLike.setBackgroundColor(Color.parseColor("#B2000000"));
    }
}
