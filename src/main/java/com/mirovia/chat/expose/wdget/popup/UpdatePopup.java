/*
 * Shows the update prompt from popup_update and hands out its title, message, cancel, confirm and
 * Wi-Fi hint views, so callers set the texts and click handlers themselves.
 */
package com.mirovia.chat.expose.wdget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mirovia.chat.expose.R;

import razerdp.basepopup.BasePopupWindow;

public class UpdatePopup extends BasePopupWindow {

    /**
     * These are protected so subclasses can change the views directly instead of going through the
     * getters.
     */
    protected TextView tvCancel, tvConfirm, tvTitle, tvMessage, tvWifiHint;

    public UpdatePopup(Context context) {
        super(context);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);
        tvWifiHint = findViewById(R.id.tvWifiHint);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_update);
    }


    public TextView getCancelView() {
        return tvCancel;
    }

    public TextView getConfirmView() {
        return tvConfirm;
    }

    public TextView getMessageView() {
        return tvMessage;
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    public TextView getWifiHint() {
        return tvWifiHint;
    }


}
