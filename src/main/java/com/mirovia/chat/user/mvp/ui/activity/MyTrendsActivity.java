/*
 * Shows a user's trends in a paged, tabbed view that starts with one page and gains a second when
 * operateSuccess receives a non-empty list for OPERATE_TYPE_LOAD_MORE_DATA. initData works out
 * which user is shown, from the "user_id" extra or else the logged-in user, and only then calls
 * initView. The page adapter builds its pages from the shared fields mRouters, mIsMyself, mUserId
 * and mPhonographList. For the viewer's own profile, a floating button checks several account
 * conditions before it opens the publish screen. onActivityResult passes results on to the
 * fragment of the page currently shown.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.QMUIStatusBarHelper;
import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIViewPager;
import com.mirovia.chat.expose.model.PhonographBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class MyTrendsActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    /**
     * operateSuccess compares against this value to decide whether to add the second page.
     */
    private final int OPERATE_TYPE_LOAD_MORE_DATA = 0x100;

    private FragmentAdapter adapter;
    private SDKSlidingTabLayout tabLayout;
    /**
     * Passed to the second page as "data"; it stays null until operateSuccess stores a list.
     */
    private ArrayList<PhonographBean> mPhonographList;
    private boolean mIsMyself;
    private String mUserId;

    /**
     * One ARouter path per page, in page order: index 0 is the trend content and index 1 is the
     * phonograph. getCount returns this list's size, so adding a path adds a page.
     */
    private final List<String> mRouters = new ArrayList<>();

    private ImageView mIvFloat;
    private View rootView;
    private QMUIViewPager viewPager;
    private Fragment mFragment;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects the presenter
        // into it.
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The light status bar matches the white background of the first page.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_my_trends;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar(true, "");

        Toolbar toolbar = findViewById(R.id.toolbar);

        // The cast assumes the toolbar sits in a FrameLayout; any other parent makes it throw
        // ClassCastException.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) toolbar.getLayoutParams();

        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;

        toolbar.setLayoutParams(layoutParams);

        // The first path must be in place before initView sets the adapter, because the pager
        // reads getCount from this list.
        mRouters.add("/trend/content");

        mUserId = getIntent().getStringExtra("user_id");

        String loginId = LoginUserService.getInstance().getId();

        // If the extra is missing or empty, the logged-in user's own trends are shown.
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = loginId;
        }

        // mIsMyself controls whether the floating button is visible and sets the isSelf and
        // showDelete arguments of page 0.
        mIsMyself = mUserId.equals(loginId);

        // This must run after mUserId and mIsMyself are set, because the button visibility and the
        // adapter's pages read them.
        initView();
    }

    private void initView() {

        mIvFloat = findViewById(R.id.ivFloat);
        rootView = findViewById(R.id.container);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        adapter = new FragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        // One title for the one path registered so far; operateSuccess replaces the titles when
        // the second page is added.
        tabLayout.setViewPager(viewPager, new String[]{getStringById(R.string.nv_trends)});

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 exists only after operateSuccess has added the second path; that page
                // gets a dark background and dark system bars, and every other page gets white.
                if (position == 1) {
                    setNavigationBarStyle(true);
                    rootView.setBackgroundColor(Color.parseColor("#171425"));
                } else {
                    setNavigationBarStyle(false);
                    rootView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mIvFloat.setVisibility(mIsMyself ? View.VISIBLE : View.GONE);
        mIvFloat.setOnClickListener(v -> {
            // The checks run in order and the first match wins: verify status not 3 together with
            // sex 2 opens the verification popup; otherwise an unqualified avatar shows a message;
            // otherwise an active voice call shows a message; otherwise the publish screen opens.
            if (LoginUserService.getInstance().getRealVerifyStatus() != 3 && LoginUserService.getInstance().getSex() == 2) {
                MessagePopup messagePopup = new MessagePopup(this);
                messagePopup.getTitleView().setText(R.string.tips_reminder);
                messagePopup.getMessageView().setText(R.string.dialog_tips_trends_verify);
                messagePopup.getCancelView().setVisibility(View.GONE);
                messagePopup.getConfirmView().setText(R.string.real_person_authentication);
                messagePopup.getConfirmView().setOnClickListener(v1 -> {
                    RouterHelper.jumpRealPersonAuthTipsActivity(this);
                    messagePopup.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                });

                messagePopup.showPopupWindow();
            } else if (LoginUserService.getInstance().getAvatarsIsUnqualified()) {
                showMessage(getStringById(R.string.avatar_no_accord));
            } else {
                // The early return skips the tracking call at the end of the listener, so the
                // click is tracked here before returning.
                if (ConfigConstants.IS_VOICE_CALL) {
                    showMessage(getStringById(R.string.in_voice));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);//全部
                // Request code 9529 comes back through onActivityResult, which hands it to the
                // current page's fragment.
                RouterHelper.jumpTrendsPublishActivityForResult(this, 9529, bundle);
            }
            // Reached by the popup, avatar and publish branches, so each click is tracked once.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Sets the status bar mode and the navigation bar color together, so both always match the
     * page background.
     */
    private void setNavigationBarStyle(boolean isDark) {
        if (isDark) {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
            setSystemNavigationBarColor(Color.parseColor("#181626"));
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
            setSystemNavigationBarColor(getResources().getColor(R.color.color_FFFFFF));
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
        // A null message throws here instead of reaching the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean isLoadMore) {
        super.showSuccess(isLoadMore);
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    @Override
    public void operateSuccess(int operateType, Object obj) {
        if (operateType == OPERATE_TYPE_LOAD_MORE_DATA) {
            // A list that is empty or not a List leaves the single page. The unchecked cast
            // expects an ArrayList; any other List type throws ClassCastException. Each matching
            // call appends one more path, so getCount grows with every call.
            if (obj instanceof List && ((List) obj).size() > 0) {

                mPhonographList = (ArrayList<PhonographBean>) obj;
                mRouters.add("/trend/phonograph");

                // The tab titles are reset before notifyDataSetChanged so that the tabs and the
                // new page count agree.
                tabLayout.setViewPager(viewPager, new String[]{getStringById(R.string.nv_trends), getStringById(R.string.phonograph)});
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // instantiateItem returns the fragment already attached for the current page, so the
        // result goes to the page on screen.
        mFragment = (Fragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        mFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed. Pages can be
     * destroyed and recreated, and getItem then rebuilds their arguments from the activity's
     * current fields.
     */
    private class FragmentAdapter extends FragmentStatePagerAdapter {
        public FragmentAdapter(FragmentManager fm) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            // ARouter creates a new instance for the path at this position. The cast assumes the
            // path points to a Fragment; a null result throws NullPointerException at
            // setArguments.
            Fragment fragment = (Fragment) ARouter.getInstance().build(mRouters.get(position)).navigation();

            Bundle bundle = new Bundle();
            if (position == 0) {
                bundle.putInt("type", 3);
                bundle.putBoolean("isSelf", mIsMyself);
                bundle.putBoolean("showDelete", mIsMyself);
                // Page 0 gets the raw extra, which may be null or empty, while page 1 gets the
                // resolved mUserId.
                bundle.putString("user_id", getIntent().getStringExtra("user_id"));
            } else {
                bundle.putString("userId", mUserId);
                // operateSuccess sets mPhonographList before it adds the path, so page 1 is never
                // built without its data.
                bundle.putParcelableArrayList("data", mPhonographList);
            }

            fragment.setArguments(bundle);

            return fragment;
        }

        @Override
        public int getCount() {
            return mRouters.size();
        }
    }
}
