/*
 * Shows the about screen: the version name from DeviceUtils, a logo whose long press opens the
 * developer screen, and three rows that each open a web page through RouterHelper. The presenter
 * is injected as on the other screens, but this screen calls none of its operations.
 * operateSuccess therefore has nothing to handle.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

/**
 * 关于易栖
 **/
public class AboutActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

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
        return R.layout.activity_about;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The toolbar is set first, then the views and their handlers; there is no data to load.
        initToolbar(true, getStringById(R.string.setting_about_yiqi));
        initView();
    }

    private void initView() {
        TextView tvVersion = findViewById(R.id.tv_version_name);
        ImageView ivLogo = findViewById(R.id.iv_app_logo);
        // Bound by method reference; onLongClickDeveloper decides that the press is not consumed.
        ivLogo.setOnLongClickListener(this::onLongClickDeveloper);
        // The setting_version_name pattern receives the installed version name as its format
        // argument.
        tvVersion.setText(String.format(getString(R.string.setting_version_name), DeviceUtils.getVersionName(this)));

        /// 投诉与帮助布局
        findViewById(R.id.userHelperLayout).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Only this row passes a page title; the agreement and privacy rows pass an empty
                // string.
                RouterHelper.jumpWebActivity(AboutActivity.this, ConfigConstants.Web.WEB_USER_HELP, getString(R.string.setting_user_help));
            }
        });
        //用户协议布局
        findViewById(R.id.userAgreementLayout).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpWebActivity(AboutActivity.this, ConfigConstants.Web.WEB_YIQI_USER_AGREEMENT, "");
            }
        });
        //隐私政策布局
        findViewById(R.id.userPrivacyPolicyLayout).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpWebActivity(AboutActivity.this, ConfigConstants.Web.WEB_PRIVACY_AGREEMENT, "");
            }
        });
    }

    /**
     * Opens the developer screen on a long press of the logo; returning false lets the long press
     * fall through to other handlers.
     */
    private boolean onLongClickDeveloper(View view) {
        RouterHelper.Setting.jumpDeveloperActivity(this);
        return false;
    }

    /**
     * Left empty because nothing in this screen starts a presenter operation.
     */
    @Override
    public void operateSuccess(int operate_type, Object data) {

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
        // A null message throws here before reaching the base class.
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
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }
}
