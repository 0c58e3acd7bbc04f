/*
 * Lists the free chat rooms held in the common config and joins whichever one the user taps.
 * initData sets the toolbar title, then binds the list, whose adapter is filled once from
 * CommonConfigService and redrawn on every resume. Joining shows a loading state, which is cleared
 * on the UI thread when the IM provider reports success or an error code.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.expose.router.ProviderHelper;
import com.mirovia.chat.expose.router.provider.callback.IMCallBack;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerGroupComponent;
import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;
import com.mirovia.chat.group.mvp.ui.adapter.FreeChatAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 免费聊天
 */
public class FreeGroupActivity extends YiQiBaseActivity<GroupPresenter> implements GroupContract.View {
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private FreeChatAdapter adapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGroupComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_free_group;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar(true, getStringById(R.string.free_chat_room));
        bindView();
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
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    private void bindView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        // Pull-to-refresh and load-more are both off, so the list shows only what the config held
        // when the screen was built.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        adapter = new FreeChatAdapter(this);
        adapter.onRefreshData(CommonConfigService.getChatRoomList(this));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // A tapped room is joined with its group id, name and avatar.
        adapter.setOnClickItemChatRoom(bean -> {
            joinChatRoom(bean.getGroupID(), bean.getGroupName(), bean.getFaceUrl());
        });
    }

    /**
     * Both callbacks post to the UI thread with runOnUiThread before touching views, and the
     * loading state stays up until one of them runs.
     */
    private void joinChatRoom(String groupId, String groupName, String groupAvatar) {
        showLoading();
        ProviderHelper.getIMProvider(this).joinChatRoom(groupId, groupName, groupAvatar,
                new IMCallBack() {
                    @Override
                    public void onSuccess() {
                        FreeGroupActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                            }
                        });
                    }

                    @Override
                    public void onError(int errorCode) {
                        FreeGroupActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Error code 10038 gets the chat_room_hot message; any other code
                                // is appended to the generic join-failure text, so code 6014 shows
                                // that text followed by 6014.
                                if (errorCode == 10038) {
                                    showMessage(getStringById(R.string.chat_room_hot));
                                } else {
                                    showMessage(getStringById(R.string.error_join_chat_room) + errorCode);
                                }
                                hideLoading();
                            }
                        });
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the rows on return without reloading the config list.
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
