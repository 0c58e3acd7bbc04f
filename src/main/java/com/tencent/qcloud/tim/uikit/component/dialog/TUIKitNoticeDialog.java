/*
 * Wraps an Android Dialog that shows the notice_dialog layout with a single confirm button,
 * configured through chained calls. builder() must run first, because it inflates the layout and
 * creates the dialog and button that every other method uses. Calling any setter or show() before
 * it fails on a null field. A confirm tap runs the caller's listener, closes the dialog and
 * reports the click to the analytics helper.
 */
package com.tencent.qcloud.tim.uikit.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.R;

/**
 * 通用提示弹窗
 */

public class TUIKitNoticeDialog {
    private Context mContext;
    private Dialog dialog;
    private TextView mTvConfirm;

    public TUIKitNoticeDialog(Context context) {
        mContext = context;
    }

    /**
     * Inflates with a null parent, so the layout's root parameters come from the dialog's content
     * view. Calling it again replaces the dialog and any listener set before.
     */
    public TUIKitNoticeDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.notice_dialog, null);

        // 获取自定义Dialog布局中的控件
        mTvConfirm = (TextView) view.findViewById(R.id.tvConfirm);

        // The TUIKit_AlertDialogStyle theme controls the dialog's window look.
        dialog = new Dialog(mContext, R.style.TUIKit_AlertDialogStyle);
        dialog.setContentView(view);

        return this;
    }

    public TUIKitNoticeDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public TUIKitNoticeDialog setCancelOutside(boolean isCancelOutside) {
        dialog.setCanceledOnTouchOutside(isCancelOutside);
        return this;
    }

    public TUIKitNoticeDialog setPositiveOnClick(final View.OnClickListener listener) {
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first and the dialog closes after it, so the listener
                // still sees the dialog shown. It must not be null, or the tap throws before the
                // dismiss.
                listener.onClick(v);
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }

    /**
     * Shows whatever state the chained setters left; without setPositiveOnClick the confirm button
     * does nothing.
     */
    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
