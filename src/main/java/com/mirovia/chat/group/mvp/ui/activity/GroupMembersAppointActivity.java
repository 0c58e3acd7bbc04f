/*
 * Shows a screen that lists a group's members, lets the user search them, and appoints a tapped
 * member to the role named by mAppointRole. Each member-list request goes through
 * GroupPresenter.groupMemberList with a request code. The presenter hands that code back to
 * operateSuccess, which replaces the list, appends a page, or shows search hits. mMemberList keeps
 * the refreshed and loaded pages, so clearing the search box can restore them without a new
 * request. Confirming the appoint popup calls setGroupIndentity, and on success the appointed
 * member is returned to the caller through setResult before the activity finishes.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.adapter.TextEntity;
import com.mirovia.chat.commonres.listener.OnItemClickListener;
import com.mirovia.chat.commonres.popup.ListSingleChoosePopup;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerGroupComponent;
import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberBean;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;
import com.mirovia.chat.group.mvp.ui.adapter.GroupMemberManageAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 群成员任命
 */
public class GroupMembersAppointActivity extends YiQiBaseActivity<GroupPresenter> implements GroupContract.View {

    /**
     * Package-private so the injector in this package can assign it from the "group_id" extra. It
     * is sent with every list and appoint request.
     */
    String mGroupId;

    /**
     * Filled from the "role" extra and handed to the adapter on every refresh and search.
     */
    String mSelfRole;

    /**
     * Filled from the "type" extra. showAppointPopup names only "VicePatriarch" and "Elder"; any
     * other value leaves the role text empty but is still sent to setGroupIndentity.
     */
    String mAppointRole;

