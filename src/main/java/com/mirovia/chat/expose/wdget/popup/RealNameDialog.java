package com.mirovia.chat.expose.wdget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Centered popup asking the user to complete real-name verification before going on; the confirm
 * button runs the caller's listener (which opens the verification screen), the close button and
 * cancel just dismiss.
 */
public class RealNameDialog extends BasePopupWindow {

    public RealNameDialog(Context context, OnSingleClickListener confirmListener) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        findViewById(R.id.iv_close).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(getContentView());
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_real_name);
    }
}
