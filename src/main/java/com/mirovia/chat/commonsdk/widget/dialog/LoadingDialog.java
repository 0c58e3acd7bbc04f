/*
 * Shows a modal waiting indicator in the shared dialog style; touching outside does not close it,
 * though the back key still can.
 */
package com.mirovia.chat.commonsdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.mirovia.chat.commonsdk.R;

/**
 * @desc: 等待 Dialog
 *
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.DialogStyle);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
