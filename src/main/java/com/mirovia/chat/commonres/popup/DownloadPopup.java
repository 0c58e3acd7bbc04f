/*
 * Download progress dialog that cannot be cancelled by the user. The constructor turns off
 * outside-tap and back-key dismissal, so the popup closes only when the caller dismisses it.
 * Callers update the title, message and progress through the three getters, which hand out the
 * views themselves.
 */
package com.mirovia.chat.commonres.popup;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirovia.chat.commonres.R;

import razerdp.basepopup.BasePopupWindow;

public class DownloadPopup extends BasePopupWindow {
    private TextView tvTitle;
    private TextView tvMessage;
    private ProgressBar progressBar;

    public DownloadPopup(Context context) {
        super(context);
        setOutSideDismiss(false);
        setBackPressEnable(false);

        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        progressBar = findViewById(R.id.progressBar);
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    public TextView getMessageView() {
        return tvMessage;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_download);
    }
}
