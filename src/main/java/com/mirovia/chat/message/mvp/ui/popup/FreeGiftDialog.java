/*
 * Centred popup that presents a free gift. The constructor fills the title, the gift image, a
 * name-times-count line and the description from the gift passed in, then wires close and send.
 * Close only dismisses. The send button gets the caller's listener directly, so dismissing after a
 * send is left to that listener.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.IntimateGift;

import java.text.MessageFormat;

import razerdp.basepopup.BasePopupWindow;

public class FreeGiftDialog extends BasePopupWindow {

    private TextView mTvTitle;
    private ImageView mIvGift;
    private TextView mTvNumber;
    private Button mBtnSend;
    private ImageView mIvClose;
    private TextView mTvFree;

    /**
     * intimateGift is read without checks, so it must be non-null. A null clickListener leaves the
     * send button without a handler.
     */
    public FreeGiftDialog(Context context, IntimateGift intimateGift, OnSingleClickListener clickListener) {
        super(context);
        setPopupGravity(Gravity.CENTER);

        mTvTitle = findViewById(R.id.tv_title);
        mIvGift = findViewById(R.id.iv_gift);
        mTvNumber = findViewById(R.id.tv_num);
        mBtnSend = findViewById(R.id.btn_send);
        mIvClose = findViewById(R.id.iv_close);
        mTvFree = findViewById(R.id.tv_free);

        mTvTitle.setText(intimateGift.getTitle());
        // A gift titled Rose with count 3 gives "Rosex3". If the count is a number, MessageFormat
        // applies locale grouping, so 1000 can show as 1,000.
        mTvNumber.setText(MessageFormat.format("{0}x{1}", intimateGift.getGiftTitle(), intimateGift.getCount()));
        mTvFree.setText(intimateGift.getDesc());
        GlideUtil.load(mIvGift, intimateGift.getGiftImg());

        mIvClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });

        if (clickListener != null) {
            mBtnSend.setOnClickListener(clickListener);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_freegift);
    }
}
