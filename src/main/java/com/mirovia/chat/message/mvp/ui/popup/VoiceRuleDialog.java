/*
 * Bottom dialog listing four voice rules. Each rule comes from a string resource and is split into
 * a title and a description for its included row layout. onCreate binds the four rows and the
 * close button. show then widens the window to full width, docks it at the bottom and applies the
 * rounded background.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.message.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class VoiceRuleDialog extends Dialog {

    private ImageView mIvClose;

    /**
     * Order matches rule1 to rule4; each string holds a title and a description separated by ';'.
     */
    private int[] strs = new int[]{R.string.voice_rule1, R.string.voice_rule2, R.string.voice_rule3, R.string.voice_rule4};

    private View rule1, rule2, rule3, rule4;

    public VoiceRuleDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voice_rule);
        rule1 = findViewById(R.id.include_rule1);
        rule2 = findViewById(R.id.include_rule2);
        rule3 = findViewById(R.id.include_rule3);
        rule4 = findViewById(R.id.include_rule4);
        mIvClose = findViewById(R.id.iv_back);
        initItem(rule1, getContext().getString(strs[0]));
        initItem(rule2, getContext().getString(strs[1]));
        initItem(rule3, getContext().getString(strs[2]));
        initItem(rule4, getContext().getString(strs[3]));
        mIvClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void initItem(View view, String str) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        // A string with no ';' yields one element, so split[1] throws; any text after a second ';'
        // is dropped.
        String[] split = str.split(";");
        tvTitle.setText(split[0]);
        tvDesc.setText(split[1]);


    }

    @Override
    public void show() {
        super.show();
        // Layout params are applied after super.show(), once the window content exists; full width
        // and bottom gravity replace the dialog's default centred size.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setBackgroundDrawableResource(R.drawable.shape_dialog_bottom_bg);
        window.setAttributes(lp);
    }
}
