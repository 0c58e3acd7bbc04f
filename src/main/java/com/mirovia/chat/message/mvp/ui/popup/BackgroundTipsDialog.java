/*
 * Shows a centred notice whose only button dismisses it and also finishes the host screen when the
 * dialog was built with an Activity context.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.mirovia.chat.message.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

public class BackgroundTipsDialog extends BasePopupWindow {
    public BackgroundTipsDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        findViewById(R.id.btn_know).setOnClickListener(v -> {
            dismiss();
            // With any other context, such as the application, the button only dismisses the
            // dialog.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_background_tips);
    }

}
