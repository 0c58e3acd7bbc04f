/*
 * Guide popup for voice features that inflates its layout and exposes its go-to button through
 * getBtGoTo, leaving the click action to the caller.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.mirovia.chat.message.R;

import razerdp.basepopup.BasePopupWindow;

public class VoiceGuidePopup extends BasePopupWindow {
    private Button btGoTo;

    public VoiceGuidePopup(Context context) {
        super(context);
        btGoTo = findViewById(R.id.btGoTo);
    }

    public Button getBtGoTo() {
        return btGoTo;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_voice_guide);
    }
}