    private TextInputEditText mTextInputEditText;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    /**
     * These codes are compile-time constants, so operateSuccess can use them as case labels. Each
     * must stay distinct, because the presenter echoes the code back to pick the branch.
     */
    private final int REQUEST_CODE_REFRESH = 0;
    private final int REQUEST_CODE_LOAD_MORE = 1;
    private final int REQUEST_CODE_SEARCH_MEMBER = 2;
    private final int REQUEST_CODE_APPOINT = 3;
    private GroupMemberManageAdapter mAdapter;
    /**
     * The last page that loaded successfully. Only operateSuccess raises it, so a failed load-more
     * asks for the same page again. After a refresh it is 1, the next load-more asks for page 2,
     * and success sets it to 2.
     */
    private int mPage = 1;
    /**
     * Either "day" or "all", set by showSortTypePopup and sent with every list request.
     */
    private String mSortType = "day";
    /**
     * The unfiltered rows from refresh and load-more; search results are never added here.
     */
    private List<GroupMemberBean> mMemberList = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGroupComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_group_members;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // bindView must run before initListener, because the listeners attach to the views it
        // looks up.
        initToolbar(true, getStringById(R.string.group_appoint));
        bindView();
        initListener();
        initRecyclerView();
    }

    private void bindView() {
        mTextInputEditText = findViewById(R.id.editTextSearch);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
    }

    /**
     * Wires the search action, the text watcher and pull-to-refresh/load-more, then starts the
     * first load.
     */
    private void initListener() {
        mTextInputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A search asks for page 1 with 20 rows; its result replaces the adapter
                    // data but never touches mMemberList or mPage.
                    String searchContent = mTextInputEditText.getText().toString();
                    //关闭输入键盘
                    DeviceUtils.hideSoftKeyboard(GroupMembersAppointActivity.this, mTextInputEditText);

                    // An empty query only hides the keyboard. No request is sent, and returning
                    // true still consumes the action.
                    if (TextUtils.isEmpty(searchContent)) {
                        return true;
                    }

                    if (mPresenter != null) {
                        //只显示刷新动画
                        mRefreshLayout.autoRefreshAnimationOnly();
                        mPresenter.groupMemberList(REQUEST_CODE_SEARCH_MEMBER, true, mGroupId, mSortType, 1, 20, searchContent);
                    }

                    return true;
                }

                // Returning false leaves other editor actions to the default handling.
                return false;
            }
        });

        mTextInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box brings back the stored paged list without a network call.
                if (TextUtils.isEmpty(s.toString())) {
                    mAdapter.onRefreshData(mSelfRole, mSortType, mMemberList);
                }
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // Asks for the page after mPage without changing mPage; the counter moves only
                    // when the load succeeds.
                    mPresenter.groupMemberList(REQUEST_CODE_LOAD_MORE, false, mGroupId, mSortType, mPage + 1, 20, "");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the request makes every refresh, including those from
                // autoRefresh, start at page 1.
                mPage = 1;
                if (mPresenter != null) {
                    mPresenter.groupMemberList(REQUEST_CODE_REFRESH, true, mGroupId, mSortType, mPage, 20, "");
                }
            }
        });
        // Starts the refresh animation and onRefresh, which performs the initial load.
        mRefreshLayout.autoRefresh();
    }

    /**
     * Appends every selected member's id to uIdStr, joined by commas, and the first four nicknames
     * to uNicknameStr. After the fourth name it adds 等, the adapter's selected count and 人. With
     * five members A to E selected, the names read A，B，C，D等5人 and all five ids are listed. With
     * three selected, the names read A，B，C with no count.
     */
    private void handleSelectedMember(StringBuilder uIdStr, StringBuilder uNicknameStr) {
        List<GroupMemberBean> selectedMemberList = mAdapter.getGroupMembers();
        int selectedCount = 0;
        for (int i = 0; i < selectedMemberList.size(); i++) {
            GroupMemberBean bean = selectedMemberList.get(i);
            if (bean.isSelected()) {
                // Separators go before every selected entry except the first; the name separator
                // stops after the fourth name.
                if (selectedCount != 0) {
                    uIdStr.append(",");
                    //最多只拼接前面4个名字
                    if (selectedCount <= 3) {
                        uNicknameStr.append("，");
                    }
                }
                uIdStr.append(bean.getUser_id());
                //最多只拼接前面4个名字，第4个名字后加上选中的总人数
                if (selectedCount <= 3) {
                    uNicknameStr.append(bean.getNickname());
                    if (selectedCount == 3) {
                        uNicknameStr.append("等");
                        uNicknameStr.append(mAdapter.getSelectedNum());
                        uNicknameStr.append("人");
                    }
                }
                selectedCount = selectedCount + 1;
            }
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new GroupMemberManageAdapter(this, true);
        mAdapter.setOnItemViewClickListener((view, position, clickType, bean) -> {
            // A click of type 1 is refused with an error message; any other click type opens the
            // appoint confirmation.
            if (clickType == 1) {
                showMessage(getStringById(R.string.error_group_appoint));
            } else {
                showAppointPopup(bean);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void finishRefresh() {
        // The null check covers a presenter callback that arrives before bindView has set the
        // field.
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

    private void showAppointPopup(GroupMemberBean groupMember) {
        // No popup is built once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.hideTitleView(true);
        // With the cancel button hidden, confirm is the only button shown.
        messagePopup.getCancelView().setVisibility(View.GONE);
        String role = "";
        if (TextUtils.equals(mAppointRole, "VicePatriarch")) {
            role = getStringById(R.string.group_role_vice_patriarch);
        } else if (TextUtils.equals(mAppointRole, "Elder")) {
            role = getStringById(R.string.group_role_elder);
        }
        // MessageFormat puts the localized role name into the message pattern.
        messagePopup.getMessageView().setText(MessageFormat.format(getStringById(R.string.dialog_message_group_appoint), role));
        messagePopup.getConfirmView().setText(R.string.btn_confirm);
        messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The popup closes before the request is sent; the result arrives later in
                // operateSuccess under REQUEST_CODE_APPOINT.
                messagePopup.dismiss();
                if (mPresenter != null) {
                    mPresenter.setGroupIndentity(REQUEST_CODE_APPOINT, mGroupId, mAppointRole, groupMember);
                }
            }
        });
        messagePopup.showPopupWindow();
    }

    /**
     * Offers two sort choices and maps the chosen text back to "day" or "all" by comparing it with
     * the same string resources. Text that matches neither keeps the old sort.
     */
    private void showSortTypePopup() {
        List<TextEntity> dataList = new ArrayList<>();
        dataList.add(TextEntity.Builder.builder()
                .withText(getStringById(R.string.group_dedicate_day))
                .build());
        dataList.add(TextEntity.Builder.builder()
                .withText(getStringById(R.string.group_dedicate_total))
                .build());
        ListSingleChoosePopup choosePopup = new ListSingleChoosePopup(this, dataList);
        choosePopup.hideTitleView(true);
        choosePopup.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClick(String data) {
                choosePopup.dismiss();
                if (TextUtils.equals(data, getStringById(R.string.group_dedicate_day))) {
                    mSortType = "day";
                } else if (TextUtils.equals(data, getStringById(R.string.group_dedicate_total))) {
                    mSortType = "all";
                }
                // autoRefresh goes through onRefresh, so the new sort reloads from page 1.
                mRefreshLayout.autoRefresh();
            }
        });
        choosePopup.showPopupWindow();
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        switch (operate_type) {
            // A refresh replaces both the adapter rows and mMemberList; a null result leaves both
            // unchanged.
            case REQUEST_CODE_REFRESH: {
                if (obj != null) {
                    List<GroupMemberBean> memberList = (List<GroupMemberBean>) obj;
                    mAdapter.onRefreshData(mSelfRole, mSortType, memberList);
                    mMemberList.clear();
                    mMemberList.addAll(memberList);
                }
                break;
            }
            case REQUEST_CODE_LOAD_MORE: {
                // The page counter advances on any successful load-more, even when the list is
                // null.
                mPage++;
                if (obj != null) {
                    List<GroupMemberBean> memberList = (List<GroupMemberBean>) obj;
                    mAdapter.onLoadMoreData(memberList);
                    mMemberList.addAll(memberList);
                }
                break;
            }
            case REQUEST_CODE_SEARCH_MEMBER: {
                if (obj != null) {
                    List<GroupMemberBean> memberList = (List<GroupMemberBean>) obj;
                    // Search hits are only displayed and not stored in mMemberList, so clearing
                    // the box restores the paged list.
                    mAdapter.onRefreshData(mSelfRole, mSortType, memberList);
                }
                break;
            }
            case REQUEST_CODE_APPOINT: {
                // Returns the appointed member under the "object" key with RESULT_OK, then closes
                // the screen.
                Intent intent = new Intent();
                GroupMemberBean appointedMember = (GroupMemberBean) obj;
                intent.putExtra("object", appointedMember);
                setResult(RESULT_OK, intent);
                killMyself();
                break;
            }
        }
    }

    /**
     * These overrides only forward to YiQiBaseActivity.
     */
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
        // Rejects a null message before it reaches the base class.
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
    public String getStringById(int id) {
        return super.getStringById(id);
    }
}
