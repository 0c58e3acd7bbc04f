/*
 * Shows one ranking of groups as a paged list. initData reads the ranking type, builds
 * GroupRankingAdapter over the shared mGroupList and starts a refresh. Refresh and load more both
 * call MainPresenter.groupList with a request code. The answer comes back through operateSuccess,
 * which uses that code either to replace the list or to extend it. finishRefresh and
 * finishLoadMore only stop the indicators and leave the list and the page alone. mPage moves
 * forward only after a load more succeeds, so a load that never succeeds repeats the same page
 * next time.
 */
package com.mirovia.chat.group.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.expose.model.GroupBean;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerMainComponent;
import com.mirovia.chat.group.mvp.contract.MainContract;
import com.mirovia.chat.group.mvp.presenter.MainPresenter;
import com.mirovia.chat.group.mvp.ui.adapter.GroupRankingAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 家族排行榜 list (/group/RANKING_LIST): one ranking of groups, chosen by the "type" argument
 * ("day", "week" or "new"), paged with pull to refresh and load more. Tapping a group that lets
 * visitors in enters its chat; the adapter opens the profile of the others.
 */
public class GroupRankingFragment extends YiQiBaseFragment<MainPresenter> implements MainContract.View {

    /**
     * Request codes passed to groupList and handed back as operateType in operateSuccess; they are
     * how a refresh result is told apart from a load-more result.
     */
    private final int REQUEST_CODE_REFRESH = 0;
    private final int REQUEST_CODE_LOAD_MORE = 1;
    /**
     * Page size sent to the server and also the full-page test: a page shorter than 20 rows, e.g.
     * 13, marks the end of the list.
     */
    private final int PAGE_SIZE = 20;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private GroupRankingAdapter mAdapter;

    /**
     * Ranking type sent as the list type; "day" when no argument was given.
     */
    private String mType = "day";
    /**
     * Last page that loaded; load more asks for the next one and moves it on success.
     */
    private int mPage = 1;
    /**
     * Held by the adapter, so it is changed in place.
     */
    private final List<GroupBean> mGroupList = new ArrayList<>();

    /**
     * Builds the module's Dagger graph with this fragment as the view, which supplies the
     * MainPresenter used below; every presenter call here checks for null first.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Inflates the shared list layout; the refresh layout and the recycler are looked up here
     * because initData uses both without null checks.
     */
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_recycler_list, container, false);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing or empty argument leaves the default "day".
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("type"))) {
            mType = getArguments().getString("type");
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the ranking type and the very same list instance, so operateSuccess
        // only has to change mGroupList and notify.
        mAdapter = new GroupRankingAdapter(mType, mGroupList);
        mAdapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<GroupBean>() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull GroupBean data, int position) {
                if (mPresenter != null) {
                    mPresenter.enterGroupChat(data.getGroupId(), data.getName(), data.getFaceUrl());
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // Asks for the page after the last loaded one without changing mPage; e.g.
                    // after page 3 this asks for 4, and mPage becomes 4 only when operateSuccess
                    // sees the load-more code.
                    mPresenter.groupList(REQUEST_CODE_LOAD_MORE, false, "", mType, mPage + 1, PAGE_SIZE);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh restarts paging at page 1 before the request, so the following load
                // more asks for page 2.
                mPage = 1;
                if (mPresenter != null) {
                    mPresenter.groupList(REQUEST_CODE_REFRESH, true, "", mType, mPage, PAGE_SIZE);
                }
            }
        });
        // Runs onRefresh through the refresh layout, so the first page loads the same way a pull
        // does.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void operateSuccess(int operateType, Object object) {
        // Both request codes deliver a list of GroupBean; a null list is handled like an empty
        // page.
        List<GroupBean> list = (List<GroupBean>) object;
        switch (operateType) {
            case REQUEST_CODE_REFRESH:
                // A refresh replaces the whole list even when the result is null or empty, so no
                // rows from an earlier load remain.
                mGroupList.clear();
                if (list != null) {
                    mGroupList.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh();
                // Fewer than PAGE_SIZE rows means there is nothing further: 20 rows keeps load
                // more on, while 7 rows or null turns it off.
                mRefreshLayout.setNoMoreData(list == null || list.size() < PAGE_SIZE);
                break;
            case REQUEST_CODE_LOAD_MORE:
                // The page advances even when list is null, so the next load more asks for the
                // page after this one.
                mPage++;
                if (list != null) {
                    mGroupList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
                mRefreshLayout.finishLoadMore();
                mRefreshLayout.setNoMoreData(list == null || list.size() < PAGE_SIZE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Only stops the refresh indicator; the list, the page and the no-more state stay as they
     * were.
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
