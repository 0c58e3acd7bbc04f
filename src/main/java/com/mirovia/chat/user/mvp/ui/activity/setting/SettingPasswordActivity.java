/*
 * Serves both directions of teen mode from one screen, chosen by the isOpen extra. When isOpen is
 * set, the four digits from VerificationCodeEditText go to the confirm screen and this screen
 * closes. Otherwise they go to the presenter's closeChildMode. The presenter answers in
 * operateSuccess: success clears the stored teen-mode flag and returns to the main screen, and
 * failure empties the boxes.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.hjq.toast.Toaster;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.widget.VerificationCodeEditText;

/**
 * Teen-mode password entry (route /user/inpu_password). With isOpen the user sets a new password,
 * which the next screen asks for again before teen mode opens; otherwise the entered password is
 * sent to close teen mode.
 */
public class SettingPasswordActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    /** Closing teen mode succeeded. */
    private static final int OPERATE_TYPE_CLOSE_CHILD_MODE = 101;
    /** The presenter reports a failed close with this code. */
    private static final int OPERATE_TYPE_CLOSE_FAILED = 444;

    /** True to set a password and open teen mode, false to close it. */
    private boolean isOpen;
    private VerificationCodeEditText mEtCode;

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
        return R.layout.activity_setting_password;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without the extra the screen is in close mode.
        isOpen = getIntent().getBooleanExtra("isOpen", false);
        initToolbar(true, getString(isOpen ? R.string.child_mode_open_title : R.string.child_mode_close_title));

        TextView tvDesc = findViewById(R.id.tv_desc);
        TextView tvId = findViewById(R.id.tv_id);
        TextView tvService = findViewById(R.id.tv_service);
        tvDesc.setText(isOpen ? R.string.child_mode_set_password_desc : R.string.child_mode_input_password_desc);
        // Shows the user's id, presumably for quoting to customer service.
        tvId.setText(getString(R.string.text_id) + LoginUserService.getInstance().getId());
        // Only closing needs the service hint: a forgotten password is reset by customer service.
        tvService.setVisibility(isOpen ? android.view.View.GONE : android.view.View.VISIBLE);
        tvService.setText(R.string.child_mode_forget_password);
        tvService.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpCustomerServiceRobotActivity(SettingPasswordActivity.this);
            }
        });

        mEtCode = findViewById(R.id.et_verification_code);
        // Called once the widget holds all four digits; the keyboard is hidden first in both
        // modes.
        mEtCode.setOnInputTextListener(text -> {
            KeyboardUtils.hideSoftInput(SettingPasswordActivity.this);
            if (isOpen) {
                // The password is confirmed on the next screen, which opens teen mode.
                RouterHelper.Setting.jumpChildModeVerifyPassword(this, text.toString(), true);
                finish();
            } else if (mPresenter != null) {
                // The closing request carries OPERATE_TYPE_CLOSE_CHILD_MODE, which comes back to
                // operateSuccess on success.
                mPresenter.closeChildMode(OPERATE_TYPE_CLOSE_CHILD_MODE, 0, text.toString());
            }
        });
        // The keyboard is raised after 500 ms, because asking before the window has focus can have
        // no effect.
        ThreadUtils.runOnUiThreadDelayed(() -> KeyboardUtils.showSoftInput(mEtCode, 0), 500);
        mEtCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Tapping the boxes brings the keyboard back if it was dismissed.
                KeyboardUtils.showSoftInput(mEtCode, 0);
            }
        });
    }

    @Override
    public void operateSuccess(int operate_type, Object result) {
        if (operate_type == OPERATE_TYPE_CLOSE_CHILD_MODE) {
            Toaster.show(getString(R.string.child_mode_closed));
            // Clears the flag that the settings screen reads to choose between opening and closing
            // teen mode.
            SPUtils.getInstance().put("key_child_mode_is_open", false);
            RouterHelper.jumpMainActivity(this, 0);
            finish();
        } else if (operate_type == OPERATE_TYPE_CLOSE_FAILED) {
            // A wrong password: clear the boxes for another try.
            if (mEtCode.getText() != null) {
                // Clearing the text fires the widget's watcher, which redraws the boxes empty.
                mEtCode.getText().clear();
            }
        }
    }
}
