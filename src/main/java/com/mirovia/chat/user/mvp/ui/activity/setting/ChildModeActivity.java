/*
 * Screen that introduces child mode and starts turning it on. Dagger injects its UserInfoPresenter
 * through setupActivityComponent. The base class inflates the layout id from initView, and
 * initData then finds the button and routes to the password-entry screen with the "open" flag set.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

public class ChildModeActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    TextView tvOpenChildMode;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds a component from the app component plus this view and injects the presenter. It
        // must run before the presenter is used.
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_child_mode_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar(true, "青少年模式");
        // The view can only be found here because the layout returned by initView is already
        // inflated when initData runs.
        tvOpenChildMode = findViewById(R.id.tv_open_child_mode);

        tvOpenChildMode.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // true selects the opening flow. CloseChildModeActivity passes false to the same
                // route to close the mode.
                RouterHelper.Setting.jumpChildModeInputPassword(ChildModeActivity.this,true);
            }
        });
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Only delegates to super, so it adds no behaviour.
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void requestPermissionSucceed(int requestCode) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void operateSuccess(int operate_type, Object object) {

    }
}
