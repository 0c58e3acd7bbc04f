/*
 * Lays out a notice popup from popup_setting_notice and hands its views to the caller through
 * getters. It sets no text, listeners or checkbox state itself. The caller fills in the title,
 * message and icon, and wires the close, open and tutorial views, then shows the popup.
 */
package com.mirovia.chat.commonres.popup;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonres.R;

import razerdp.basepopup.BasePopupWindow;

public class SettingNoticePopup extends BasePopupWindow {
    private TextView tvTitle, tvMessage, tvOpen, tvTutorials;
    private ImageView ivClose, ivNoticeIcon;
    private CheckBox checkbox;

    /**
     * Views are looked up once, right after super(context), and the getters return these cached
     * references.
     */
    public SettingNoticePopup(Context context) {
        super(context);
        tvTitle = findViewById(R.id.tvTitle);
        ivNoticeIcon = findViewById(R.id.ivNoticeIcon);
        tvMessage = findViewById(R.id.tvMessage);
        ivClose = findViewById(R.id.ivClose);
        tvOpen = findViewById(R.id.tvOpen);
        tvTutorials = findViewById(R.id.tvTutorials);
        checkbox = findViewById(R.id.checkbox);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_setting_notice);
    }

    public ImageView getNoticeIcon() {
        return ivNoticeIcon;
    }

    public TextView getTutorials() {
        return tvTutorials;
    }

    public ImageView getCancelView() {
        return ivClose;
    }

    public TextView getConfirmView() {
        return tvOpen;
    }

    public TextView getMessageView() {
        return tvMessage;
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    /**
     * Its checked state is never read here, so the caller must read it from this view.
     */
    public CheckBox getCheckbox() {
        return checkbox;
    }
}
