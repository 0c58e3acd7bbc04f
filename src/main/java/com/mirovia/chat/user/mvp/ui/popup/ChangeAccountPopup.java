/*
 * Shows the withdrawal account's real name, mobile number and ID number in a popup, appending each
 * value after the label text already in the layout. The change-account TextView is exposed through
 * a getter so the caller can attach its own click handling.
 */
package com.mirovia.chat.user.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.module.entity.UserRealInfoBean;

import razerdp.basepopup.BasePopupWindow;

public class ChangeAccountPopup extends BasePopupWindow {

    private TextView tvChangeAccount;

    public ChangeAccountPopup(Context context, UserRealInfoBean userRealInfo) {
        super(context);

        TextView tvAccountType = findViewById(R.id.tvAccountType);
        TextView tvRealName = findViewById(R.id.tvRealName);
        TextView tvAccount = findViewById(R.id.tvAccount);
        TextView tvIdCardNum = findViewById(R.id.tvIdCardNum);
        tvChangeAccount = findViewById(R.id.tvChangeAccount);

        // userRealInfo must be non-null. Because of string concatenation, a null field value
        // appears as the text null after the separator.
        tvRealName.append("：" + userRealInfo.getCert_name());
        tvAccount.append("：" + userRealInfo.getMobile());
        tvIdCardNum.append("：" + userRealInfo.getCert_no());
    }

    public TextView getTvChangeAccount() {
        return tvChangeAccount;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_change_withdrawal_account);
    }

}
