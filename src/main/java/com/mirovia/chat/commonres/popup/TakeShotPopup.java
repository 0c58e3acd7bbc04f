/*
 * Centered confirm popup with a try button and a cancel view that both report to one click
 * listener. The listener tells the two apart by the view tag, "try" or "cancel". The popup closes
 * after either click.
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

public class TakeShotPopup extends BasePopupWindow {


    private Button mBtnTry;
    private TextView mTvCancel;

    public TakeShotPopup(Context context, final View.OnClickListener onTryClickListener) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        mBtnTry = (Button) findViewById(R.id.btn_try);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);

        mBtnTry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is set before the listener runs, so the listener can read v.getTag() to
                // tell which choice was made.
                v.setTag("try");
                if (onTryClickListener != null) {
                    onTryClickListener.onClick(v);
                }
                // Dismissal comes after the callback, so the listener runs while the popup is
                // still showing; with a null listener the click only closes the popup.
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setTag("cancel");
                if (onTryClickListener != null) {
                    onTryClickListener.onClick(v);
                }
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_take_shot);
    }
}
