/*
 * A popup that asks for a group search term. Cancel closes it. Confirm trims the text field's
 * content and passes it to the listener, but does not close the popup. Both buttons record the
 * click for analytics after their own action runs.
 */
package com.mirovia.chat.group.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.mirovia.chat.group.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

/**
 * 群搜索
 */
public class GroupSearchPopup extends BasePopupWindow {
    public GroupSearchPopup(final Context context, final OnSearchGroupListener listener) {
        super(context);
        final TextInputLayout textInputLayout = findViewById(R.id.textInputLayout);
        Button btnCancel = findViewById(R.id.btnCancel);
        Button btnConfirm = findViewById(R.id.btnConfirm);

        btnCancel.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        btnConfirm.setOnClickListener(v -> {
            EditText editText = textInputLayout.getEditText();
            // When the field has no EditText the listener is not called, but the click is still
            // tracked.
            if (editText != null && editText.getText() != null) {
                // Trimmed text can be empty; it is passed on as is, for example "  " becomes "".
                String search = editText.getText().toString().trim();
                if (listener != null) {
                    listener.onSearchGroup(search);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_group_search);
    }

    /**
     * 搜索回调
     */
    public interface OnSearchGroupListener {
        void onSearchGroup(String search);
    }
}
