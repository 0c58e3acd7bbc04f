/*
 * Shows a brief success-or-failure notice: the constructor inflates the layout and finds the icon
 * and text views, then setOperateState switches both to match the outcome. Touching outside closes
 * it.
 */
package com.mirovia.chat.commonsdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.R;

/**
 * @desc:提示Dialog
 *
 */
public class TipsDialog extends Dialog {
    private ImageView iconTips;
    private TextView txtTips;

    public TipsDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_tips);
        setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {
        iconTips = findViewById(R.id.icon_tips);
        txtTips = findViewById(R.id.txt_tips);
    }

    /**
     * Icon and text change together, so one call fully switches the notice; the views exist from
     * construction, so this may run before show().
     */
    public void setOperateState(boolean isSuccess) {
        iconTips.setImageResource(isSuccess ? R.drawable.public_success : R.drawable.public_failed);
        txtTips.setText(isSuccess ? R.string.tips_success : R.string.tips_failed);
    }
}
