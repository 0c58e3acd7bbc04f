/*
 * Warning dialog that the user can close only with the confirm button, because outside touches are
 * disabled. The constructor fills in the title and message, and setMessage can replace the message
 * later. The punish link opens a web page and leaves the dialog up. Confirm dismisses the dialog
 * and, when isBack is true, also finishes the Activity passed as context.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

public class RoomWarningPopup extends BasePopupWindow {
    private TextView tvTitle;
    private ImageView ivIcon;
    private TextView tvMessage;
    private TextView tvPunish;
    private Button btnConfirm;


    public RoomWarningPopup(Context context, String title, String message, boolean isBack) {
        super(context);

        // Without this, an outside tap would close the warning without going through confirm, so
        // isBack would not finish the screen.
        setOutSideDismiss(false);

        tvTitle = findViewById(R.id.tvTitle);
        ivIcon = findViewById(R.id.ivIcon);
        tvMessage = findViewById(R.id.tvMessage);
        tvPunish = findViewById(R.id.tvPunish);
        btnConfirm = findViewById(R.id.btnConfirm);

        tvTitle.setText(title);
        tvMessage.setText(message);

        tvPunish.setOnClickListener(view -> {
            RouterHelper.jumpWebActivity(context, ConfigConstants.Web.WEB_VOICE_ROOM_PUNISH, "");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        btnConfirm.setOnClickListener(view -> {
            dismiss();
            if (isBack)
                ((Activity) context).finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_live_room_warning);
    }
}
