/*
 * Shows a pull-to-refresh list of followed rooms that are live, and opens a room when its row is
 * tapped. initData builds the views and starts an automatic refresh. The refresh listener asks the
 * injected MainPresenter for rooms under operation code 0. operateSuccess fills the adapter when a
 * result carries that code, and finishRefresh stops the indicator. The presenter is set by the
 * Dagger component built in setupActivityComponent, which must run before any refresh can send a
 * request.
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
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.model.entity.FollowLiveRoom;
import com.mirovia.live.mvp.presenter.MainPresenter;
import com.mirovia.live.mvp.ui.adapter.FollowLiveRoomAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 正在直播的关注列表
 */
public class FollowLiveRoomActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {
    /**
     * This operation code is sent with the request and compared in operateSuccess to recognise the
     * result, so both places must use this same value.
     */
    private final int OPERATE_TYPE_FOLLOW_LIVE_ROOM = 0;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private FollowLiveRoomAdapter mAdapter;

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
        return R.layout.activity_follow_live_room;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getStringById(R.string.follow_live_room));

        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Without an injected presenter, the refresh sends no request.
                if (mPresenter != null) {
                    mPresenter.followRooms(OPERATE_TYPE_FOLLOW_LIVE_ROOM);
                }
            }
        });
        // This is called after the listener is registered, so the first load goes through the same
        // listener as a manual pull.
        mRefreshLayout.autoRefresh();

        // 列表设置
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(FollowLiveRoomActivity.this);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new FollowLiveRoomAdapter();
        // A tap passes the tapped room's id, owner id and avatar to the router, together with the
        // fixed 1 and empty-string arguments shown.
        mAdapter.setOnItemClickListener(room -> {
            // 点击进入关注的直播间
            RouterHelper.jumpLiveRoomActivity(FollowLiveRoomActivity.this, 1, room.getRoomId(), "", room.getOwnerId(), room.getAvatar());
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        // Results with any other operation code are ignored. obj must be a List for code 0, but
        // its element type is not checked by this cast.
        if (operate_type == OPERATE_TYPE_FOLLOW_LIVE_ROOM) {
            mAdapter.onRefreshDatas((List<FollowLiveRoom>) obj);
        }
    }

    @Override
    public void finishRefresh() {
        // Stops the refresh indicator, whether the refresh was started by autoRefresh or by the
        // user pulling down.
        mRefreshLayout.finishRefresh();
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
    public void showMessage(@NonNull String message) {
        // Throws on a null message before delegating, because the @NonNull annotation is not
        // enforced at runtime.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        // Closing only finishes this activity and opens no other screen.
        finish();
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int resourceId) {
        return super.getStringById(resourceId);
    }
}
