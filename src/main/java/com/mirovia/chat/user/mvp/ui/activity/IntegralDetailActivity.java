/*
 * Shows two swipeable tabs, an integral detail list and a transform record list, each a fragment
 * created here and paged by a ViewPager. The activity loads no data itself; its UserInfoPresenter
 * view callbacks are empty, and the back icon finishes it.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.widget.MyFragmentPagerAdapter;
import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.fragment.IntegralDetailFragment;
import com.mirovia.chat.user.mvp.ui.fragment.TransformRecordFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

public class IntegralDetailActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    private ImageView mIvBack;
    private SDKSlidingTabLayout mTabLayout;
    private ViewPager mViewPage;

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
        return R.layout.activity_integral_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        mIvBack = findViewById(R.id.ivBack);
        mTabLayout = findViewById(R.id.tabLayout);
        mViewPage = findViewById(R.id.viewPager);

        // The activity finishes first, and the click is then reported to Sensors analytics.
        mIvBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The order of this list sets the page order, and the tab titles below must follow it.
        ArrayList<Fragment> mFragments = new ArrayList<>();
        IntegralDetailFragment integralDetailFragment = new IntegralDetailFragment();
        mFragments.add(integralDetailFragment);
        TransformRecordFragment transformRecordFragment = new TransformRecordFragment();
        mFragments.add(transformRecordFragment);

        mViewPage.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments));
        // With two fragments the limit is 1, so the page beside the current one stays alive and
        // both pages are kept while swiping.
        mViewPage.setOffscreenPageLimit(mFragments.size() - 1);
        // Titles match the fragment order: index 0 is the integral detail page and index 1 is the
        // transform record page.
        mTabLayout.setViewPager(mViewPage, new String[]{getString(R.string.integral_detail), getString(R.string.transform_record)});
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Loading and result indicators from the presenter are ignored on this screen.
     */
    @Override
    public void showSuccess(boolean show) {

    }

    @Override
    public String getStringById(int id) {
        // Returns null for any id, so presenter code that reads strings through the view gets no
        // text here.
        return null;
    }

    @Override
    public void showMessage(@NonNull String message) {

    }
}
