/*
 * Shows a paged list of hot groups in a pull-to-refresh RecyclerView and opens a group chat when a
 * row or its button is tapped. Cached groups fill the list at setup. The first time the fragment
 * becomes visible it scrolls to the top and starts a refresh, which asks the presenter for page 1.
 * Results come back through operateSuccess, keyed by the request code sent with the call: a
 * refresh replaces the list and rewrites the cache, while a load-more appends rows and advances
 * mPage.
 */
package com.mirovia.chat.group.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerMainComponent;
import com.mirovia.chat.group.mvp.contract.MainContract;
import com.mirovia.chat.group.mvp.model.entity.CacheGroupProvide;
import com.mirovia.chat.group.mvp.model.entity.GroupHotBean;
import com.mirovia.chat.group.mvp.presenter.MainPresenter;
import com.mirovia.chat.group.mvp.ui.adapter.GroupHotAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门群
 */
public class GroupHotFragment extends YiQiBaseFragment<MainPresenter> implements MainContract.View {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private GroupHotAdapter mAdapter;
    /**
     * Each presenter call carries one of these request codes, and it returns as operate_type in
     * operateSuccess to choose whether results replace or extend the list.
     */
    private final int REQUEST_CODE_REFRESH = 0;
    private final int REQUEST_CODE_LOAD_MORE = 1;
    private List<GroupHotBean> mGroupList;
    /**
     * Last page loaded successfully; it advances only when a load-more result arrives, so a failed
     * load-more retries the same page.
     */
    private int mPage = 1;

    public GroupHotFragment() {
        // Created here so it is never null and can be handed to the adapter before any data
        // exists.
        mGroupList = new ArrayList<>();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_recycler_list, container, false);
        // Binds the refresh layout and the list before initData uses them in initListener.
        initView(view);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initListener();
    }

    @Override
    public void setData(Object data) {

    }

    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // Asks for the page after mPage, 20 items each: with mPage at 1 this requests
                    // page 2, and mPage becomes 2 only in operateSuccess.
                    mPresenter.hotGroup(REQUEST_CODE_LOAD_MORE, false, mPage + 1, 20);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts paging at page 1 with 20 items.
                mPage = 1;
                if (mPresenter != null) {
                    mPresenter.hotGroup(REQUEST_CODE_REFRESH, true, mPage, 20);
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);

        // The adapter is given mGroupList itself; the code below and operateSuccess refill that
        // list in place and call notifyDataSetChanged instead of supplying a new list.
        mAdapter = new GroupHotAdapter(getActivity(), mGroupList);
        // Button taps and row taps both open the tapped group's chat with its id, name and face
        // url.
        mAdapter.setOnButtonClickListener((view, viewType, position, data) -> {
            if (mPresenter != null) {
                mPresenter.enterGroupChat(data.getGroupId(), data.getName(), data.getFaceUrl());
            }
        });
        mAdapter.setOnItemViewClickListener((view, viewType, position, data) -> {
            if (mPresenter != null) {
                mPresenter.enterGroupChat(data.getGroupId(), data.getName(), data.getFaceUrl());
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // Shows the last cached hot list, if there is one, before the first network refresh; an
        // empty or missing cache leaves the list empty.
        List<GroupHotBean> groupHot = CacheGroupProvide.getGroupHot(getContext());

        if (groupHot != null && groupHot.size() != 0) {
            mGroupList.clear();
            mGroupList.addAll(groupHot);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLazyLoadData(boolean isFirstVisible) {
        super.onLazyLoadData(isFirstVisible);
        // Only on first visibility: jumps to the top if rows exist, then triggers autoRefresh,
        // which fires onRefresh above.
        if (isFirstVisible) {
            if (mRecyclerView != null && mGroupList != null && mGroupList.size() > 0) {
                mRecyclerView.scrollToPosition(0);
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    private void initView(View view) {
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void operateSuccess(int operate_type, Object object) {
        switch (operate_type) {
            case REQUEST_CODE_REFRESH:
                if (object != null) {
                    List<GroupHotBean> list = (List<GroupHotBean>) object;
                    // Refresh results replace every row and are written to the cache that
                    // initListener reads on the next setup.
                    mGroupList.clear();
                    mGroupList.addAll(list);
                    mAdapter.notifyDataSetChanged();

                    if (mGroupList.size() > 0) {
                        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPosition(0);
                    }
                    CacheGroupProvide.cacheGroupHot(getContext(), list);
                }
                break;
            case REQUEST_CODE_LOAD_MORE:
                if (object != null) {
                    // The page advances only when the load-more returned a list, so mPage stays
                    // equal to the last page appended.
                    mPage++;
                    List<GroupHotBean> list = (List<GroupHotBean>) object;
                    mGroupList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
                break;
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
    public void showSuccess(boolean isVisible) {
        super.showSuccess(isVisible);
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    @Override
    public void showMessage(String message) {
        // Rejects a null message before passing it to the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }
}
