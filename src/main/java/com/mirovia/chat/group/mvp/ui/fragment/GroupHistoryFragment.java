/*
 * Shows the user's group history as a pull-to-refresh list. initData wires the refresh layout and
 * adapter and starts an automatic refresh, which asks MainPresenter.groupHistory for the first
 * page. Results come back through operateSuccess keyed by request code: a refresh replaces the
 * list and a load more appends to it. mGroupList is the list the adapter holds, so it is changed
 * in place and followed by notifyDataSetChanged. Tapping a row hands its group id, name and icon
 * to the presenter's enterGroupChat.
 */
package com.mirovia.chat.group.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerMainComponent;
import com.mirovia.chat.group.mvp.contract.MainContract;
import com.mirovia.chat.group.mvp.model.entity.GroupHistoryBean;
import com.mirovia.chat.group.mvp.presenter.MainPresenter;
import com.mirovia.chat.group.mvp.ui.adapter.GroupHistoryAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GroupHistoryFragment extends YiQiBaseFragment<MainPresenter> implements MainContract.View {

    /**
     * Request codes sent to groupHistory and matched in operateSuccess.
     */
    private final int REQUEST_CODE_REFRESH = 0;
    private final int REQUEST_CODE_LOAD_MORE = 1;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    private GroupHistoryAdapter mAdapter;
    /**
     * Reset to 1 on refresh and incremented on each load-more result, even a null one.
     */
    private int mPage = 1;
    /**
     * Handed to the adapter by reference, so it is edited rather than reassigned.
     */
    private List<GroupHistoryBean> mGroupList = new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.include_recycler_list, container, false);
        // Forces the inflated root's height to MATCH_PARENT whatever the layout file says; this
        // relies on inflate having given the root layout params from container.
        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        mView.setLayoutParams(layoutParams);
        mRefreshLayout = mView.findViewById(R.id.refreshLayout);
        mRecyclerView = mView.findViewById(R.id.recyclerView);
        return mView;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initListener();
    }

    private void initListener() {
        // Load more is disabled, so onLoadMore is not triggered and only the refresh path runs.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mPresenter != null)
                    mPresenter.groupHistory(REQUEST_CODE_LOAD_MORE, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging at page 1 before asking for fresh data.
                mPage = 1;
                if (mPresenter != null)
                    mPresenter.groupHistory(REQUEST_CODE_REFRESH, true);
            }
        });
        // Triggers onRefresh straight away, so the first load starts here rather than in
        // onLazyLoadData.
        mRefreshLayout.autoRefresh();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new GroupHistoryAdapter(mGroupList);
        mAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<GroupHistoryBean>() {
            @Override
            public void onItemClick(View view, int viewType, GroupHistoryBean data, int position) {
                if (mPresenter != null)
                    mPresenter.enterGroupChat(data.getGroupId(), data.getName(), data.getFaceUrl());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLazyLoadData(boolean firstVisible) {
        super.onLazyLoadData(firstVisible);
    }

    @Override
    public void operateSuccess(int operateType, Object object) {
        switch (operateType) {
            case REQUEST_CODE_REFRESH:
                // A null result leaves the current rows on screen.
                if (object != null) {
                    List<GroupHistoryBean> list = (List<GroupHistoryBean>) object;
                    // Clearing and refilling the same list keeps the adapter's reference valid.
                    mGroupList.clear();
                    mGroupList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }

                break;
            case REQUEST_CODE_LOAD_MORE:
                // The counter rises before the null check, so it advances even when no rows come
                // back.
                mPage++;
                if (object != null) {
                    List<GroupHistoryBean> list = (List<GroupHistoryBean>) object;
                    mGroupList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void setData(@Nullable Object data) {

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
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(@StringRes int strResId) {
        return super.getStringById(strResId);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before reaching the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    /**
     * Stops the SmartRefreshLayout's refresh and load-more animations.
     */
    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }

}
