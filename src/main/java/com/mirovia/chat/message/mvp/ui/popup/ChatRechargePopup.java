/*
 * Shows a chat recharge prompt with a recharge button and a close icon, both behind single-click
 * listeners. The close icon dismisses the popup.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.message.R;

import razerdp.basepopup.BasePopupWindow;

public class ChatRechargePopup extends BasePopupWindow {
    private Button mBtnRecharge;
    private ImageView mIvClose;

    public ChatRechargePopup(Context context) {
        super(context);
        // btnConfirm is the recharge button's id in popup_chat_recharge.
        mIvClose = findViewById(R.id.iv_close);
        mBtnRecharge = findViewById(R.id.btnConfirm);
        mBtnRecharge.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {

            }
        });

        mIvClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_chat_recharge);
    }
}
