/*
 * Shows the paged pushed-room list in a RecyclerView backed by VoicePartyAdapter, inside a
 * SmartRefreshLayout. The refresh and load-more callbacks ask MainPresenter for a page and tag
 * each request with an operate type. The presenter answers through operateSuccess with the same
 * tag, which either replaces the adapter's list or appends to it, and closes the spinner through
 * finishRefresh or finishLoadMore. mPage is shared between the callbacks and the answer, and it
 * advances only when a load-more page actually returns rooms.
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
import com.mirovia.live.mvp.model.entity.PushRoom;
import com.mirovia.live.mvp.presenter.MainPresenter;
import com.mirovia.live.mvp.ui.adapter.VoicePartyAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音派对: the voice-party rooms pushed to the user (rooms of people they know, open ones first,
 * closed ones greyed with their end time), paged with pull-to-refresh and load-more. Tapping an
 * open room enters it.
 */
public class VoicePartyActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Tags passed to roomPushList and echoed back in operateSuccess, so an answer can be told
     * apart as replacing the list or appending to it.
     */
    private static final int OPERATE_TYPE_REFRESH = 0, OPERATE_TYPE_LOAD_MORE = 1;
    /** The pushed-room list of the voice-party page. */
    private static final int PUSH_LIST_TYPE = 0;
    /**
     * Rooms asked for per request; every page uses the same size so that page indexes line up.
     */
    private static final int PAGE_SIZE = 20;

    /** Zero-based index of the last page shown. */
    private int mPage = 0;

    private SmartRefreshLayout mRefreshLayout;
    private VoicePartyAdapter mAdapter;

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
        return R.layout.activity_voice_party;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getStringById(R.string.voice_party));

        mRefreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        mAdapter = new VoicePartyAdapter();
        recyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // Resets to page 0 before asking, so a refresh always starts over however far
                    // load-more had gone.
                    mPage = 0;
                    mPresenter.roomPushList(OPERATE_TYPE_REFRESH, mPage, PAGE_SIZE, PUSH_LIST_TYPE);
                }
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // Asks for the page after the last one shown without touching mPage. The
                    // counter moves only once operateSuccess sees rooms, so a failed request
                    // leaves it where it was; with mPage at 2, this asks for page 3.
                    mPresenter.roomPushList(OPERATE_TYPE_LOAD_MORE, mPage + 1, PAGE_SIZE, PUSH_LIST_TYPE);
                }
            }
        });
        // Starts the first load through the refresh listener, so the initial page takes the same
        // path as a pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        PushRoom pushRoom = (PushRoom) obj;
        List<PushRoom.RoomVO> rooms = pushRoom == null ? null : pushRoom.getRoomList();
        if (operate_type == OPERATE_TYPE_REFRESH) {
            // A null answer or null room list becomes an empty list here, so a refresh that
            // returns nothing still clears the old rows.
            mAdapter.onRefresh(rooms == null ? new ArrayList<>() : rooms);
        } else if (operate_type == OPERATE_TYPE_LOAD_MORE) {
            // An empty page keeps the counter, so the next load-more asks for it again.
            if (rooms != null && !rooms.isEmpty()) {
                mPage++;
                mAdapter.onLoadMore(rooms);
            }
        }
    }

    @Override
    public void finishRefresh() {
        // Null-checked because the field is set only in initData.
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
        // Preconditions.checkNotNull throws on a null message before the base class tries to show
        // it.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
