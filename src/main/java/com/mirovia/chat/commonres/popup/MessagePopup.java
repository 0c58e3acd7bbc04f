/*
 * Message dialog with the same six views and getters as MessageConfirmPopup, but inflated from
 * popup_message. No listeners or texts are set here. Callers wire up the buttons and check box
 * through the getters, which return the views themselves.
 */
package com.mirovia.chat.commonres.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mirovia.chat.commonres.R;

import razerdp.basepopup.BasePopupWindow;

public class MessagePopup extends BasePopupWindow {

    protected TextView tvDesc;
    protected TextView tvTitle;
    protected TextView tvMessage;
    protected Button btnCancel;
    protected Button btnConfirm;
    protected CheckBox checkBox;

    public MessagePopup(Context context) {
        super(context);

        // These lookups rely on the layout already being in place after super(context).
        tvDesc = findViewById(R.id.tvDesc);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        btnCancel = findViewById(R.id.btnCancel);
        btnConfirm = findViewById(R.id.btnConfirm);
        checkBox = findViewById(R.id.checkbox);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_message);
    }

    /**
     * Toggles only the title; the other views keep whatever visibility the layout gave them.
     */
    public void hideTitleView(boolean isHide) {
        tvTitle.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    public Button getCancelView() {
        return btnCancel;
    }

    public Button getConfirmView() {
        return btnConfirm;
    }

    public TextView getMessageView() {
        return tvMessage;
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public TextView getDescView() {
        return tvDesc;
    }
}
