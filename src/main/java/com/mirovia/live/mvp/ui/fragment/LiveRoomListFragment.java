/*
 * Shows one tab of live rooms in a two-column grid with pull-to-refresh and paged loading.
 * initData reads the recommend flag and the theme from the arguments, sets up the grid and shows
 * any list cached under a per-theme key. onLazyLoadData then triggers a refresh, and the refresh
 * listener asks the presenter for a page. operateSuccess receives each result: a refresh replaces
 * the rows and the cache, and a load-more appends rows and advances the page counter.
 */
package com.mirovia.live.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.widget.recylerview.GridDivItemDecoration;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.SPHelper;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerLiveMainComponent;
import com.mirovia.live.mvp.contract.LiveMainContract;
import com.mirovia.live.mvp.model.entity.LiveRoom;
import com.mirovia.live.mvp.presenter.LiveMainPresenter;
import com.mirovia.live.mvp.ui.adapter.LiveRoomAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class LiveRoomListFragment extends YiQiBaseFragment<LiveMainPresenter> implements LiveMainContract.View {

    /**
     * Tags passed to the presenter and echoed back in operateSuccess, so a refresh result can be
     * told apart from a load-more result.
     */
    private static final int OPERATE_TYPE_REFRESH = 0;
    private static final int OPERATE_TYPE_LOAD_MORE = 1;

    private String theme = "";
    private boolean isRecommend;

    /**
     * start is the index of the last page loaded and count is the page size. start goes back to 0
     * on refresh and grows only when a load-more returns rows.
     */
    private int start = 0;
    private int count = 10;

    /**
     * Holds only the prefix until initData appends the theme, giving one cache entry per tab. A
     * theme "abc" uses "sp_live_room_list_abc", and the recommend tab, whose theme is "", uses the
     * bare prefix.
     */
    private String SP_LIVE_ROOM_LIST = "sp_live_room_list_";

    private LiveRoomAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;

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
        View view = inflater.inflate(R.layout.include_recycler_list, container, false);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The keys "action" and "type" match the Bundle that LiveSquareFragment builds for
            // each tab.
            isRecommend = bundle.getBoolean("action");
            theme = bundle.getString("type");
            SP_LIVE_ROOM_LIST = SP_LIVE_ROOM_LIST + theme;
        }

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // Requests the page after start without advancing it; start moves only in
                    // operateSuccess, so a failed or empty load asks for the same page next time.
                    // With start at 2, page 3 is requested.
                    mPresenter.liveRooms(OPERATE_TYPE_LOAD_MORE, isRecommend, theme, start + 1, count);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request, so a later load-more continues from page 1.
                start = 0;
                if (mPresenter != null) {
                    mPresenter.liveRooms(OPERATE_TYPE_REFRESH, isRecommend, theme, start, count);
                }
            }
        });

        mRecyclerView.setHasFixedSize(true);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // While the adapter has data, each row takes one of the two columns; with no data,
                // any row spans both. The lookup runs at layout time, and by then mAdapter has
                // been assigned below.
                if (mAdapter.getDataSize() > 0) {
                    return 1;
                }
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        int margin = ArmsUtils.dip2px(getContext(), 14);
        mRecyclerView.addItemDecoration(new GridDivItemDecoration(2, margin, margin, margin, margin));
        mAdapter = new LiveRoomAdapter(false);
        mAdapter.setOnItemClickListener(room -> RouterHelper.jumpLiveRoomActivity(getContext(), 1, room.getRoomId(), "", room.getOwnerId(), room.getAvatar()));
        mRecyclerView.setAdapter(mAdapter);

        // Shows the cached list before any network result, so the tab is not empty while the
        // refresh started in onLazyLoadData runs.
        List<LiveRoom> roomList = (List<LiveRoom>) SPHelper.getDeviceData(getContext(), SP_LIVE_ROOM_LIST);
        if (roomList != null && roomList.size() > 0) {
            mAdapter.onRefreshData(roomList);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void operateSuccess(int operate_type, Object data) {
        if (operate_type == OPERATE_TYPE_REFRESH) {
            List<LiveRoom> roomList = (List<LiveRoom>) data;
            // A null or empty refresh result changes nothing, so the old rows and the cached copy
            // stay.
            if (roomList != null && roomList.size() > 0) {
                mAdapter.onRefreshData(roomList);
                // The old cache entry is removed before the new list is saved under the same key.
                SPHelper.removeSF(getContext(), SP_LIVE_ROOM_LIST);
                SPHelper.saveDeviceData(getContext(), SP_LIVE_ROOM_LIST, roomList);
            }
        } else if (operate_type == OPERATE_TYPE_LOAD_MORE) {
            List<LiveRoom> roomList = (List<LiveRoom>) data;
            if (roomList != null && roomList.size() > 0) {
                // start advances before the rows are appended, so it now matches the page just
                // requested as start + 1.
                start++;
                mAdapter.onLoadMoreData(roomList);
            }
        }
    }

    @Override
    public void onLazyLoadData(boolean isFirstVisible) {
        super.onLazyLoadData(isFirstVisible);
        // Every lazy-load call starts a refresh, which runs the onRefresh listener and so resets
        // start.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        mAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void finishRefresh() {
        // Ends the refresh layout's refreshing state once the presenter's refresh request is over.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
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
