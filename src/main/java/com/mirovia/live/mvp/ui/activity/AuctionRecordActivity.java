/*
 * Shows a paged list through the shared MainPresenter. Refresh and load-more both call
 * auctionRecord with an operate type, a page index and PAGE_SIZE, and results come back through
 * operateSuccess. finishRefresh and finishLoadMore are the hooks that stop the spinners. Refresh
 * restarts at page 0 and replaces the adapter's rows, while load-more asks for mPage + 1 and
 * advances mPage only once a non-empty page arrives.
 */
package com.mirovia.live.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.model.entity.LiveRoomAuctionRecord;
import com.mirovia.live.mvp.presenter.MainPresenter;
import com.mirovia.live.mvp.ui.adapter.AuctionRecordAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 拍卖记录: the relationship auctions a user (the "user_id" extra) has won in voice-party rooms,
 * paged with pull-to-refresh and load-more.
 */
public class AuctionRecordActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Sent to the presenter and echoed back in operateSuccess, so each result can be matched to
     * its request.
     */
    private static final int OPERATE_TYPE_REFRESH = 0, OPERATE_TYPE_LOAD_MORE = 1;
    private static final int PAGE_SIZE = 20;

    private String mUserId;
    /** Zero-based index of the last page shown. */
    private int mPage = 0;

    private SmartRefreshLayout mRefreshLayout;
    private AuctionRecordAdapter mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter; the listeners check it for null because they may fire before it is
        // set.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_auction_record;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // May be null if the extra is missing; it is passed to the presenter as is.
        mUserId = getIntent().getStringExtra("user_id");
        initToolbar(true, getStringById(R.string.auction_record));

        mRefreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        mAdapter = new AuctionRecordAdapter();
        recyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // Reset before the request, so the next load-more continues from page 1.
                    // Example: with pages 0 to 2 shown, mPage is 2; a refresh sets it to 0, and
                    // the next load-more asks for page 1.
                    mPage = 0;
                    mPresenter.auctionRecord(OPERATE_TYPE_REFRESH, mUserId, mPage, PAGE_SIZE);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // mPage is not advanced here but only on a non-empty result, so a failed
                    // request is retried with the same page.
                    mPresenter.auctionRecord(OPERATE_TYPE_LOAD_MORE, mUserId, mPage + 1, PAGE_SIZE);
                }
            }
        });
        // Triggers onRefresh through the layout, so the first page loads with the spinner shown.
        mRefreshLayout.autoRefresh();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void operateSuccess(int operate_type, Object obj) {
        List<LiveRoomAuctionRecord> list = (List<LiveRoomAuctionRecord>) obj;
        // A null result changes nothing; stopping the spinner is left to finishRefresh and
        // finishLoadMore.
        if (list == null) {
            return;
        }
        if (operate_type == OPERATE_TYPE_REFRESH) {
            // Refresh replaces the rows even with an empty list, which clears the old rows.
            mAdapter.onRefresh(list);
        } else if (operate_type == OPERATE_TYPE_LOAD_MORE && !list.isEmpty()) {
            // An empty page keeps the counter, so the next load-more asks for it again.
            mPage++;
            mAdapter.onLoadMore(list);
        }
    }

    @Override
    public void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before delegating.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
