/*
 * Centred summary popup for voice rooms. Its single join button only dismisses the popup and
 * records the click, so any joining behaviour must come from whoever shows it.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.mirovia.chat.message.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

public class VoiceSummaryPopup extends BasePopupWindow {

    private Button mBtnJoinVoice;

    public VoiceSummaryPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);

        mBtnJoinVoice = findViewById(R.id.btn_join_voice);

        mBtnJoinVoice.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_voice_summary);
    }
}
