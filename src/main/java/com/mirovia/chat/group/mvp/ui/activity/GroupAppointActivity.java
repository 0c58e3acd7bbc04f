/*
 * Shows a group's members in a three-section expandable list and lets the user view, appoint or
 * un-appoint them. A pull, or the automatic refresh at start-up, asks the presenter for page 1 in
 * the current sort order, and the presenter reports back through operateSuccess with an operation
 * code. Tapping a member opens that member's profile. Tapping a non-member row opens the appoint
 * screen, and its result is added to the adapter in onActivityResult. A long press on a member
 * checks the caller's role, confirms in a popup and sets the member to "Member"; on success the
 * member is removed from the adapter.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.adapter.TextEntity;
import com.mirovia.chat.commonres.listener.OnItemClickListener;
import com.mirovia.chat.commonres.popup.ListSingleChoosePopup;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerGroupComponent;
import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberBean;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;
import com.mirovia.chat.group.mvp.ui.adapter.GroupAppointAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:群成员
 */
public class GroupAppointActivity extends YiQiBaseActivity<GroupPresenter> implements GroupContract.View {
    /**
     * These operation codes are sent to the presenter and come back in operateSuccess.
     * REQUEST_CODE_APPOINT has the value 1, which showAppointPopup passes as a literal.
     */
    private final int REQUEST_CODE_REFRESH = 0;
    private final int REQUEST_CODE_APPOINT = 1;

    private SmartRefreshLayout mRefreshLayout;
    private ExpandableListView mExListView;
    private GroupAppointAdapter mAdapter;

    /**
     * Filled from intent extras by the router injector. mSelfRole also decides which long-press
     * removals are allowed and is passed to the adapter and the appoint screen.
     */
    @Autowired(name = "group_id")
    String mGroupId;
    @Autowired(name = "role")
    String mSelfRole;

