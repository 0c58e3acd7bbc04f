/*
 * Injects MainPresenter through DaggerMainComponent, supplies the layout, and on first creation
 * gets the fragment registered at /trend/main through ARouter and adds it to flContent.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.di.component.DaggerMainComponent;
import com.mirovia.chat.trend.mvp.contract.MainContract;
import com.mirovia.chat.trend.mvp.presenter.MainPresenter;

/**
 * The trend module's own entry screen: it shows the Trends tab ({@code /trend/main}) on its own,
 * outside the app's main screen.
 */
public class MainActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_trend_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only on a fresh start: after recreation the FragmentManager restores the fragment it
        // already holds, and adding again would stack a second copy in flContent.
        if (savedInstanceState == null) {
            Fragment fragment = (Fragment) ARouter.getInstance().build("/trend/main").navigation();
            // navigation() may give null when nothing answers the path; the container then stays
            // empty.
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().add(R.id.flContent, fragment).commit();
            }
        }
    }
}
