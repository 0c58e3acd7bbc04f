/*
 * An activity typed on UserInfoPresenter and the user-info view contract. Its component setup and
 * data initialisation have empty bodies, and its layout method returns 0.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

public class BigImageActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
