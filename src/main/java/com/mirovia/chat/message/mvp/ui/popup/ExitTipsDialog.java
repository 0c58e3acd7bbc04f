/*
 * Centred popup asking the user to confirm leaving a voice session. The hang-up button calls an
 * optional listener and then dismisses; the other button only dismisses. Both report the click to
 * the analytics helper after dismissing.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.mirovia.chat.message.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

/**
 * @desc 退出语音通知
 */
public class ExitTipsDialog extends BasePopupWindow {
    private Button mBtnHangup;
    private Button mBtnThinkAbout;
    private View.OnClickListener mOnHangupListener;

    /**
     * Can be set any time before the click, because the hang-up handler reads the field only when
     * it is clicked.
     */
    public void setOnHangupListener(View.OnClickListener onHangupListener) {
        this.mOnHangupListener = onHangupListener;
    }


    public ExitTipsDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        mBtnHangup = findViewById(R.id.btn_hang_up);
        mBtnThinkAbout = findViewById(R.id.btn_dismiss);

        mBtnThinkAbout.setOnClickListener((view) -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mBtnHangup.setOnClickListener((view) -> {
            if (mOnHangupListener != null) {
                mOnHangupListener.onClick(view);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_exit_voice);
    }
}
