/*
 * Centered popup titled with per_fail, offering two buttons that report to one optional listener
 * and then close. Before calling the listener, each button tags the clicked view with
 * TYPE_NEXT_TIME or TYPE_PERSON_CERTIFICATION. The listener reads getTag() to tell the two apart.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mirovia.chat.message.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

public class MatchFailDialog extends BasePopupWindow {
    private TextView mTvTitle;
    private Button mBtnCertification;
    private TextView mTvNextTime;

    /**
     * Stored via setTag as boxed Integers. Listeners compare getTag() against these values.
     */
    public static final int TYPE_NEXT_TIME = 1;
    public static final int TYPE_PERSON_CERTIFICATION = 2;

    private View.OnClickListener mOnClickListener;

    public MatchFailDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        mTvTitle = findViewById(R.id.tv_title);
        mBtnCertification = findViewById(R.id.btn_certification);
        mTvNextTime = findViewById(R.id.tv_next_time);

        mTvTitle.setText(R.string.per_fail);

        mTvNextTime.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                // The tag is only set when a listener exists. The popup closes on either button
                // regardless.
                v.setTag(TYPE_NEXT_TIME);
                mOnClickListener.onClick(v);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mBtnCertification.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                v.setTag(TYPE_PERSON_CERTIFICATION);
                mOnClickListener.onClick(v);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_match_fail);
    }

    /**
     * May be set at any time before a click. Null means the buttons just close the popup.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }
}
