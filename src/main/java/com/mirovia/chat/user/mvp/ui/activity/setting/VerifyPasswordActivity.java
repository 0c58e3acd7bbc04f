/*
 * Screen where the user enters the youth-mode passcode a second time and sends it to the
 * presenter. The ARouter injector fills password and isOpen from the Intent, and
 * setupActivityComponent builds the Dagger component that supplies mPresenter. When input
 * completes it is checked against password and passed to mPresenter.openChildMode. A success
 * reported back through operateSuccess with OPERATE_TYPE_CHILD_MODE stores the flag, opens the
 * next screen and closes this one.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.toast.Toaster;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.widget.VerificationCodeEditText;

public class VerifyPasswordActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    /**
     * Passcode entered on the previous step. When it is null or empty, the new entry is not
     * compared and goes straight to the presenter.
     */
    @Autowired(name = "password")
    public String password;
    /**
     * Used only to pick the toolbar title in initData: true shows the enable title and false shows
     * the disable title.
     */
    @Autowired()
    public boolean isOpen;
    VerificationCodeEditText verificationCodeEditText;

    // 青少年模式
    final int OPERATE_TYPE_CHILD_MODE = 100;

    @Override
    public void operateSuccess(int operate_type, Object result) {
        // Other operation types are ignored. On a match, true is stored under
        // "key_child_mode_is_open" before jumping to the close-mode screen and finishing.
        if (operate_type == OPERATE_TYPE_CHILD_MODE) {
            Toaster.show("已开启青少年模式");
            SPUtils.getInstance().put("key_child_mode_is_open", true);
            RouterHelper.Setting.jumpCloseChildMode(this);
            finish();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_verify_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (isOpen) {
            initToolbar(true, "开启青少年模式");
        } else {
            initToolbar(true, "关闭青少年模式");
        }

        verificationCodeEditText = findViewById(R.id.et_verification_code);
        verificationCodeEditText.setOnInputTextListener(new VerificationCodeEditText.OnInputTextListener() {
            @Override
            public void onInputTextComplete(CharSequence text) {
                // A mismatch is reported only when both strings are non-empty. An empty stored
                // password or empty input falls through to the else branch and is sent as is.
                if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(text) && !password.equals(text.toString())) {
                    Toaster.show("两次输入的密码不一致");
                } else {
                    KeyboardUtils.hideSoftInput(VerifyPasswordActivity.this);
                    // 开启青少年模式
                    mPresenter.openChildMode(OPERATE_TYPE_CHILD_MODE, 0, text.toString());
                }
            }
        });
        // Waits 500 ms before asking for the soft keyboard on the code input, rather than
        // requesting it in the same pass that sets up the screen.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(verificationCodeEditText, 0);
            }
        }, 500);

        // Tapping the field opens the keyboard again if the user has dismissed it.
        verificationCodeEditText.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                KeyboardUtils.showSoftInput(verificationCodeEditText, 0);
            }
        });
    }

    /**
     * These view callbacks are left empty and do nothing on this screen.
     */
    @Override
    public void killMyself() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void requestPermissionSucceed(int requestCode) {

    }
}
