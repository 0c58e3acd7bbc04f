/*
 * Bottom-anchored popup for choosing between Alipay and WeChat as the payment method. payType 0 or
 * 1 preselects Alipay and any other value preselects WeChat. A tap hands the tapped view to the
 * caller's listener, marks that option selected, and closes the popup after 200 ms so the new
 * selection is briefly visible.
 */
package com.mirovia.chat.user.mvp.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.user.R;

import razerdp.basepopup.BasePopupWindow;

public class PayTypeDialog extends BasePopupWindow {

    private TextView tvAliPay;
    private TextView tvWechat;

    public PayTypeDialog(Context context, int payType, View.OnClickListener onClickListener) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        tvAliPay = findViewById(R.id.tv_alipay);
        tvWechat = findViewById(R.id.tv_wechat);
        // For example, payType 2 preselects WeChat.
        if (payType == 1 || payType == 0) {
            tvAliPay.setSelected(true);
            tvWechat.setSelected(false);
        } else {
            tvWechat.setSelected(true);
            tvAliPay.setSelected(false);
        }
        tvAliPay.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The caller tells the two options apart by the view it receives; a null listener
                // just skips the callback.
                if (onClickListener != null) {
                    onClickListener.onClick(tvAliPay);
                }
                tvAliPay.setSelected(true);
                tvWechat.setSelected(false);
                // The 200 ms delay lets the selected state show before the popup closes.
                tvAliPay.postDelayed(() -> {
                    dismiss();
                }, 200);
            }
        });
        tvWechat.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (onClickListener != null) {
                    onClickListener.onClick(tvWechat);
                }
                tvWechat.setSelected(true);
                tvAliPay.setSelected(false);
                tvAliPay.postDelayed(() -> {
                    dismiss();
                }, 200);
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_pay_type);
    }
}