    /**
     * Reset to 1 on every refresh and sent with a page size of 10.
     */
    private int mPage = 1;
    /**
     * Sent with each refresh and passed to adapter.refreshData. showSortTypePopup switches it
     * between "day" and "all".
     */
    private String mSortType = "day";//默认按 day 排序，"day","all"

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGroupComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_group_appoint;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getStringById(R.string.group_appoint));
        // bindView must run first, because initListener and initExpandableListView both use the
        // views it looks up.
        bindView();
        initListener();
        initExpandableListView();
    }

    private void bindView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mExListView = findViewById(R.id.exListView);
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Each refresh restarts at the first page. The request is tagged
                // REQUEST_CODE_REFRESH so that operateSuccess routes the result to the adapter.
                mPage = 1;
                if (mPresenter != null) {
                    mPresenter.groupMemberList(REQUEST_CODE_REFRESH, true, mGroupId, mSortType, mPage, 10, "");
                }
            }
        });
        // Fires the refresh listener immediately, so the first page loads as soon as the screen
        // opens.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);
        // Reuses the shared "more" menu entry but shows a filter icon; selecting it opens the sort
        // chooser.
        menu.findItem(R.id.menu_more).setIcon(R.drawable.ic_menu_filter);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_more) {//"排序"
            showSortTypePopup();
        }
        // The base handler and the analytics tracking run for every menu item, including the sort
        // item.
        boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return onOptionsItemSelected;
    }

    /**
     * 初始化群成员列表
     */
    private void initExpandableListView() {
        mAdapter = new GroupAppointAdapter(this, mSelfRole);
        mExListView.setAdapter(mAdapter);
        // Groups 0 to 2 are expanded up front. Group clicks are consumed below, so these sections
        // stay open.
        mExListView.expandGroup(0);
        mExListView.expandGroup(1);
        mExListView.expandGroup(2);
        //屏蔽ExpandableListView收起部分得功能
        mExListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition);
                // Returning true consumes the click, so the list's built-in collapse and expand
                // toggle never runs.
                return true;
            }
        });
        //点击成员查看详情，点击其他项进入任命页面
        mExListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Child type 0 is a member row. Any other type is treated as that section's
                // appoint entry.
                int childType = mAdapter.getChildType(groupPosition, childPosition);
                if (childType == 0) {//普通成员详情
                    GroupMemberBean member = mAdapter.getChildMember(groupPosition, childPosition);
                    RouterHelper.jumpUserDetailsActivity(GroupAppointActivity.this, member.getUser_id(),
                            member.getAvatar(), "", "groupAppoint");
                } else {//普通成员设置成 管理员、副作成者
                    String identity = "";
                    // Section 1 appoints "VicePatriarch" and section 2 appoints "Elder". Any other
                    // section sends an empty identity.
                    if (groupPosition == 1) {
                        identity = "VicePatriarch";
                    } else if (groupPosition == 2) {
                        identity = "Elder";
                    }
                    // Request code 100 links this launch to onActivityResult, which adds the
                    // returned member to the adapter.
                    RouterHelper.jumpGroupMembersAppointActivity(GroupAppointActivity.this, 100, mGroupId, mSelfRole, identity);
                }
                SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(parent, v, groupPosition, childPosition);
                return true;
            }
        });
        //长按取消成员的任命，只能操作身份低于自己的成员
        mExListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Long clicks report a flat list position, so it is converted to a packed group
                // and child pair. A child of -1 means a section header was pressed; that press is
                // consumed and otherwise ignored.
                long packPos = mExListView.getExpandableListPosition(position);
                int groupPos = ExpandableListView.getPackedPositionGroup(packPos);
                int childPos = ExpandableListView.getPackedPositionChild(packPos);
                if (childPos == -1) return true;

                int childType = mAdapter.getChildType(groupPos, childPos);
                if (childType == 0) {
                    final GroupMemberBean item = mAdapter.getChildMember(groupPos, childPos);
                    // An Owner may remove any non-Owner. A VicePatriarch may remove anyone except
                    // an Owner or a VicePatriarch. An Elder may remove only a Member or a Visitor.
                    // For example, an Elder long-pressing another Elder gets the error message.
                    // Non-member rows do nothing.
                    if (TextUtils.equals(mSelfRole, "Owner")//我是作成者
                            && !TextUtils.equals(item.getType(), "Owner")) {//不能设置自己
                        showAppointPopup(item);

                    } else if (TextUtils.equals(mSelfRole, "VicePatriarch")//我是副作成者
                            && !TextUtils.equals(item.getType(), "Owner")//不能设置作成者
                            && !TextUtils.equals(item.getType(), "VicePatriarch")) {//不能设置副作成者
                        showAppointPopup(item);

                    } else if (TextUtils.equals(mSelfRole, "Elder")//我是管理员
                            && (TextUtils.equals(item.getType(), "Member")//只能设置普通成员
                            || TextUtils.equals(item.getType(), "Visitor"))) {
                        showAppointPopup(item);

                    } else {
                        showMessage(getStringById(R.string.error_group_appoint));
                    }
                }
                // Returning true marks the long press as handled, so no ordinary click follows it.
                return true;
            }
        });
    }

    private void showAppointPopup(final GroupMemberBean member) {
        final MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.hideTitleView(true);
        // With the cancel button hidden, the popup offers only the confirm action.
        messagePopup.getCancelView().setVisibility(View.GONE);
        messagePopup.getMessageView().setText(R.string.dialog_message_group_appoint_cancel);
        String typeName = "";

        // typeName stays empty for any other type, such as Member or Visitor.
        if (TextUtils.equals(member.getType(), "VicePatriarch")) {
            typeName = getStringById(R.string.group_role_vice_patriarch);
        } else if (TextUtils.equals(member.getType(), "Elder")) {
            typeName = getStringById(R.string.group_role_elder);
        }
        // The resource string is used as a MessageFormat pattern, with the nickname as argument 0
        // and the role name as argument 1.
        messagePopup.getMessageView().setText(MessageFormat.format(getStringById(R.string.dialog_message_group_appoint_cancel), member.getNickname(), typeName));
        messagePopup.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messagePopup.dismiss();
                if (mPresenter != null) {
                    // Cancelling an appointment means setting the identity to "Member". Code 1
                    // routes the result to the REQUEST_CODE_APPOINT branch of operateSuccess,
                    // which expects a GroupMemberBean to remove.
                    mPresenter.setGroupIndentity(1, mGroupId, "Member", member);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        messagePopup.showPopupWindow();
    }

    private void showSortTypePopup() {
        List<TextEntity> tabStrings = new ArrayList<>();
        tabStrings.add(TextEntity.Builder.builder().withText(getStringById(R.string.group_dedicate_day)).build());
        tabStrings.add(TextEntity.Builder.builder().withText(getStringById(R.string.group_dedicate_total)).build());

        final ListSingleChoosePopup choosePopup = new ListSingleChoosePopup(this, tabStrings);
        choosePopup.hideTitleView(true);
        choosePopup.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClick(String data) {
                choosePopup.dismiss();
                // The choice is matched by its display text against the same resources used to
                // build the list. Text that matches neither option leaves mSortType unchanged, but
                // the list still reloads.
                if (TextUtils.equals(data, getStringById(R.string.group_dedicate_day))) {
                    mSortType = "day";
                } else if (TextUtils.equals(data, getStringById(R.string.group_dedicate_total))) {
                    mSortType = "all";
                }
                mRefreshLayout.autoRefresh();
            }
        });
        choosePopup.showPopupWindow();
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        switch (operate_type) {
            case REQUEST_CODE_REFRESH:
                if (obj != null) {
                    // A refresh result is cast to a member list without a check. A null result
                    // leaves the adapter untouched.
                    List<GroupMemberBean> newData = (List<GroupMemberBean>) obj;
                    mAdapter.refreshData(mSortType, newData);
                }
                break;
            case REQUEST_CODE_APPOINT:
                //取消任命成功后，从列表中移除该成员
                if (obj != null) {
                    // The object returned for this code must be a GroupMemberBean, or the cast
                    // fails.
                    mAdapter.removeMember((GroupMemberBean) obj);
                }
                break;
        }
    }

    @Override
    public void finishRefresh() {
        // Stops the refresh indicator that was started by a pull or by autoRefresh.
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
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
        // A null message fails here, before it reaches the base class.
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
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 100, launched from the child click handler, are handled
        // here. The "object" extra must deserialize to a GroupMemberBean, or the cast fails.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            GroupMemberBean member = (GroupMemberBean) data.getSerializableExtra("object");
            // A null member, or a missing presenter, skips the add.
            if (mPresenter != null && member != null) {
                mAdapter.addMember(member);
            }
        }
    }
}
