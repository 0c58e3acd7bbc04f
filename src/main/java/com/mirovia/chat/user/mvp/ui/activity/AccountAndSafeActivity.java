/*
 * Shows the account and security screen, with rows for changing the password, cancelling the
 * account and verifying a mobile number. setupActivityComponent injects the presenter through the
 * user-info component. initData then looks up the rows, sets their visibility and attaches their
 * click handlers. onResume rewrites the label on the verification row each time the screen regains
 * focus. Both the click handler and the label read the verification status from the
 * LoginUserService singleton, not from the presenter, so they show whatever value that singleton
 * holds at that moment.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.DeviceService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.OptionView;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class AccountAndSafeActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    private OptionView mOvCancellation;
    private OptionView mOvMobileVerify;
    private OptionView mOvModifyPwd;


    /**
     * Builds the user-info component with this activity as its view and injects it, which fills
     * the inherited presenter field through AccountAndSafeActivity_MembersInjector.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout returned here must contain the three option rows that initView looks up.
        // findViewById returns null for a missing id, and the setVisibility and setOnClickListener
        // calls that follow would then throw.
        return R.layout.activity_account_and_safe;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        mOvCancellation = findViewById(R.id.ov_cancellation);
        mOvMobileVerify = findViewById(R.id.ov_mobile_verify);
        mOvModifyPwd = findViewById(R.id.ov_modify_password);

        // Only an exact, case-sensitive "weChat" hides the password row. A null, empty or any
        // other last-login value leaves the row visible.
        String loginType = DeviceService.getLastLogin(this);
        if (!TextUtils.isEmpty(loginType)) {
            if (TextUtils.equals(loginType, "weChat")) {
                mOvModifyPwd.setVisibility(View.GONE);
            } else {
                mOvModifyPwd.setVisibility(View.VISIBLE);
            }
        } else {
            mOvModifyPwd.setVisibility(View.VISIBLE);
        }

        initToolbar(true, getStringById(R.string.account_and_security));

        mOvModifyPwd.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.Setting.jumpSetNewPasswordActivity(AccountAndSafeActivity.this);
            }
        });

        // Opens the account cancellation web page from its configured constant, titled with
        // setting_cancellation, then reports the click to the analytics tracker.
        mOvCancellation.setOnClickListener(v -> {
            RouterHelper.jumpWebActivity(AccountAndSafeActivity.this, ConfigConstants.Web.WEB_LOGOUT, getStringById(R.string.setting_cancellation));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mOvMobileVerify.setOnClickListener(v -> {
            // Status 1 shows the edit_info_auth_pass_ing message and status 3 shows
            // edit_info_mobile_auth_pass, and neither opens any screen. Status 0, 2 or any other
            // value opens the mobile bind screen. For example, a status of 2 leads to the bind
            // screen.
            if (LoginUserService.getInstance().getVerifyMobileStatus() == 3 || LoginUserService.getInstance().getVerifyMobileStatus() == 1) {
                showMessage(getStringById(LoginUserService.getInstance().getVerifyMobileStatus() == 1 ? R.string.edit_info_auth_pass_ing : R.string.edit_info_mobile_auth_pass));
            } else {
                RouterHelper.jumpMobileBindActivity(this);
            }
            // Tracking runs after either branch, so every tap is reported, whether it showed a
            // message or opened the bind screen.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Because onResume also runs after the first onCreate, this single call covers both the
        // first display and every return to the screen.
        setMobileVerifyState();
    }

    private void setMobileVerifyState() {
        // Maps the status to a label. 0 gives edit_info_unauth in color_FF0000. 1, 2 and 3 give
        // the in-progress, failure and passed texts in color_999999. Any other value leaves the
        // label's previous text and colour in place. The singleton is queried again in each
        // branch.
        if(LoginUserService.getInstance().getVerifyMobileStatus() == 0){
            mOvMobileVerify.getRightText().setText(R.string.edit_info_unauth);
            mOvMobileVerify.getRightText().setTextColor(getResources().getColor(R.color.color_FF0000));
        }else if(LoginUserService.getInstance().getVerifyMobileStatus() == 1){
            mOvMobileVerify.getRightText().setText(R.string.edit_info_auth_pass_ing);
            mOvMobileVerify.getRightText().setTextColor(getResources().getColor(R.color.color_999999));
        }else if(LoginUserService.getInstance().getVerifyMobileStatus() == 2){
            mOvMobileVerify.getRightText().setText(R.string.edit_info_auth_failure);
            mOvMobileVerify.getRightText().setTextColor(getResources().getColor(R.color.color_999999));
        }else if(LoginUserService.getInstance().getVerifyMobileStatus() == 3){
            mOvMobileVerify.getRightText().setText(R.string.edit_info_mobile_auth_pass);
            mOvMobileVerify.getRightText().setTextColor(getResources().getColor(R.color.color_999999));
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here, before it reaches the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }
}
