/*
 * Shows the newcomer gift picture. The close icon and the gift button share one listener that only
 * dismisses the popup, and taps outside are ignored. Any actual claim must happen elsewhere.
 */
package com.mirovia.chat.mvp.ui.activity.popup;

import android.content.Context;
import android.view.View;

import com.mirovia.chat.R;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;

import razerdp.basepopup.BasePopupWindow;

/**
 * Newcomer gift popup shown once to a new user on the main screen: the gift picture and a claim
 * button; both the button and the close icon dismiss it.
 */
public class NewPeoplePopup extends BasePopupWindow {

    public NewPeoplePopup(Context context) {
        super(context);
        setOutSideDismiss(false);
        // The same dismiss-only listener serves both views, so tapping the gift does nothing more
        // than closing the popup.
        OnSingleClickListener close = new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        };
        findViewById(R.id.iv_close).setOnClickListener(close);
        findViewById(R.id.iv_click_gift).setOnClickListener(close);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_new_people_gift);
    }
}
