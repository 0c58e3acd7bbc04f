/*
 * Injects the group module's Dagger component and then, in initData, places the routed group
 * fragment into layoutGroupContainer. The remaining overrides pass straight through to the base
 * class, with showMessage first rejecting a null message.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerGroupComponent;
import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;

/**
 * Entry screen of the group module on its own: hosts the group square (/group/main) full screen.
 * The app itself shows that fragment as a tab of its main screen.
 */
public class MainActivity extends YiQiBaseActivity<GroupPresenter> implements GroupContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGroupComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_group_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This runs only on a fresh start: after recreation the fragment manager restores the
        // fragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = (Fragment) ARouter.getInstance().build("/group/main").navigation();
            // If the route yields nothing, the container simply stays empty.
            if (fragment != null) {
                // commitAllowingStateLoss does not throw if state has already been saved, but the
                // transaction may then be lost.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.layoutGroupContainer, fragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message raises an exception here, before the base class ever receives it.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }
}
