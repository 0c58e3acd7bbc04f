/*
 * Shows two privacy check boxes. Each one sends its new state to the presenter through
 * privacySetting, under a fixed key, as soon as it is clicked. Results come back to
 * operateSuccess, which ignores them, so each box keeps whatever state the click left.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import android.os.Bundle;
import android.widget.CheckBox;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PrivacyActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    /**
     * Held as fields because the click lambdas read their checked state after each click.
     */
    private CheckBox mCbGift, mCbRichCharmFans;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar(true, getStringById(R.string.setting_privacy));

        initView();
    }

    private void initView() {

        mCbGift = findViewById(R.id.cb_gift);
        mCbRichCharmFans = findViewById(R.id.cb_rich_charm_fans);

        // An OnClickListener fires after the CheckBox has toggled, so isChecked is already the new
        // state: checked sends "2" and unchecked sends "1". The click is tracked even when no
        // presenter was injected.
        mCbGift.setOnClickListener(view -> {
            if (mPresenter != null) {
                mPresenter.privacySetting("hide_your_gifts", mCbGift.isChecked() ? "2" : "1");
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Same mapping as the gift box, sent under its own key.
        mCbRichCharmFans.setOnClickListener(view -> {
            if (mPresenter != null) {
                mPresenter.privacySetting("hide_tuhao_follows", mCbRichCharmFans.isChecked() ? "2" : "1");
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {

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
    public String getStringById(int resourceId) {
        return super.getStringById(resourceId);
    }
}
