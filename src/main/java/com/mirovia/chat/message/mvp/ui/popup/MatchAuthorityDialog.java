/*
 * Centered popup with two choices, whose outcome is stored in the "sp_premission_refuse" boolean
 * preference. The certification button clears the flag, runs the optional caller listener and
 * closes. The "next time" option sets the flag, closes, and finishes the host screen when the
 * context is an Activity.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.mirovia.chat.message.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

public class MatchAuthorityDialog extends BasePopupWindow {

    public MatchAuthorityDialog(Context context, View.OnClickListener onClickListener){
        super(context);
        setPopupGravity(Gravity.CENTER);
        findViewById(R.id.btn_certification).setOnClickListener(v -> {
            // The flag is cleared before the listener runs, so the listener already sees false
            // when it reads the preference.
            SPHelper.setBooleanSF(context,"sp_premission_refuse",false);

            if (onClickListener != null){
                onClickListener.onClick(v);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        findViewById(R.id.tv_next_time).setOnClickListener(v -> {
            dismiss();
            SPHelper.setBooleanSF(context,"sp_premission_refuse",true);
            if (context instanceof Activity){
                ((Activity) context).finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_match_authority);
    }
}
