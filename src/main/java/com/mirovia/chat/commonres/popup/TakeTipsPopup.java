/*
 * Centered tips popup in which the complete button reports to the caller's click listener and then
 * closes. The cancel view closes the popup without calling the listener.
 */
package com.mirovia.chat.commonres.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mirovia.chat.commonres.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

public class TakeTipsPopup extends BasePopupWindow {


    private Button mBtnComplete;
    private TextView mTvCancel;

    public TakeTipsPopup(Context context, final View.OnClickListener onClickListener) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        mBtnComplete = (Button) findViewById(R.id.btn_complete);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);

        mBtnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the complete button itself; a null listener is skipped and
                // the popup still closes.
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel never notifies the listener, so the caller cannot tell a cancel apart
                // from any other dismissal.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_take_tips);
    }
}
