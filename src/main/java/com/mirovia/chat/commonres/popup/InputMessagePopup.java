/*
 * Text-input dialog with a title, divider line, message, edit field, and cancel and confirm
 * buttons, built from popup_input_message. The class attaches no listeners and sets no text.
 * Callers configure behavior through the getters, which return the views themselves.
 */
package com.mirovia.chat.commonres.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mirovia.chat.commonres.R;

import razerdp.basepopup.BasePopupWindow;

public class InputMessagePopup extends BasePopupWindow {

    protected TextView tvTitle;
    protected View line;
    protected TextView tvMessage;
    protected EditText editText;
    protected Button btnCancel;
    protected Button btnConfirm;

    public InputMessagePopup(Context context) {
        super(context);

        tvTitle = findViewById(R.id.tvTitle);
        line = findViewById(R.id.line);
        tvMessage = findViewById(R.id.tvMessage);
        editText = findViewById(R.id.editText);
        btnCancel = findViewById(R.id.btnCancel);
        btnConfirm = findViewById(R.id.btnConfirm);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_input_message);
    }

    /**
     * Hides or shows the title and the divider line beneath it together, so no stray line is left
     * when the title is gone.
     */
    public void hideTitleView(boolean isHide) {
        tvTitle.setVisibility(isHide ? View.GONE : View.VISIBLE);
        line.setVisibility(isHide ? View.GONE : View.VISIBLE);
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

    public EditText getEditText() {
        return editText;
    }
}
