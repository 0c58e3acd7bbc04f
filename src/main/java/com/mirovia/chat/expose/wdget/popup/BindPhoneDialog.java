/*
 * A popup centred on the screen that asks the user to bind a phone number. The close icon only
 * dismisses it. The bind card opens the mobile-bind screen through RouterHelper and then
 * dismisses.
 */
package com.mirovia.chat.expose.wdget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.R;
import com.mirovia.chat.expose.router.RouterHelper;

import razerdp.basepopup.BasePopupWindow;

public class BindPhoneDialog extends BasePopupWindow {

    private ImageView ivClose;
    private View viewBind;


    public BindPhoneDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        // The views are looked up right after super, so this relies on the content from
        // onCreateContentView being in place by then.
        ivClose = findViewById(R.id.iv_close);
        viewBind = findViewById(R.id.cv_bind);
        ivClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });
        viewBind.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The screen is opened with the context the dialog was built with, and the dialog
                // is dismissed afterwards.
                RouterHelper.jumpMobileBindActivity(context);
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_bind_phone);
    }

}
