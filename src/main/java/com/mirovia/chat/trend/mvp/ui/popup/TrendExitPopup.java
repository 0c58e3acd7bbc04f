/*
 * Centered popup with two buttons, built from its own layout. The button with id btn_cancel
 * finishes the host activity and then dismisses the popup; btn_confirm only dismisses it.
 */
package com.mirovia.chat.trend.mvp.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.trend.R;

import razerdp.basepopup.BasePopupWindow;

public class TrendExitPopup extends BasePopupWindow {
    public TrendExitPopup(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);

        findViewById(R.id.btn_cancel).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                ((Activity) context).finish();
                dismiss();
            }
        });

        findViewById(R.id.btn_confirm).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_trend_exit);
    }
}
