/*
 * Bottom popup with close, cancel and set controls; the constructor finds the views from the
 * onCreateContentView layout and wires each of them. Cancel and set pass their own view to the
 * caller's listener, so the caller tells them apart by view, and then the popup dismisses. Close
 * only dismisses and never calls the listener.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.message.R;

import razerdp.basepopup.BasePopupWindow;

public class ExclusiveCallDialog extends BasePopupWindow {
    private TextView mTvCancel;
    private ImageView mIvClose;
    private Button mBtnSet;


    /**
     * clickListener may be null, in which case cancel and set only dismiss.
     */
    public ExclusiveCallDialog(Context context, View.OnClickListener clickListener) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);

        mTvCancel = findViewById(R.id.tv_cancel);
        mIvClose = findViewById(R.id.iv_close);
        mBtnSet = findViewById(R.id.btn_set);

        mIvClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });

        mTvCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (clickListener != null) {
                    // The listener runs before dismiss, so it still sees the popup showing.
                    clickListener.onClick(mTvCancel);
                }
                dismiss();
            }
        });

        mBtnSet.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (clickListener != null) {
                    clickListener.onClick(mBtnSet);
                }
                dismiss();
            }
        });
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_exclusive_call);
    }

}
