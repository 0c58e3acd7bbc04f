/*
 * Pages through locally stored gift records by offset rather than by page number. Refresh queries
 * from offset 0 and sets mOffset to the number of rows received; load-more queries from mOffset
 * and adds what arrives. Both queries run directly on the UI thread inside the listeners and stop
 * the spinner themselves, so although the presenter is injected, no request goes through it. A
 * page shorter than PAGE_SIZE marks the end of the data.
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
import com.mirovia.chat.commonsdk.db.dao.LiveRoomGiftDao;
import com.mirovia.chat.commonsdk.db.entity.LiveRoomGiftEntity;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.presenter.MainPresenter;
import com.mirovia.live.mvp.ui.adapter.LiveRoomGiftHistoryAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 送礼记录: the gifts sent in a voice-party room (the "id" extra) while the user was in it, newest
 * first. The records are the ones the app stored locally as the room's gift messages arrived;
 * pull to reload, scroll to page further back.
 */
public class LiveRoomGiftHistoryActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    private static final int PAGE_SIZE = 20;

    private String mRoomId;

    private SmartRefreshLayout mRefreshLayout;
    private LiveRoomGiftHistoryAdapter mAdapter;
    /** Number of records shown, the offset of the next page. */
    private long mOffset;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_live_room_gift_history;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mRoomId = getIntent().getStringExtra("id");
        initToolbar(true, getStringById(R.string.gift_history));

        mRefreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LiveRoomGiftHistoryAdapter();
        recyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // list is used without a null check, so the DAO must return a list, possibly an
                // empty one.
                List<LiveRoomGiftEntity> list = LiveRoomGiftDao.getInstance().queryByRoomId(mRoomId, 0, PAGE_SIZE);
                // Set to the row count, not to PAGE_SIZE, so the offset stays exact after a short
                // first page.
                mOffset = list.size();
                mAdapter.refreshDatas(list);
                refreshLayout.finishRefresh();
                // Example: 20 rows leave load-more on; 7 rows turn it off until a later refresh
                // with a full page turns it back on.
                refreshLayout.setNoMoreData(list.size() < PAGE_SIZE);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Example: after two full pages mOffset is 40 and this query starts there; a page
                // of 5 raises it to 45 and ends loading.
                List<LiveRoomGiftEntity> list = LiveRoomGiftDao.getInstance().queryByRoomId(mRoomId, mOffset, PAGE_SIZE);
                mOffset += list.size();
                mAdapter.loadMoreDatas(list);
                if (list.size() < PAGE_SIZE) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // Starts the first load through onRefresh.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
