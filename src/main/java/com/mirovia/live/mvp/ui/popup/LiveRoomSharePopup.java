/*
 * Confirmation popup for sharing a live room, inflated from popup_live_room_share. It binds the
 * title, close icon, icon, message and confirm button, bolds the title, and wires only the close
 * icon, which dismisses the popup and records the click.
 */
package com.mirovia.live.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.live.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

public class LiveRoomSharePopup extends BasePopupWindow {

    private TextView tvTitle;
    private ImageView ivClose;
    private ImageView ivIcon;
    private TextView tvMessage;
    private Button btnConfirm;

    public LiveRoomSharePopup(Context context) {
        super(context);
        tvTitle = findViewById(R.id.tvTitle);
        ivClose = findViewById(R.id.ivClose);
        ivIcon = findViewById(R.id.ivIcon);
        tvMessage = findViewById(R.id.tvMessage);
        btnConfirm = findViewById(R.id.btnConfirm);
        tvTitle.getPaint().setFakeBoldText(true);
        ivClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_live_room_share);
    }

    /**
     * The popup attaches no action to the confirm button itself; callers get it here to set their
     * own click handling and contents.
     */
    public Button getBtnConfirm() {
        return btnConfirm;
    }
}
