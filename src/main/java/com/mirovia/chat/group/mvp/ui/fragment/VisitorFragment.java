/*
 * Shows a paged list of a group's visitors, pulled through MainPresenter and drawn by
 * ChatRoomMemberAdapter. Dagger injection sets the presenter, initView inflates the layout and
 * binds its two views, and initData reads the group id and builds the list. The refresh listener
 * asks the presenter for a page tagged with a request code, and operateSuccess gets that code back
 * to choose between replacing and appending rows. setData and setMemberCount keep their values in
 * fields, so values that arrive before the adapter exists are applied when it is built.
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

public class VisitorFragment extends YiQiBaseFragment<MainPresenter> implements MainContract.View {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    /**
     * Cached so initRecyclerView can apply it if setData runs before the adapter is created.
     */
    private boolean isChooseModel;
    /**
     * Cached for the same reason as isChooseModel; it is applied when the adapter is built.
     */
    private int allMemberCount;
    private ChatRoomMemberAdapter mAdapter;

    /**
     * Sent to the presenter and echoed back as operate_type, so operateSuccess can tell a refresh
     * result from a load-more result.
     */
    private final int REQUEST_CODE_REFRESH = 0;
    private final int REQUEST_CODE_LOAD_MORE = 1;

    //分页
    private int mPage = 1;
    /**
     * Stays null when the fragment has no arguments, and is then sent as a null group id.
     */
    private String mGroupId;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the component with this fragment as its view and injects it, which sets
        // mPresenter.
        DaggerMainComponent //如找不到该类,请编译一下项目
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
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void setData(Object data) {
        // A Boolean turns choose mode on or off and is kept for later. An Integer of 1 selects all
        // rows and any other value, such as 0, clears the selection. The Integer is not stored, so
        // it is lost if the adapter does not exist yet.
        if (data instanceof Boolean) {
            isChooseModel = (boolean) data;
            if (mAdapter != null) {
                mAdapter.setChooseModel(isChooseModel);
            }
        } else if (data instanceof Integer) {
            int type = (int) data;
            if (mAdapter != null) {
                mAdapter.setSelectAll(type == 1);
            }
        }
    }

    private void initView() {
        if (getArguments() != null) {
            mGroupId = getArguments().getString("group_id");
        }
        initRecyclerView();
    }

    public void setMemberCount(int memberCount) {
        allMemberCount = memberCount;
        if (mAdapter != null) {
            mAdapter.setAllMemberCount(memberCount);
        }
    }

    private void bindView(View view) {
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
    }

    /**
     * Must run after bindView, because it uses both bound views.
     */
    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // the page counter advances once the load-more result arrives
                if (mPresenter != null) {
                    // Asks for the page after the last loaded one without changing mPage. For
                    // example, with mPage at 1 it requests page 2 of size 10, and mPage only
                    // becomes 2 in operateSuccess. A failed request therefore leaves mPage alone,
                    // and the next load-more asks for the same page.
                    mPresenter.visitorList(REQUEST_CODE_LOAD_MORE, false, mGroupId, "", mPage + 1, 10);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging before the request, so later load-more calls count on from page 1.
                mPage = 1;
                if (mPresenter != null) {
                    mPresenter.visitorList(REQUEST_CODE_REFRESH, true, mGroupId, "", mPage, 10);
                }
            }
        });
        // Fires onRefresh, so the first page loads without a pull gesture; the listener must
        // already be set.
        mRefreshLayout.autoRefresh();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new ChatRoomMemberAdapter(isChatRoom(mGroupId), true);

        // The action argument defaults to 1, and rows are clickable only for other values.
        if (getArguments().getInt("action", 1) != 1) {
            mAdapter.setOnItemViewClickListener(new OnItemViewClickListener<GroupMemberBean>() {
                @Override
                public void onItemClick(View v, int position, int viewType, GroupMemberBean friendInfoResult) {
                    // Sends the tapped member on the bus under the tag "select_member", for
                    // subscribers registered with that tag.
                    EventBus.getDefault().post(friendInfoResult, "select_member");
                }
            });
        }

        mAdapter.setChooseModel(isChooseModel);
        mAdapter.setAllMemberCount(allMemberCount);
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
    public void operateSuccess(int operate_type, Object obj) {
        switch (operate_type) {
            // A refresh result replaces the adapter's rows; a null result keeps the current rows.
            case REQUEST_CODE_REFRESH:
                if (obj != null) {
                    List<GroupMemberBean> list = (List<GroupMemberBean>) obj;
                    mAdapter.onRefreshData(list);
                }
                break;
            case REQUEST_CODE_LOAD_MORE:
                // The page advances on every load-more success, even when the list is null or
                // empty.
                mPage++;
                if (obj != null) {
                    List<GroupMemberBean> list = (List<GroupMemberBean>) obj;
                    // An empty page stops further load-more triggers until the layout's
                    // no-more-data state is cleared.
                    if (list.size() == 0) {
                        mRefreshLayout.setNoMoreData(true);
                    }
                    mAdapter.onLoadMoreData(list);
                }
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
    public void showMessage(String message) {
        // Throws on a null message before the base class shows it.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void showSuccess(boolean flag) {
        super.showSuccess(flag);
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    /**
     * Ignores groupId and returns true, so the adapter is always built in its chat-room form.
     */
    private boolean isChatRoom(String groupId) {
        return true;
    }

}
