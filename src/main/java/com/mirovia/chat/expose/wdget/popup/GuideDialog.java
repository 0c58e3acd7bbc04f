package com.mirovia.chat.expose.wdget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * New-user guide popup shown on the main screen, one per step: 1 = reply to an unread chat,
 * 2 = complete the profile, 3 = real-person verification, 4 = meet people on the home page.
 * The button dismisses the popup and runs the caller's action for the step.
 */
public class GuideDialog extends BasePopupWindow {

    public GuideDialog(Context context, int type, View.OnClickListener onGoListener) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvMessage = findViewById(R.id.tvMessage);
        Button btnConfirm = findViewById(R.id.btnConfirm);
        switch (type) {
            case 1:
                tvTitle.setText(R.string.guide_title_unread_chat);
                tvMessage.setText(R.string.guide_message_unread_chat);
                btnConfirm.setText(R.string.guide_button_unread_chat);
                break;
            case 2:
                tvTitle.setText(R.string.guide_title_edit_info);
                tvMessage.setText(R.string.guide_message_edit_info);
                btnConfirm.setText(R.string.guide_button_edit_info);
                break;
            case 3:
                tvTitle.setText(R.string.guide_title_real_person);
                tvMessage.setText(R.string.guide_message_real_person);
                btnConfirm.setText(R.string.guide_button_real_person);
                break;
            default:
                tvTitle.setText(R.string.guide_title_meet);
                tvMessage.setText(R.string.guide_message_meet);
                btnConfirm.setText(R.string.guide_button_meet);
                break;
        }
        btnConfirm.setOnClickListener(v -> {
            dismiss();
            if (onGoListener != null) {
                onGoListener.onClick(v);
            }
        });
        findViewById(R.id.ivClose).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_guide);
    }
}
