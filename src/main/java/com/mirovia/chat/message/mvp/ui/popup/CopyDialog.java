/*
 * Shows a full-screen, transparent dialog around a CopyText view that is prefilled with the given
 * message. When the view reports a paste, the dialog shows a success toast and closes. A tap
 * anywhere on the root layout also closes it.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import com.hjq.toast.Toaster;
import com.mirovia.chat.commonsdk.utils.QMUIStatusBarHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.ui.widget.CopyText;

/**
 * 复制弹窗
 */
public class CopyDialog extends AppCompatDialog {

    public CopyDialog(Context context, String msg) {
        super(context, R.style.loading_dialog);
        QMUIStatusBarHelper.translucent(this.getWindow());
        setContentView(R.layout.dialog_copy);
        // A ColorDrawable of 0 is fully transparent, so only the layout's own content is visible.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Matching the parent on both axes lets fl_root cover the whole screen, so a tap outside
        // the text still reaches the root click listener.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        CopyText copyText = findViewById(R.id.text);
        copyText.setOnPasteCallback(() -> {
            Toaster.show(context.getString(R.string.success_copy));
            dismiss();
        });

        // A null or empty message leaves whatever text the layout defines.
        if (!TextUtils.isEmpty(msg)) {
            copyText.setText(msg);
        }

        FrameLayout rootLayout = findViewById(R.id.fl_root);
        rootLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });

    }
}
