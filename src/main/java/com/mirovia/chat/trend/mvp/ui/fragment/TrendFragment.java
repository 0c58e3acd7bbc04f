package com.mirovia.chat.trend.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.di.component.DaggerTrendComponent;
import com.mirovia.chat.trend.mvp.contract.TrendContract;
import com.mirovia.chat.trend.mvp.presenter.TrendPresenter;
import com.mirovia.chat.trend.mvp.ui.adapter.TrendsPagerAdapter;

import org.simple.eventbus.Subscriber;

/**
 * The Trends tab of the main screen. Its top bar switches between the nearby, recommend and
 * follow feeds (three {@code /trend/content} pages from {@link TrendsPagerAdapter}) and the
 * phonograph voice list ({@code /trend/phonograph}); it shows the unread count of trend notices
 * on the notice button and a dot on the follow tab while followed users have new trends, and
 * opens the publish screen.
 */
public class TrendFragment extends YiQiBaseFragment<TrendPresenter> implements TrendContract.View {

    /** Pager positions of TrendsPagerAdapter: 0 nearby, 1 recommend, 2 follow; 3 is the voice list. */
    private static final int TAB_RECOMMEND = 1;
    private static final int TAB_FOLLOW = 2;
    private static final int TAB_PHONOGRAPH = 3;

    /** Same request code as the feed pages use, so the new trend is put on top of the lists. */
    private static final int REQ_PUBLISH_TRENDS = 9529;
    private static final int REQ_PUBLISH_PHONOGRAPH = 9530;

    private ViewPager mViewPager;
    private View mPhonographContainer;
    private TextView[] mTabViews;
    private View mFollowDot;
    private TextView mTvNoticeCount;

    private TrendsPagerAdapter mPagerAdapter;
    private Fragment mPhonographFragment;
    private int mCurrentTab = TAB_RECOMMEND;
    /** A tab asked for before the views exist, applied once they are built. */
    private int mPendingTab = -1;
    private int mNoticeUnread;
    private int mTrendUnread;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerTrendComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trend, container, false);
        mViewPager = view.findViewById(R.id.viewPager);
        mPhonographContainer = view.findViewById(R.id.flPhonograph);
        mTabViews = new TextView[]{view.findViewById(R.id.tvTabNearby), view.findViewById(R.id.tvTabRecommend),
                view.findViewById(R.id.tvTabFollow), view.findViewById(R.id.tvTabPhonograph)};
        mFollowDot = view.findViewById(R.id.viewFollowDot);
        mTvNoticeCount = view.findViewById(R.id.tvNoticeCount);

        for (int i = 0; i < mTabViews.length; i++) {
            final int tab = i;
            mTabViews[i].setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    setCurrentItem(tab);
                }
            });
        }
        view.findViewById(R.id.ivNotice).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpTrendsNoticeActivity(getActivity());
            }
        });
        view.findViewById(R.id.ivPublish).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mCurrentTab == TAB_PHONOGRAPH) {
                    RouterHelper.jumpPhonographPublish(requireActivity(), REQ_PUBLISH_PHONOGRAPH);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    RouterHelper.jumpTrendsPublishActivityForResult(requireActivity(), REQ_PUBLISH_TRENDS, bundle);
                }
            }
        });
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPagerAdapter = new TrendsPagerAdapter(getChildFragmentManager());
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mCurrentTab != TAB_PHONOGRAPH) {
                    mCurrentTab = position;
                    updateTabs();
                }
            }
        });
        setCurrentItem(mPendingTab >= 0 ? mPendingTab : TAB_RECOMMEND);
        mPendingTab = -1;
        updateNoticeCount();
    }

    /**
     * Shows a tab: 0 nearby, 1 recommend, 2 follow, 3 the phonograph voice list. Out-of-range
     * values are ignored.
     */
    public void setCurrentItem(int position) {
        if (position < 0 || position > TAB_PHONOGRAPH) {
            return;
        }
        if (mViewPager == null || mPagerAdapter == null) {
            mPendingTab = position;
            return;
        }
        mCurrentTab = position;
        if (position == TAB_PHONOGRAPH) {
            if (mPhonographFragment == null) {
                mPhonographFragment = (Fragment) ARouter.getInstance().build("/trend/phonograph").navigation();
                if (mPhonographFragment != null) {
                    getChildFragmentManager().beginTransaction()
                            .add(R.id.flPhonograph, mPhonographFragment).commitAllowingStateLoss();
                }
            }
            mViewPager.setVisibility(View.GONE);
            mPhonographContainer.setVisibility(View.VISIBLE);
        } else {
            mPhonographContainer.setVisibility(View.GONE);
            mViewPager.setVisibility(View.VISIBLE);
            mViewPager.setCurrentItem(position, false);
        }
        updateTabs();
    }

    /** Scrolls the list on show to its top and refreshes it (double tap on the bottom tab). */
    public void scrollToTop() {
        if (mCurrentTab == TAB_PHONOGRAPH) {
            if (mPhonographFragment instanceof PhonographFragment) {
                ((PhonographFragment) mPhonographFragment).scrollToTop();
            }
        } else if (mPagerAdapter != null) {
            Fragment fragment = mPagerAdapter.getItem(mCurrentTab);
            if (fragment instanceof TrendContentFragment) {
                ((TrendContentFragment) fragment).scrollToTop();
            }
        }
    }

    /** Number of unread notices (likes and comments on my posts), shown on the notice button. */
    @Subscriber(tag = "trend_notice_unread")
    public void receiveTrendNoticeUnreadEvent(int unread) {
        mNoticeUnread = unread;
        updateNoticeCount();
    }

    /** Number of new trends of followed users, shown as a dot on the follow tab. */
    @Subscriber(tag = "trend_unread")
    public void receiveTrendUnreadCountEvent(int unread) {
        mTrendUnread = unread;
        if (mFollowDot != null) {
            mFollowDot.setVisibility(mTrendUnread > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void updateNoticeCount() {
        if (mTvNoticeCount == null) {
            return;
        }
        if (mNoticeUnread > 0) {
            mTvNoticeCount.setVisibility(View.VISIBLE);
            mTvNoticeCount.setText(mNoticeUnread > 99 ? "99+" : String.valueOf(mNoticeUnread));
        } else {
            mTvNoticeCount.setVisibility(View.GONE);
        }
        if (mFollowDot != null) {
            mFollowDot.setVisibility(mTrendUnread > 0 ? View.VISIBLE : View.GONE);
        }
    }

    private void updateTabs() {
        for (int i = 0; i < mTabViews.length; i++) {
            boolean selected = i == mCurrentTab;
            mTabViews[i].setSelected(selected);
            mTabViews[i].getPaint().setFakeBoldText(selected);
            mTabViews[i].setTextSize(selected ? 18 : 15);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of screens the feed pages started through the activity come back here.
        if (mPagerAdapter != null) {
            mPagerAdapter.onActivityResult(requestCode, resultCode, data);
        }
        if (mPhonographFragment != null) {
            mPhonographFragment.onActivityResult(requestCode, resultCode, data);
            // A new voice post: reload the voice list so it shows.
            if (requestCode == REQ_PUBLISH_PHONOGRAPH && mPhonographFragment instanceof PhonographFragment) {
                ((PhonographFragment) mPhonographFragment).scrollToTop();
            }
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
