/*
 * Builds the live square page: a horizontal strip of followed rooms above a tab bar and a pager of
 * room lists. On lazy load it asks the presenter for themes on first visibility only, and for
 * followed rooms every time. operateSuccess routes each result by its operate type, either to the
 * strip adapter or to setViewPagerAdapter. setViewPagerAdapter turns the theme list into one
 * recommend tab plus one tab per theme, each a live room list route whose arguments carry the
 * recommend flag and the theme code.
 */
package com.mirovia.live.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.RouteFragmentStatePagerAdapter;
import com.mirovia.chat.commonsdk.widget.recylerview.HorizontalDivItemDecoration;
import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIViewPager;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerLiveMainComponent;
import com.mirovia.live.mvp.contract.LiveMainContract;
import com.mirovia.live.mvp.model.entity.FollowLiveRoom;
import com.mirovia.live.mvp.model.entity.LiveRoomTheme;
import com.mirovia.live.mvp.presenter.LiveMainPresenter;
import com.mirovia.live.mvp.ui.adapter.SquareFollowLiveRoomAdapter;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveSquareFragment extends YiQiBaseFragment<LiveMainPresenter> implements LiveMainContract.View {

    /**
     * Operate types echoed back in operateSuccess to route the two presenter results.
     */
    private static final int OPERATE_TYPE_ROOM_FOLLOW = 0;
    private static final int OPERATE_TYPE_ROOM_THEME = 1;

    private TextView mTvFollow;
    private RecyclerView mRecyclerView;
    private SDKSlidingTabLayout mTabLayout;
    private QMUIViewPager mViewPager;

    private SquareFollowLiveRoomAdapter mRoomAdapter;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerLiveMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voice_live_square, container, false);
        mTvFollow = view.findViewById(R.id.tvFollow);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mTabLayout = view.findViewById(R.id.tabLayout);
        mViewPager = view.findViewById(R.id.viewPager);
        // Swiping is off, so pages change only through the tab layout.
        mViewPager.setSwipeable(false);
        return view;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mTvFollow.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpFollowLiveRoom(getContext());
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mRecyclerView.setHasFixedSize(true);
        // The spacing between strip items is 14 dp converted to pixels.
        mRecyclerView.addItemDecoration(new HorizontalDivItemDecoration(true, ScreenUtil.getPxByDp(14f)));

        mRoomAdapter = new SquareFollowLiveRoomAdapter();
        // Followed rooms open with an empty avatar argument, while the grid in
        // LiveRoomListFragment passes the room avatar.
        mRoomAdapter.setOnItemClickListener(room -> RouterHelper.jumpLiveRoomActivity(getContext(), 1, room.getRoomId(), "", room.getOwnerId(), ""));
        mRecyclerView.setAdapter(mRoomAdapter);
    }

    @Override
    public void onLazyLoadData(boolean isFirstVisible) {
        super.onLazyLoadData(isFirstVisible);
        // Themes set the tabs, so they are fetched only on first visibility; followed rooms are
        // fetched on every lazy-load call.
        if (isFirstVisible) {
            if (mPresenter != null) {
                mPresenter.roomTheme(OPERATE_TYPE_ROOM_THEME);
            }
        }
        if (mPresenter != null) {
            mPresenter.followRooms(OPERATE_TYPE_ROOM_FOLLOW);
        }
    }

    private void setViewPagerAdapter(List<LiveRoomTheme> roomThemeList) {
        List<String> fragments = new ArrayList<>();
        // One extra slot holds the recommend tab at index 0: with 3 themes there are 4 titles, and
        // title i comes from theme i - 1.
        String[] titles = new String[roomThemeList.size() + 1];

        titles[0] = getStringById(R.string.tab_recommend);
        // Every page uses the same route, and tabs differ only in the arguments built in
        // onNewFragment.
        fragments.add("/live/live_room_list");
        for (int i = 1; i < titles.length; i++) {
            fragments.add("/live/live_room_list");
            titles[i] = roomThemeList.get(i - 1).getName();
        }

        mViewPager.setAdapter(new RouteFragmentStatePagerAdapter(getChildFragmentManager(), fragments) {
            @Override
            public Bundle onNewFragment(int position, String path) {
                if (TextUtils.equals(path, "/live/live_room_list")) {
                    Bundle bundle = new Bundle();
                    // Position 0 gives action true with theme "", and position 2 gives action
                    // false with the code of theme 1. LiveRoomListFragment.initData reads these
                    // back as "action" and "type".
                    boolean isRecommend = position == 0;
                    String theme = position > 0 ? roomThemeList.get(position - 1).getCode() : "";
                    bundle.putBoolean("action", isRecommend);
                    bundle.putString("type", theme);
                    return bundle;
                }
                // Any other route gets no arguments.
                return null;
            }
        });

        // The pager already has its adapter here, and titles has one entry per page.
        mTabLayout.setViewPager(mViewPager, titles);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void operateSuccess(int operate_type, Object data) {
        if (operate_type == OPERATE_TYPE_ROOM_FOLLOW) {
            // The strip and its label are made visible only when the list is non-empty, and an
            // empty result hides them again.
            if (data != null) {
                // Null data leaves the strip's visibility and rows as they were.
                List<FollowLiveRoom> followLiveRoomList = (List<FollowLiveRoom>) data;
                if (followLiveRoomList.size() > 0) {
                    mTvFollow.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mRoomAdapter.onRefreshDatas(followLiveRoomList);
                } else {
                    mTvFollow.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }
        } else if (operate_type == OPERATE_TYPE_ROOM_THEME) {
            // Each theme result rebuilds the pager and its tabs from the new list.
            List<LiveRoomTheme> roomTheme = (List<LiveRoomTheme>) data;
            setViewPagerAdapter(roomTheme);
        }
    }


    @Override
    public void onDestroyView() {
        mRoomAdapter = null;
        super.onDestroyView();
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
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }
}
