/*
 * A centred dialog that appears when a VIP offer is being closed. It has a buy image, a give-up
 * text and a close icon. Buy and give-up pass the clicked view to one shared listener and then
 * dismiss, so the listener can tell which was clicked by comparing the view with the getters.
 * Close only dismisses. The longer constructor also replaces the title, the subtitle and the
 * images.
 */
package com.mirovia.chat.expose.wdget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.R;

import razerdp.basepopup.BasePopupWindow;

public class CloseVipDialog extends BasePopupWindow {

    private ImageView mBtnBuy;
    private TextView mTvTitle;
    private TextView mTvGiveUp;
    private ImageView mIvClose;
    private ImageView mIvContent;
    private TextView mTvSubTitle;

    /**
     * The listener may be null, in which case buy and give-up only dismiss the dialog.
     */
    public CloseVipDialog(Context context, View.OnClickListener clickListener) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        mBtnBuy = findViewById(R.id.btn_buy);
        mTvTitle = findViewById(R.id.tv_title);
        mIvClose = findViewById(R.id.iv_close);
        mTvGiveUp = findViewById(R.id.tv_giveup);

        mIvContent = findViewById(R.id.iv_content);
        mTvSubTitle = findViewById(R.id.tv_submit_title);

        mBtnBuy.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (clickListener != null) {
                    clickListener.onClick(mBtnBuy);
                }
                dismiss();
            }
        });

        mIvClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });

        mTvGiveUp.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (clickListener != null) {
                    clickListener.onClick(mTvGiveUp);
                }
                dismiss();
            }
        });
    }

    /**
     * Each argument replaces its default only when it is non-empty, so null or empty values keep
     * what the layout shows. The giveup URL is loaded by GlideUtil into the buy button image.
     */
    public CloseVipDialog(Context context, String title, String ranks, String url, String giveup, View.OnClickListener clickListener) {
        this(context, clickListener);
        // INVISIBLE still takes up layout space, so hiding give-up does not move the other views.
        mTvGiveUp.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(ranks)) {
            mTvSubTitle.setText(ranks);
        }
        if (!TextUtils.isEmpty(url)) {
            // The content image is drawn with 12dp rounded corners.
            GlideUtil.loadRoundImage(url, mIvContent, QMUIDisplayHelper.dpToPx(12));
        }
        if (!TextUtils.isEmpty(giveup)) {
            GlideUtil.load(mBtnBuy, giveup);
        }
    }

    public ImageView getBtnBuy() {
        return mBtnBuy;
    }

    public TextView getTvGiveUp() {
        return mTvGiveUp;
    }

    public TextView getTvTitle() {
        return mTvTitle;
    }

    public TextView getTvSubTitle() {
        return mTvSubTitle;
    }

    public ImageView getIvContent() {
        return mIvContent;
    }

    public ImageView getIvClose() {
        return mIvClose;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_close_tips);
    }

    /** A click on buy or give up, handed on as {@link #onNext(View)}. */
    public interface OnBottomClickListener extends View.OnClickListener {

        void onNext(View view);

        /**
         * This default lets a lambda implement only onNext and still be passed to either
         * constructor as the View.OnClickListener they take.
         */
        @Override
        default void onClick(View view) {
            onNext(view);
        }
    }
}
