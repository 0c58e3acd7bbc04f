/*
 * A popup pinned to the bottom of the screen with a title, one action item and a cancel button.
 * Callers set the texts through the getters. Clicking the item passes it to the optional listener
 * and then dismisses the popup, and clicking cancel only dismisses it.
 */
package com.mirovia.chat.expose.wdget.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.R;

import razerdp.basepopup.BasePopupWindow;

public class BottomPopup extends BasePopupWindow {
    private TextView tvTitle;
    private TextView tvCancel;
    private TextView tvContent;

    public BottomPopup(Context context) {
        // With no listener, clicking the item only dismisses the popup.
        this(context, null);
    }

    public BottomPopup(Context context, View.OnClickListener onClickListener) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        tvTitle = findViewById(R.id.tvTitle);
        tvCancel = findViewById(R.id.tvCancel);
        tvContent = findViewById(R.id.llContent);
        tvContent.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The listener runs before dismiss, so it still sees the popup as showing.
                if (onClickListener != null) {
                    onClickListener.onClick(tvContent);
                }
                dismiss();

            }
        });
        tvCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_bottom);
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    public TextView getCancelView() {
        return tvCancel;
    }

    public TextView getMsgView() {
        return tvContent;
    }

}
