/*
 * Records a voice message while the user holds a button. The owner forwards each touch event to
 * startRecord(MotionEvent): a press starts the wave animation and the recorder, a move switches
 * cancel mode on or off depending on whether the finger is over the cancel icon, and a release or
 * cancel stops the recorder and dismisses the popup. The recorder's completion callback reads the
 * isCancel flag left by the last move. If it is set, the file is deleted; otherwise the recipient
 * stored through setToUserId, the file path and the duration go to the listener.
 */
package com.mirovia.chat.trend.mvp.ui.popup;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.thirty.SDKFileUtils;
import com.mirovia.chat.commonsdk.widget.AudioWaveView;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.zegoliveroomlibs.module.record.AudioRecorderKit;
import com.mirovia.chat.zegoliveroomlibs.module.record.RecordCallback;

import razerdp.basepopup.BasePopupWindow;

import timber.log.Timber;

/**
 * Description :留言弹窗
 */
public class LeaveMessagePopup extends BasePopupWindow {

    private FrameLayout mLayoutWave;
    private AudioWaveView mAudioWaveView;
    private ImageView mIvCancel;
    private TextView mTvRecordTips;

    /**
     * Written only by move events and read when the recorder completes, so the finger's position
     * on the last move decides between sending and discarding.
     */
    private boolean isCancel;

    private LeaveMessageListener listener;

    private String toUserId;
    private String toUserName;
    private String toUserAvatar;

    public LeaveMessagePopup(Context context) {
        super(context);
        setOutSideTouchable(false);
        mLayoutWave = findViewById(R.id.layoutWave);
        mAudioWaveView = findViewById(R.id.audioWaveView);
        mIvCancel = findViewById(R.id.ivCancel);
        mTvRecordTips = findViewById(R.id.tvRecordTips);

        mAudioWaveView.showShortArray("#FFFFFF");
    }


    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // Resets the tip, icon and background to the send state each time the popup is shown,
        // undoing red cancel visuals left from the previous hold.
        mTvRecordTips.setText(R.string.audio_record_release_send);
        mIvCancel.setImageResource(R.drawable.ic_phonograph_leave_msg_cancel);
        mLayoutWave.setBackgroundResource(R.drawable.ic_phonograph_leave_msg_bg);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_phonograph_leave_msg);
    }


    public void startRecord(MotionEvent motionEvent){
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            Timber.d("======OnTouch：ACTION_DOWN");
            mAudioWaveView.startAnim();
            startRecord();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
            Timber.d("======OnTouch：ACTION_CANCEL - ACTION_UP");
            mAudioWaveView.stopAnim();
            AudioRecorderKit.stopRecord();
            dismiss();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            Timber.d("======OnTouch：ACTION_MOVE");
            // Raw coordinates are screen-based, matching the getLocationOnScreen values used in
            // isTouchPointInView.
            if (isTouchPointInView(mIvCancel, motionEvent.getRawX(), motionEvent.getRawY())) {
                mIvCancel.setImageResource(R.drawable.ic_phonograph_leave_msg_cancel_red);
                mLayoutWave.setBackgroundResource(R.drawable.ic_phonograph_leave_msg_red_bg);
                mTvRecordTips.setText(R.string.audio_record_release_cancel);
                isCancel = true;
            } else {
                mTvRecordTips.setText(R.string.audio_record_release_send);
                mIvCancel.setImageResource(R.drawable.ic_phonograph_leave_msg_cancel);
                mLayoutWave.setBackgroundResource(R.drawable.ic_phonograph_leave_msg_bg);
                isCancel = false;
            }
        }
    }


    public void setListener(LeaveMessageListener listener) {
        this.listener = listener;
    }

    public void setToUserId(String toUserId, String toUserName, String toUserAvatar) {
        this.toUserId = toUserId;
        this.toUserName = toUserName;
        this.toUserAvatar = toUserAvatar;
    }

    private void startRecord() {
        // Applies the bounds 1000 and 60000 (ms) before every start.
        AudioRecorderKit.setRecordDuration(1 * 1000, 60 * 1000);
        AudioRecorderKit.startRecord(getContext(), new RecordCallback() {
            @Override
            public void onError(int error) {
                // An error stops only the animation; the popup stays open until the touch ends.
                mAudioWaveView.stopAnim();
                if (listener != null) {
                    listener.onError(error);
                }
            }

            @Override
            public void onCompletion(String audioPath, int duration) {
                if (!isCancel) {
                    if (listener != null) {
                        listener.onLeaveMessage(toUserId, toUserName, toUserAvatar, audioPath, duration);
                    }
                } else {
                    // A cancelled recording is deleted and the listener is not told.
                    SDKFileUtils.delete(audioPath);
                }
            }
        });
    }

    /**
     * Inclusive hit test in screen pixels: a 50×40 view at screen position (100, 200) accepts x
     * from 100 to 150 and y from 200 to 240. It uses the measured size, so the view must already
     * have been laid out.
     */
    private boolean isTouchPointInView(View view, float x, float y) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int right = left + view.getMeasuredWidth();
        int top = location[1];
        int bottom = top + view.getMeasuredHeight();
        return y >= top && y <= bottom && x >= left && x <= right;
    }

    public interface LeaveMessageListener {
        void onLeaveMessage(String toUserId, String toUserName, String toUserAvatar, String audioPath, int duration);

        void onError(int error);
    }
}
