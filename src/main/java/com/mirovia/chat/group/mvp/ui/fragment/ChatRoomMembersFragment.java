/*
 * Shows a paged, pull-to-refresh list of chat room members for the group id given in the
 * arguments, loaded through MainPresenter.chatRoomMemberList. Setup runs when initData calls
 * initView, which reads the arguments, installs the refresh listener, starts an automatic refresh
 * and builds the adapter. The presenter answers in operateSuccess with the request code it was
 * given, and that code decides whether the adapter replaces or appends its rows. A host screen
 * pushes choose mode, select-all and the member count in through setData and setMemberCount, and
 * the fields keep these values so an adapter created later still gets them.
 */
package com.mirovia.chat.group.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemViewClickListener;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerMainComponent;
import com.mirovia.chat.group.mvp.contract.MainContract;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberBean;
import com.mirovia.chat.group.mvp.presenter.MainPresenter;
import com.mirovia.chat.group.mvp.ui.adapter.ChatRoomMemberAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 聊天室成员页
 */
public class ChatRoomMembersFragment extends YiQiBaseFragment<MainPresenter> implements MainContract.View {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;

    private String mGroupId;
    private ChatRoomMemberAdapter mAdapter;

    /**
     * The presenter passes these codes back to operateSuccess, which uses them to tell a
     * first-page reload from an appended page.
     */
    private final int REQUEST_CODE_REFRESH = 0;
    private final int REQUEST_CODE_LOAD_MORE = 1;

    private int mSex = 1;
    private int action;
    /**
     * Last page that loaded successfully: load-more asks for mPage + 1, and only operateSuccess
     * moves this forward.
     */
    private int mPage = 1;
    private boolean isChooseModel = false;//是否选择成员
    private int allMemberCount;//全体成员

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
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_recycler_list, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
    }

    /**
     * A Boolean sets choose mode, and an Integer of 1 selects all while any other integer passes
     * false; other types are ignored. Choose mode is kept in the field even when the adapter does
     * not exist yet, and initRecyclerView applies it later.
     */
    @Override
    public void setData(@Nullable Object data) {
        if (data instanceof Boolean) {
            isChooseModel = (boolean) data;
            if (mAdapter != null) {
                mAdapter.setChooseModel(isChooseModel);
            }
        } else if (data instanceof Integer) {
            int select_mode = (int)data;
            if (mAdapter != null) {
                mAdapter.setSelectAll(select_mode == 1);//全选
            }
        }
    }

    /**
     * Stored first so that initRecyclerView can hand the count to the adapter when this is called
     * before the adapter exists.
     */
    public void setMemberCount(int memberCount) {
        this.allMemberCount = memberCount;
        if (mAdapter != null) {
            mAdapter.setAllMemberCount(this.allMemberCount);
        }
    }

    private void initView() {
        // Without arguments, mGroupId stays null and mSex and action keep their value of 1.
        if (getArguments() != null) {
            mGroupId = getArguments().getString("group_id");
            mSex = getArguments().getInt("type", 1);
            action = getArguments().getInt("action", 1);
        }
        initRecyclerView();
    }

    private void bindView(View view) {
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
    }

    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // isChatRoom returns true for any id, so the scope sent is always "day".
                    // Example: after a refresh mPage is 1, so this asks for page 2 with 10 rows.
                    mPresenter.chatRoomMemberList(REQUEST_CODE_LOAD_MORE, false, mGroupId, isChatRoom(mGroupId) ? "day" : "all", mSex, mPage + 1, 10);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset before the request so that a refresh always asks for page 1
                // and the next load-more continues from page 2.
                mPage = 1;
                if (mPresenter != null) {
                    mPresenter.chatRoomMemberList(REQUEST_CODE_REFRESH, true, mGroupId, isChatRoom(mGroupId) ? "day" : "all", mSex, mPage, 10);
                }
            }
        });
        mRefreshLayout.autoRefresh();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new ChatRoomMemberAdapter(isChatRoom(mGroupId));
        // With the default action of 1 no click listener is set; otherwise a tap posts the member
        // bean on the EventBus under the tag "select_member".
        if (action != 1) {
            mAdapter.setOnItemViewClickListener(new OnItemViewClickListener<GroupMemberBean>() {
                @Override
                public void onItemClick(View itemView, int position, int nViewType, GroupMemberBean groupMemberBean) {
                    EventBus.getDefault().post(groupMemberBean, "select_member");
                }
            });
        }
        // Applies values that setData or setMemberCount may have stored before the adapter was
        // created.
        mAdapter.setChooseModel(isChooseModel);
        mAdapter.setAllMemberCount(this.allMemberCount);
        mRecyclerView.setAdapter(mAdapter);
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
    public void operateSuccess(int operate_type, Object result) {
        switch (operate_type) {
            case REQUEST_CODE_REFRESH:
                if (result != null) {
                    mAdapter.onRefreshData((List) result);
                }
                break;
            case REQUEST_CODE_LOAD_MORE:
                // The page moves forward even when the result is null. Trace: page 1 is loaded,
                // load-more asks for page 2, and on success mPage becomes 2, so the next request
                // asks for 3.
                mPage++;
                if (result != null) {
                    mAdapter.onLoadMoreData((List) result);
                }
                break;
            default:
                break;
        }
    }

    public ChatRoomMemberAdapter getAdapter() {
        return mAdapter;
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
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void showSuccess(boolean registerSuccess) {
        super.showSuccess(registerSuccess);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }
    
    /**
     * Ignores its argument and returns true.
     */
    private boolean isChatRoom(String groupId) {
        return true;
    }
}
