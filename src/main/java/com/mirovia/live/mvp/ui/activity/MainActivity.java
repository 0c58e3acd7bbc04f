/*
 * Hosts LiveMainFragment as a standalone screen. The Dagger graph is built and injected first, the
 * base class inflates the layout returned by initView, and initData then adds the fragment into
 * flContent.
 */
package com.mirovia.live.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.presenter.MainPresenter;
import com.mirovia.live.mvp.ui.fragment.LiveMainFragment;

/**
 * The live module's own entry screen ({@code /live/main}, 语音派对): it shows the module's main page,
 * {@link LiveMainFragment}, on its own, outside the app's main screen.
 */
public class MainActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the MainContract view and injects the
        // presenter field before any later lifecycle step uses it.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_live_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and a second add would stack another copy in flContent.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.flContent, new LiveMainFragment()).commit();
        }
    }
}
