/*
 * Lists trend notices in pages of 20, with pull-to-refresh and load-more. autoRefresh at startup
 * goes through onRefresh, which resets mPage to 1 and asks the presenter for the first page.
 * Load-more asks for the page after mPage. The presenter answers through operateSuccess with the
 * operation code: a refresh replaces the list and posts 0 on "trend_notice_unread", while
 * load-more appends. The presenter stops the spinners through finishRefresh and finishLoadMore.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.di.component.DaggerMainComponent;
import com.mirovia.chat.trend.mvp.contract.MainContract;
import com.mirovia.chat.trend.mvp.presenter.MainPresenter;
import com.mirovia.chat.trend.mvp.ui.adapter.TrendsNoticeAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.simple.eventbus.EventBus;

public class TrendNoticeActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    private SmartRefreshLayout refreshLayout;
    private TrendsNoticeAdapter mAdapter;
    /**
     * The last page loaded. It only advances when a load-more returns items, so an empty page is
     * asked for again next time. For example, after a refresh mPage is 1 and load-more asks for 2.
     * If page 2 is empty, mPage stays 1 and the next load-more asks for 2 again.
     */
    private int mPage;
    /**
     * Passed to the presenter and returned in operateSuccess, so the two codes must stay distinct.
     */
    private static final int OPERATE_TYPE_REFRESH = 0;
    private static final int OPERATE_TYPE_LOAD_MORE = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_trend_notice;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getStringById(R.string.trend_notice));
        initView();
    }

    private void initView(){
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (mPresenter != null) {
                    // The next page number is not stored here; mPage advances only in
                    // operateSuccess.
                    mPresenter.trendNotice(OPERATE_TYPE_LOAD_MORE, false, mPage + 1, 20);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before the request so that a later load-more continues from page 2.
                mPage = 1;
                if (mPresenter != null) {
                    mPresenter.trendNotice(OPERATE_TYPE_REFRESH, true, mPage, 20);
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter = new TrendsNoticeAdapter());

        // Placed after the listener and adapter are set, because it fires onRefresh, which
        // requests data that operateSuccess writes into mAdapter.
        refreshLayout.autoRefresh();
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        if (operate_type == OPERATE_TYPE_REFRESH) {
            // obj must be a List for this cast to succeed.
            List data = (List) obj;
            mAdapter.refresh(data);
            // After every successful refresh, subscribers to this tag receive the value 0.
            EventBus.getDefault().post(0, "trend_notice_unread");

        } else if (operate_type == OPERATE_TYPE_LOAD_MORE) {
            List data = (List) obj;
            if (!data.isEmpty()) {
                mPage++;
            }
            mAdapter.loadMore(data);
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void finishRefresh() {
        // Null-checked so that a call arriving before initView has assigned the layout does
        // nothing.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before the base class shows it.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean isFinish) {
        super.showSuccess(isFinish);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }
}
