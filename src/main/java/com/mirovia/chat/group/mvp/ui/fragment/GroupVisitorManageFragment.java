/*
 * Shows a paged, pull-to-refresh list of a group's visitors and lets the user either mark visitors
 * or invite one to a voice-room seat, depending on the "action" argument. Views are bound in
 * initView(inflater, …), then initData reads the arguments, installs the refresh listener and the
 * adapter. The first page is requested from MainPresenter.visitorList through an automatic
 * refresh. Results come back through operateSuccess, keyed by request code. A refresh replaces the
 * adapter's rows and mMemberList; a load-more appends to both and advances mPage.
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
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerMainComponent;
import com.mirovia.chat.group.mvp.contract.MainContract;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberBean;
import com.mirovia.chat.group.mvp.presenter.MainPresenter;
import com.mirovia.chat.group.mvp.ui.activity.GroupMembersManageActivity;
import com.mirovia.chat.group.mvp.ui.adapter.GroupMemberManageAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class GroupVisitorManageFragment extends YiQiBaseFragment<MainPresenter> implements MainContract.View {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private GroupMemberManageAdapter mAdapter;
    /**
     * Both request codes are passed to visitorList, and operateSuccess switches on the same values
     * to tell a reset of the list from an append.
     */
    private final int REQUEST_CODE_REFRESH = 0;
    private final int REQUEST_CODE_LOAD_MORE = 1;
    /**
     * Last page confirmed loaded; a load-more asks for mPage + 1 and only operateSuccess advances
     * it, so a failed request leaves the page unchanged.
     */
    private int mPage = 1;
    /**
     * 0 makes row clicks update the selected count in the host activity; 1 makes them invite the
     * visitor to seat mSeatNum.
     */
    private int mAction;
    private String mGroupId;
    private String mRoomId;
    private String mSelfRole;
    private int mSeatNum;
    private String mSortType = "day";
    /**
     * Mirror of every row shown: cleared and refilled on refresh, extended on load-more.
     */
    private List<GroupMemberBean> mMemberList = new ArrayList<>();


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.include_recycler_list, container, false);
        bindView(parentView);
        return parentView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    /**
     * A String argument replaces mSortType; any call restarts the list from page 1 through
     * autoRefresh once the views exist.
     */
    @Override
    public void setData(Object data) {
        if (data instanceof String) {
            mSortType = (String) data;
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * Without arguments neither the listener nor the adapter is set up, so nothing is requested.
     */
    private void initView() {
        if (getArguments() != null) {
            mAction = getArguments().getInt("action", 0);
            mGroupId = getArguments().getString("group_id");
            mRoomId = getArguments().getString("id");
            mSelfRole = getArguments().getString("role");
            mSeatNum = getArguments().getInt("position");
            initListener();
            initRecyclerView();
        }
    }

    private void bindView(View parentView) {
        mRefreshLayout = parentView.findViewById(R.id.refreshLayout);
        mRecyclerView = parentView.findViewById(R.id.recyclerView);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pages hold 20 rows; the page number is not advanced here but when the response
                // arrives.
                if (mPresenter != null)
                    mPresenter.visitorList(REQUEST_CODE_LOAD_MORE, false, mGroupId, "", mPage + 1, 20);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                GroupVisitorManageFragment.this.onRefresh();
            }
        });

        // Starting the refresh animation fires onRefresh, which sends the first request, so the
        // listener must be set before this call.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Resets to page 1 before requesting, so later load-mores continue from page 2.
     */
    public void onRefresh() {
        mPage = 1;
        if (mPresenter != null) {
            mPresenter.visitorList(REQUEST_CODE_REFRESH, true, mGroupId, "", mPage, 20);
        }
    }

    /**
     * 处理选中用户
     */
    public void handleSelectedMember(StringBuilder uIdStr, StringBuilder uNicknameStr) {
        // Builds the comma-joined ids of every selected row, plus a nickname label capped at four
        // names. For example, five selected users A–E give ids "a,b,c,d,e" and label
        // "A，B，C，D...5", followed by the people string, where 5 comes from the adapter's selected
        // count.
        List<GroupMemberBean> list = mAdapter.getGroupMembers();
        int selected = 0;
        for (int i = 0; i < list.size(); i++) {
            GroupMemberBean user = list.get(i);
            if (user.isSelected()) {
                if (selected != 0) {
                    uIdStr.append(",");
                    // Separators before the nicknames stop after the fourth name, matching the cap
                    // below.
                    if (selected <= 3) {
                        uNicknameStr.append("，");
                    }
                }
                uIdStr.append(user.getUser_id());
                if (selected <= 3) {
                    uNicknameStr.append(user.getNickname());
                    if (selected == 3) {
                        uNicknameStr.append("...");
                        uNicknameStr.append(mAdapter.getSelectedNum());
                        uNicknameStr.append(getStringById(R.string.people));
                    }
                }
                selected++;
            }
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //锁定View的大小，以提高RecyclerView的性能
        mRecyclerView.setHasFixedSize(true);
        //初始化Adapter
        mAdapter = new GroupMemberManageAdapter(getContext(), mAction == 1);
        // A type 1 click invites the clicked visitor unless no row data came with it or the
        // fragment is in selection mode, in which case a message is shown. Any other click type
        // updates the selection count or invites, depending on mAction.
        mAdapter.setOnItemViewClickListener((view, position, type, data) -> {
            if (type == 1) {
                if (data == null || mAction == 0) {
                    showMessage(getStringById(R.string.error_group_kick_forbidden));
                    return;
                }
                if (mPresenter != null)
                    mPresenter.voiceRoomInviteUp(mGroupId, mRoomId, data.getUser_id(), mSeatNum);
            } else {
                if (mAction == 0) {
                    setSelectedText();
                } else if (mAction == 1) {
                    if (mPresenter != null)
                        mPresenter.voiceRoomInviteUp(mGroupId, mRoomId, data.getUser_id(), mSeatNum);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setSelectedText() {
        // Only a GroupMembersManageActivity host shows the selected count; any other host is left
        // alone.
        if (getActivity() instanceof GroupMembersManageActivity) {
            ((GroupMembersManageActivity) getActivity()).setSelectedText(mAdapter.getSelectedNum());
        }
    }

    @Override
    public void finishRefresh() {
        if (mRefreshLayout != null)
            mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        if (mRefreshLayout != null)
            mRefreshLayout.finishLoadMore();
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        switch (operate_type) {
            case REQUEST_CODE_REFRESH:
                if (obj != null) {
                    List<GroupMemberBean> list = (List<GroupMemberBean>) obj;
                    // Rows are handed to the adapter together with the viewer's role and the
                    // "visitor" list kind. The count is refreshed afterwards because the rows have
                    // just been replaced.
                    mAdapter.onRefreshData(mSelfRole, "visitor", list);
                    setSelectedText();
                    mMemberList.clear();
                    mMemberList.addAll(list);
                }
                break;
            case REQUEST_CODE_LOAD_MORE:
                // Advanced on every load-more success callback, even when obj is null.
                mPage++;
                if (obj != null) {
                    List<GroupMemberBean> list = (List<GroupMemberBean>) obj;
                    // An empty page stops further load-more attempts until setNoMoreData is reset.
                    if (list.size() == 0)
                        mRefreshLayout.setNoMoreData(true);
                    mAdapter.onLoadMoreData(list);
                    mMemberList.addAll(list);
                }
                break;
        }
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
        // A null message throws here instead of being passed to the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int strResId) {
        return super.getStringById(strResId);
    }
}
