/*
 * Centered popup that shows a message with a withdraw button and a continue button. Both buttons
 * forward to one View.OnClickListener from the caller and pass the clicked view, so the caller can
 * tell the two apart. The popup does not dismiss itself on either click. With a null listener,
 * both buttons do nothing.
 */
package com.mirovia.chat.login.mvp.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.login.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 注销账号挽留提示弹窗
 */
public class LoginLogoutDialog extends BasePopupWindow {

    private final TextView mTvTips;
    private final Button mBtnWithdraw;
    private final TextView mBtnContinue;

    public LoginLogoutDialog(Context context,String tips,final View.OnClickListener listener) {
        super(context);

        setPopupGravity(Gravity.CENTER);

        mTvTips=findViewById(R.id.tv_tips);
        mBtnWithdraw=findViewById(R.id.btn_withdraw);
        mBtnContinue=findViewById(R.id.btn_continue);

        mBtnWithdraw.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if(listener!=null) {
                    listener.onClick(mBtnWithdraw);
                }
            }
        });
        mBtnContinue.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if(listener!=null) {
                    listener.onClick(mBtnContinue);
                }
            }
        });

        // A null or empty tips keeps whatever text the layout already gives tv_tips.
        if(!TextUtils.isEmpty(tips)) {
            mTvTips.setText(tips);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_login_logout);
    }
}
