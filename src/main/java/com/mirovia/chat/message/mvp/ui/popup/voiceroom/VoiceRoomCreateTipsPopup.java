/*
 * Popup for voice-room creation tips that only looks up a checkbox and a complete button once in
 * the constructor. It hands both out through getters, so the caller attaches its own click
 * handling and reads the checked state.
 */
package com.mirovia.chat.message.mvp.ui.popup.voiceroom;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.mirovia.chat.message.R;

import razerdp.basepopup.BasePopupWindow;

public class VoiceRoomCreateTipsPopup extends BasePopupWindow {

    private Button button;

    private CheckBox checkBox;

    public VoiceRoomCreateTipsPopup(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        checkBox = findViewById(R.id.checkbox);
        button = findViewById(R.id.bt_complete);
    }

    /**
     * Returns the bt_complete button, to which the popup itself adds no listener.
     */
    public Button getBtConplete() {
        return button;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_voice_room_create_tips);
    }
}
