/*
 * Lists the user's gold transaction history page by page. A SmartRefreshLayout drives the paging:
 * pull-to-refresh asks the presenter for page 1 and load-more asks for mPage, both with a page
 * size of 10. The presenter answers through operateSuccess with either a list or a failure code.
 * mIsRefresh records which kind of request is pending, so the answer either replaces or appends
 * the adapter data and closes the matching indicator.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.di.module.entity.GoldIntegralDetailsItemBean;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.adapter.GoldIntegralDetailsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class GoldDetailsActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    /**
     * A page with fewer items than this means no further pages exist.
     */
    private final int mPageSize = 10;
    /**
     * Next page for load-more: set to 2 after each successful refresh and advanced by one after
     * each successful load-more.
     */
    private int mPage = 1;
    /**
     * Set before each request and read when its answer arrives, to choose between replacing and
     * appending the data.
     */
    private boolean mIsRefresh = true;

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private GoldIntegralDetailsAdapter mAdapter;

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
        return R.layout.comm_simple_list_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getStringById(R.string.gold_details));
        initView();
    }

    private void initView() {
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);

        mAdapter = new GoldIntegralDetailsAdapter(1);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Item clicks do nothing; only a tap on a user id navigates, to that user's profile.
        mAdapter.setOnClickEventListener(new GoldIntegralDetailsAdapter.OnClickEventListener() {
            @Override
            public void onItemClick(GoldIntegralDetailsItemBean bean) {

            }

            @Override
            public void onClickUserId(String userId) {
                RouterHelper.jumpUserDetailsActivity(GoldDetailsActivity.this, userId, "", "", "goldDetails");
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mIsRefresh = false;
                // Requests the stored next page; mPage only advances when the answer arrives, so a
                // failed load-more asks for the same page again.
                mPresenter.goldFlowDetails(mPage, mPageSize);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mIsRefresh = true;
                if (mPresenter != null) {
                    mPresenter.goldFlowDetails(1, mPageSize);
                }
            }
        });
        // Starts a refresh right away, which calls onRefresh, so the first page loads when the
        // screen opens.
        mSmartRefreshLayout.autoRefresh();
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
    public void showSuccess(boolean show) {
        super.showSuccess(show);
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Preconditions throws on a null message before it reaches the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    /**
     * Launch requests from the presenter are ignored on this screen.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Left empty because the indicators are closed in operateSuccess, which knows whether a
     * refresh or a load-more answered.
     */
    @Override
    public void finishLoadMore() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        // OPERATE_LOAD_LIST carries a page of results, and OPERATE_LOAD_LIST_FAILURE means the
        // request failed.
        switch (operate_type) {
            case UserInfoPresenter.OPERATE_LOAD_LIST:
                ArrayList<GoldIntegralDetailsItemBean> list = (ArrayList<GoldIntegralDetailsItemBean>) obj;
                if (mIsRefresh) {
                    // Example: a refresh returning 7 items (fewer than 10) ends with no-more-data;
                    // 10 items end a normal refresh. Either way mPage becomes 2.
                    if (list.size() < mPageSize) {
                        mSmartRefreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        mSmartRefreshLayout.finishRefresh();
                    }
                    mPage = 2;
                    mAdapter.replaceData(list);
                } else {
                    // Example: with mPage 3, a reply of 10 items is appended and mPage becomes 4;
                    // a shorter reply is still appended but ends paging.
                    if (list.size() < mPageSize) {
                        mSmartRefreshLayout.finishRefreshWithNoMoreData();
                    } else {
                        mSmartRefreshLayout.finishLoadMore();
                    }
                    mPage++;
                    mAdapter.addData(list);
                }
                break;
            case UserInfoPresenter.OPERATE_LOAD_LIST_FAILURE:
                // A failure leaves the list and mPage unchanged and only closes the active
                // indicator as failed.
                if (mIsRefresh) {
                    mSmartRefreshLayout.finishRefresh(false);
                } else {
                    mSmartRefreshLayout.finishLoadMore(false);
                }
                break;
        }
    }
}
