/*
 * Shows the state of four verifications and routes to each verification screen. initData only
 * wires the buttons. The states come from the presenter, which onResume asks every time the screen
 * becomes visible. operateSuccess then applies each returned status to its own icon and button
 * through showState. Because onResume also runs after a verification screen closes, coming back
 * here refreshes the states without any result handling.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.di.module.entity.VerifyStatusBean;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

/**
 * 我的认证: the state of the user's mobile, real-name, real-person and voice verifications
 * (/spring/backend/verifyStatus), each with a button that starts the verification when it has not
 * passed yet. The states are loaded again whenever the screen comes back.
 */
public class MyAuthActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    /** Verification states sent by the server. */
    private static final int STATUS_PASSED = 1;
    /**
     * Any other value, including 0, falls to the default branch of showState and is shown as not
     * started.
     */
    private static final int STATUS_REVIEWING = 2;
    private static final int STATUS_FAILED = 3;

    /**
     * Request code passed to the profile editor that is opened for the voice verification.
     */
    private static final int REQUEST_RECORD_VOICE = 1001;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter with this activity as its view.
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_auth;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getString(R.string.my_auth_title));
        // Whether each button can be tapped follows the last showState call, so a passed or
        // reviewing verification cannot be started again from here.
        findViewById(R.id.btnMobileAuth).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpMobileBindActivity(MyAuthActivity.this);
            }
        });
        findViewById(R.id.btnRealNameAuth).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Real-name verification is opened directly by its ARouter path; the other three
                // go through RouterHelper.
                ARouter.getInstance().build("/user/real_name_auth_submit").navigation(MyAuthActivity.this);
            }
        });
        findViewById(R.id.btnRealPersonAuth).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpRealPersonAuthTipsActivity(MyAuthActivity.this);
            }
        });
        findViewById(R.id.btnVoiceAuth).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The voice verification opens the profile editor for the logged-in user's id, not
                // a separate verification screen.
                RouterHelper.jumpEditUserInfo(MyAuthActivity.this, REQUEST_RECORD_VOICE, LoginUserService.getInstance().getId(), true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If there is no presenter, no request is made and the views keep their layout defaults.
        if (mPresenter != null) {
            mPresenter.verifyStatus();
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object data) {
        // Other operation types, and data of another class, are ignored, so an unexpected reply
        // leaves the current states on screen.
        if (operate_type == UserInfoPresenter.GET_STATE && data instanceof VerifyStatusBean) {
            VerifyStatusBean bean = (VerifyStatusBean) data;
            // Each call pairs one status with the ids of its own icon and button; mixing up the
            // ids would show one verification's state on another row.
            showState(bean.getMobileStatus(), R.id.statusMobileAuth, R.id.btnMobileAuth);
            showState(bean.getRealNameStatus(), R.id.statusRealNameAuth, R.id.btnRealNameAuth);
            showState(bean.getRealVerifyStatus(), R.id.statusRealPersonAuth, R.id.btnRealPersonAuth);
            showState(bean.getVoiceStatus(), R.id.statusVoiceAuth, R.id.btnVoiceAuth);
        }
    }

    /**
     * A passed verification shows the success mark and disables its button; one under review
     * disables the button; a failed one shows the failure mark and offers to try again.
     */
    private void showState(int status, int statusViewId, int buttonId) {
        ImageView statusView = findViewById(statusViewId);
        Button button = findViewById(buttonId);
        // For example, status 3 for real-name shows the failure icon and an enabled retry button,
        // while status 2 clears the icon and disables the button.
        switch (status) {
            case STATUS_PASSED:
                statusView.setImageResource(R.drawable.ic_user_auth_success);
                button.setText(R.string.auth_passed);
                button.setEnabled(false);
                break;
            case STATUS_REVIEWING:
                // Clearing the drawable matters because the same views are reused on every
                // refresh; a row that went from failed to reviewing would otherwise keep the
                // failure icon.
                statusView.setImageDrawable(null);
                button.setText(R.string.auth_ing);
                button.setEnabled(false);
                break;
            case STATUS_FAILED:
                statusView.setImageResource(R.drawable.ic_user_auth_failed);
                button.setText(R.string.auth_retry);
                button.setEnabled(true);
                break;
            default:
                statusView.setImageDrawable(null);
                button.setText(R.string.auth_go);
                button.setEnabled(true);
                break;
        }
    }
}
