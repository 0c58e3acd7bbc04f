/*
 * Shows three visitor lists under a sliding tab strip and, for users who are not VIP, an
 * invitation bar. initData reads the profile completeness and the VIP flag from the intent, builds
 * one MyVisitorFragment per tab and binds them to the tab layout. showUnRedNum and showVipTips use
 * views looked up in initData, so they work only after it has run; showUnRedNum checks for this,
 * showVipTips does not. The invitation popup appears at most once per activity instance. Both the
 * bar's button and the popup lead to the VIP web page, and the popup can also open the profile
 * editor.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.MyFragmentPagerAdapter;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.OnTabSelectListener;
import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.fragment.MyVisitorFragment;
import com.mirovia.chat.user.mvp.ui.popup.VisitorTipsPopup;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * 我的访客: tabs for who visited my profile, who visited my trends and whom I visited, each a
 * MyVisitorFragment. Non-VIP users see a bar inviting them to complete their profile or open VIP
 * to see every visitor.
 */
public class MyVisitorActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    /**
     * Request code passed to the profile editor when it is opened from the popup.
     */
    private static final int REQUEST_EDIT_INFO = 1001;

    private SDKSlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * Container of the invitation bar; its visibility is decided only by showVipTips.
     */
    private View mVipTips;
    private TextView mTvTips;
    /** Profile completeness passed by the Mine tab, as a fraction (0..1) or a percentage. */
    private float mCompleteProgress;
    /** 1 when the user holds the chat VIP. */
    private int mChatVip;
    /** Whether the invitation popup was already shown on this visit. */
    private boolean mTipsPopupShown;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the user module's Dagger component with this activity as its view and injects the
        // UserInfoPresenter.
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_visitor;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getString(R.string.my_visitor));
        // With no "complete_progress" extra, the logged-in user's cached completeness is used.
        // Whether the value is a fraction or a percentage is resolved only when the text is built
        // in showVipTips.
        mCompleteProgress = getIntent().getFloatExtra("complete_progress", LoginUserService.getInstance().getCompleteProgress());
        // A missing extra gives 0, which counts as not VIP.
        mChatVip = getIntent().getIntExtra("chat_vip", 0);

        mTabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.viewPage);
        mVipTips = findViewById(R.id.cl_vip_tips);
        mTvTips = findViewById(R.id.tv_tips);
        // Starts hidden, so VIP users never see the bar flash before showVipTips hides it.
        mVipTips.setVisibility(View.GONE);

        ArrayList<Fragment> fragments = new ArrayList<>();
        // The order of these pages fixes the tab indexes 0, 1 and 2 that showUnRedNum receives.
        fragments.add(MyVisitorFragment.newInstance(MyVisitorFragment.PAGE_TYPE_VISITED_ME));
        fragments.add(MyVisitorFragment.newInstance(MyVisitorFragment.PAGE_TYPE_VISITED_MY_TRENDS));
        fragments.add(MyVisitorFragment.newInstance(MyVisitorFragment.PAGE_TYPE_MY_VISITOR));
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // With three pages the limit is 2, so every page stays alive and switching tabs never
        // recreates a fragment.
        mViewPager.setOffscreenPageLimit(fragments.size() - 1);
        // The titles are matched to pages by position, so this array must keep the same order as
        // the fragments.
        mTabLayout.setViewPager(mViewPager, new String[]{getString(R.string.visitor_tab_home),
                getString(R.string.visitor_tab_trends), getString(R.string.visitor_tab_mine)});
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int pos) {
                // Opening a tab reads its visitors, so its unread mark goes.
                mTabLayout.showRedDotView(pos, false);
            }

            @Override
            public void onTabReselect(int pos) {
            }
        });

        // The bar's open button leads to the same VIP page as the popup's open button.
        findViewById(R.id.tv_open_tips).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                openVip();
            }
        });
    }

    /**
     * Marks the tab (0 profile visits, 1 trend visits) that has unread visitors.
     */
    public void showUnRedNum(int tabIndex, int count) {
        // The tab on screen is skipped. For example, showUnRedNum(1, 3) while tab 1 is selected
        // does nothing, and a count of 0 on another tab clears its dot.
        if (mTabLayout != null && mTabLayout.getCurrentTab() != tabIndex) {
            mTabLayout.showRedDotView(tabIndex, count > 0);
        }
    }

    /**
     * Shows the invitation bar (and once the popup) when the user is not a VIP: complete the
     * profile when it is incomplete, otherwise open VIP.
     */
    public void showVipTips(int isVip, int isCompleteData) {
        // Either the server's flag or the intent's "chat_vip" flag is enough to hide the bar.
        if (isVip == 1 || mChatVip == 1) {
            mVipTips.setVisibility(View.GONE);
            return;
        }
        mVipTips.setVisibility(View.VISIBLE);
        // The number shown is the completeness as a percentage. A fraction is scaled: 0.65 gives
        // 65. A value already above 1 is only rounded: 80.4 gives 80. Exactly 1.0 counts as a
        // fraction and gives 100.
        String tips = isCompleteData == 1 ? getString(R.string.visitor_tips_open_vip)
                : MessageFormat.format(getString(R.string.visitor_tips_complete_info), mCompleteProgress > 1 ? Math.round(mCompleteProgress) : Math.round(mCompleteProgress * 100));
        mTvTips.setText(tips);
        // Later calls only refresh the bar text; the flag keeps the popup from reopening on this
        // instance.
        if (!mTipsPopupShown) {
            mTipsPopupShown = true;
            VisitorTipsPopup popup = new VisitorTipsPopup(this, LoginUserService.getInstance().getAvatar(), tips);
            popup.setOnClickListener(new VisitorTipsPopup.OnClickListener() {
                @Override
                public void onWriteInfoClick() {
                    popup.dismiss();
                    // The popup is dismissed before navigating, so it is not left over the editor.
                    RouterHelper.jumpEditUserInfo(MyVisitorActivity.this, REQUEST_EDIT_INFO, LoginUserService.getInstance().getId(), false);
                }

                @Override
                public void onOpenVipClick() {
                    popup.dismiss();
                    openVip();
                }
            });
            popup.showPopupWindow();
        }
    }

    private void openVip() {
        RouterHelper.jumpWebActivity(this, ConfigConstants.Web.WEB_USER_VIP, "");
    }
}
