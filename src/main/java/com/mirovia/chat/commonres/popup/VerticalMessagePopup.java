/*
 * Shows a message popup built from popup_vertical_message, with a message text, a cancel image
 * button and two confirm buttons. The constructor finds these views right after the superclass
 * constructor has built the layout, and attaches no listeners. Callers or subclasses get the views
 * through the getters and set the text and click handling themselves.
 */
package com.mirovia.chat.commonres.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mirovia.chat.commonres.R;

import razerdp.basepopup.BasePopupWindow;

public class VerticalMessagePopup extends BasePopupWindow {

    protected TextView tvMessage;
    protected ImageButton btnCancel;
    protected Button btnConfirmFirst;
    protected Button btnConfirmSecond;

    public VerticalMessagePopup(Context context) {
        super(context);
        tvMessage = findViewById(R.id.tvMessage);
        btnCancel = findViewById(R.id.btnCancel);
        btnConfirmFirst = findViewById(R.id.btnConfirmFirst);
        btnConfirmSecond = findViewById(R.id.btnConfirmSecond);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_vertical_message);
    }


    public TextView getTvMessage() {
        return tvMessage;
    }

    public ImageButton getBtnCancel() {
        return btnCancel;
    }

    public Button getBtnConfirmFirst() {
        return btnConfirmFirst;
    }

    public Button getBtnConfirmSecond() {
        return btnConfirmSecond;
    }
}
