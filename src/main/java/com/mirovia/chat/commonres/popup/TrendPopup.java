/*
 * Guide popup inflated from include_guide, with an avatar, a user name, a go-to button and a close
 * icon. It sets no content or listeners itself. The caller gets these views from the getters,
 * fills them and wires their clicks.
 */
package com.mirovia.chat.commonres.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonres.R;

import razerdp.basepopup.BasePopupWindow;

public class TrendPopup extends BasePopupWindow {

    private ImageView ivAvatar;
    private TextView tvUserName;
    private Button btGoTo;
    private ImageView ivClose;

    /**
     * Views are looked up once after super(context), and the getters return these cached
     * references.
     */
    public TrendPopup(Context context) {
        super(context);
        ivAvatar = findViewById(R.id.ivAvatar);
        tvUserName = findViewById(R.id.tvUserName);
        ivClose = findViewById(R.id.ivClose);
        btGoTo = findViewById(R.id.btGoTo);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.include_guide);
    }

    public ImageView getIvAvatar() {
        return ivAvatar;
    }

    public TextView getTvUserName() {
        return tvUserName;
    }

    public Button getBtGoTo() {
        return btGoTo;
    }

    public ImageView getIvClose() {
        return ivClose;
    }
}
