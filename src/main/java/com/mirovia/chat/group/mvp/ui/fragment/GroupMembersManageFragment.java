/*
 * Lists a group's members in a pull-to-refresh RecyclerView, 20 per page, ordered by a sort type
 * that setData can change. Arguments choose the mode. With action 0, taps update the host
 * activity's selected count. With action 1, a tap asks the presenter to invite that member to seat
 * mSeatNum of room mRoomId. Results return through operateSuccess, where the request code decides
 * whether the adapter replaces or appends rows. handleSelectedMember turns the current selection
 * into an id list and a short nickname summary for the host.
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

import java.util.List;

/**
 * 群成员
 */
public class GroupMembersManageFragment extends YiQiBaseFragment<MainPresenter> implements MainContract.View {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private GroupMemberManageAdapter mAdapter;
    private final int REQUEST_CODE_REFRESH = 0;
    private final int REQUEST_CODE_LOAD_MORE = 1;
    private int mPage = 1;
    private String mGroupId;
    private String mRoomId;
    private String mSelfRole;
    private int mSeatNum;

    /**
     * Sort key sent with each member request; it starts as "day" and is replaced by any String
     * passed to setData.
     */
    private String mSortType = "day";
    /**
     * Mode taken from the "action" argument: 0 for selecting members, 1 for inviting one to a
     * seat; the adapter is built with a flag that is true for mode 1.
     */
    private int mAction;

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
        View view = inflater.inflate(R.layout.include_recycler_list, container, false);
        bindView(view);
        return view;
    }

    private void bindView(View view) {
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments neither the listener nor the adapter is set up, so the list stays
        // empty and mAdapter stays null.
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

    @Override
    public void setData(Object data) {
        // Non-String data keeps the current sort type, but any call still refreshes from page 1
        // once the view is bound.
        if (data instanceof String) {
            mSortType = (String) data;
        }

        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // Requests page mPage + 1 with the current sort type and an empty final
                    // argument.
                    mPresenter.groupMemberList(REQUEST_CODE_LOAD_MORE, false, mGroupId, mSortType, mPage + 1, 20, "");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                GroupMembersManageFragment.this.onRefresh();
            }
        });

        // Starts the first load as soon as the listener is attached; autoRefresh fires onRefresh.
        mRefreshLayout.autoRefresh();
    }

    public void onRefresh() {
        // Restarts at page 1; because the method is public, other code can also reload the list
        // this way.
        mPage = 1;
        if (mPresenter != null) {
            mPresenter.groupMemberList(REQUEST_CODE_REFRESH, true, mGroupId, mSortType, mPage, 20, "");
        }
    }

    /*处理选中的数据字符串*/
    public void handleSelectedMember(StringBuilder uIdStr, StringBuilder uNicknameStr) {
        // Appends to the caller's builders without clearing them, and needs mAdapter, so initData
        // must have run with arguments. Every selected id goes into uIdStr, joined by commas. Only
        // the first four nicknames go into uNicknameStr, joined by a full-width comma, and the
        // fourth is followed by "...", the adapter's selected count and the people string. With
        // five selected members A to E, the ids become idA,idB,idC,idD,idE and the names become
        // A，B，C，D... followed by the count and that string.
        List<GroupMemberBean> groupMembers = mAdapter.getGroupMembers();

        // count tracks the selected members seen so far, while i walks every row.
        for (int i = 0, count = 0; i < groupMembers.size(); i++) {
            GroupMemberBean bean = groupMembers.get(i);
            if (bean.isSelected()) {
                if (count != 0) {
                    uIdStr.append(",");
                    if (count <= 3) {
                        uNicknameStr.append("，");
                    }
                }
                uIdStr.append(bean.getUser_id());
                if (count <= 3) {
                    uNicknameStr.append(bean.getNickname());
                    if (count == 3) {
                        uNicknameStr.append("...");
                        uNicknameStr.append(mAdapter.getSelectedNum());
                        uNicknameStr.append(getStringById(R.string.people));
                    }
                }
                count++;
            }
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new GroupMemberManageAdapter(getContext(), mAction == 1);
        mAdapter.setOnItemViewClickListener((view, position, viewType, data) -> {
            // For viewType 1, a missing member or selection mode shows the kick-forbidden message;
            // otherwise the member is invited to the seat.
            if (viewType == 1) {
                if (data == null || mAction == 0) {
                    showMessage(getStringById(R.string.error_group_kick_forbidden));
                } else {
                    if (mPresenter != null) {
                        mPresenter.voiceRoomInviteUp(mGroupId, mRoomId, data.getUser_id(), mSeatNum);
                    }
                }
            } else {
                // For other rows, selection mode only updates the host's count, and invite mode
                // invites the tapped member.
                if (mAction == 0) {
                    /*设置选择显示文字*/
                    setSelectedText();
                } else if (mAction == 1) {
                    if (mPresenter != null) {
                        mPresenter.voiceRoomInviteUp(mGroupId, mRoomId, data.getUser_id(), mSeatNum);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setSelectedText() {
        // Does nothing unless the fragment is hosted by GroupMembersManageActivity.
        if (getActivity() != null && getActivity() instanceof GroupMembersManageActivity) {
            ((GroupMembersManageActivity) getActivity()).setSelectedText(mAdapter.getSelectedNum());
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
    public void operateSuccess(int operate_type, Object object) {
        switch (operate_type) {
            case REQUEST_CODE_REFRESH:
                if (object != null) {
                    List<GroupMemberBean> list = (List<GroupMemberBean>) object;
                    // The adapter also receives the viewer's role and the sort type, and after the
                    // rows change the host's count is updated from the adapter's selected count.
                    mAdapter.onRefreshData(mSelfRole, mSortType, list);
                    /*设置选择显示文字*/
                    setSelectedText();
                }
                break;
            case REQUEST_CODE_LOAD_MORE:
                // The page advances on every load-more callback, including one with a null result.
                mPage++;
                if (object != null) {
                    List<GroupMemberBean> list = (List<GroupMemberBean>) object;
                    mAdapter.onLoadMoreData(list);
                }
                break;
        }
    }

    @Override
    public void killMyself() {
        // Closes the host activity only while the fragment is attached.
        if (getActivity() != null) {
            getActivity().finish();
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
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void showSuccess(boolean isVisible) {
        super.showSuccess(isVisible);
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }
}
