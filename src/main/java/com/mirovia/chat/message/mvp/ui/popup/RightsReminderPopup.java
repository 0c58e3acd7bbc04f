/*
 * Centered reminder with two choices. Continue runs the caller's listener and closes the popup.
 * Exit finishes the host Activity when the context is one and closes the popup. Both presses are
 * reported to Sensors Data click tracking after dismissal.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mirovia.chat.message.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

public class RightsReminderPopup extends BasePopupWindow {


    private Button mBtnContinue;
    private TextView mBtnExit;


    public RightsReminderPopup(Context context, View.OnClickListener listener) {
        super(context);
        setPopupGravity(Gravity.CENTER);

        mBtnContinue = findViewById(R.id.btn_continue);
        mBtnExit = findViewById(R.id.btn_exit);

        // The listener may be null; the popup still closes.
        mBtnContinue.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClick(view);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mBtnExit.setOnClickListener(view -> {
            // A context that is not an Activity skips finishing, so exit then only dismisses.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_rights_reminder);
    }

}
