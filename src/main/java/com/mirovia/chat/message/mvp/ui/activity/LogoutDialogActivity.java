/*
 * initData reads the "type" extra over the field's default, blocks outside touches and picks the
 * message from the type. Only type 0 gets the forced-offline text; every other value gets the
 * expired text. The button's listener calls logout, which the mLoggingOut flag limits to a single
 * run. onKeyDown swallows Back, so leaving depends on that button.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * Forced logout dialog ("/message/login_out"), started when the IM kicks the user off (type 0:
 * logged in on another device) or the login expired (type 1: IM sig expired, HTTP 401). It cannot
 * be dismissed; its only button clears the saved login, logs out of the IM and returns to the
 * login screen.
 */
public class LogoutDialogActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /** 0: forced offline by another login; 1: the login expired. */
    public int type = 1;

    /**
     * Set on the first logout call and never reset, since the activity finishes right after.
     */
    private boolean mLoggingOut;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_fragment_login_out;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra keeps the field's value of 1, so a caller that sends no type gets the
        // expired text.
        type = getIntent().getIntExtra("type", type);
        setFinishOnTouchOutside(false);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvMessage = findViewById(R.id.tvMessage);
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        tvTitle.setText(R.string.login_out_title);
        tvMessage.setText(type == 0 ? R.string.login_out_force_offline : R.string.login_out_expired);
        tvConfirm.setText(R.string.login_out_confirm);
        tvConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                logout();
            }
        });
    }

    /**
     * Clears the login, logs out of the IM and opens the login screen (which closes the others).
     */
    private void logout() {
        // Returns on a second call, so the clear, the IM logout and the jump run once even if the
        // button fires again before finish takes effect.
        if (mLoggingOut) {
            return;
        }
        mLoggingOut = true;
        // The saved login is cleared before the IM logout starts.
        LoginUserService.getInstance().clearLoginUserInfo();
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        });
        // The login screen opens at once without waiting for either IM callback, so it can appear
        // while the IM logout is still running.
        RouterHelper.jumpLoginActivity(this);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not close the dialog: the user has to log in again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Checks that the message is not null before the base class shows it.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
