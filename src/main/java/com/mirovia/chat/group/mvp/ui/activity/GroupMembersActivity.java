/*
 * Lists the members of the group named by mGroupId in pages of 20, with pull-to-refresh,
 * load-more, a "day"/"all" sort choice from the toolbar menu and a keyword search. Every request
 * goes through the presenter with a request code. The reply comes back in operateSuccess, which
 * routes it by that code to refresh, append or search handling. mPage, mType and mMemberList are
 * the state these paths share: refresh resets the page, load-more advances it only when
 * operateSuccess is reached, and mMemberList holds the unsearched list so that clearing the search
 * box can bring it back. Tapping a member opens that user's details screen.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.adapter.TextEntity;
import com.mirovia.chat.commonres.listener.OnItemClickListener;
import com.mirovia.chat.commonres.popup.ListSingleChoosePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerGroupComponent;
import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberBean;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;
import com.mirovia.chat.group.mvp.ui.adapter.GroupMemberAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersActivity extends YiQiBaseActivity<GroupPresenter> implements GroupContract.View {
    /**
     * Written directly by the router autowiring class from the "group_id" extra, which is why it
     * is package-private rather than private.
     */
    String mGroupId;
    /**
     * Filled from the "type" extra; initData falls back to "Visitor" when it is null or empty.
     */
    String mSelfRole;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private GroupMemberAdapter mAdapter;

    /**
     * Request codes echoed back to operateSuccess to choose how a list reply is applied.
     */
    private final int REQUEST_CODE_REFRESH = 0;
    private final int REQUEST_CODE_LOAD_MORE = 1;
    private final int REQUEST_CODE_SEARCH_MEMBER = 2;
    private final int REQUEST_CODE_GET_GROUP_MANAGERS = 3;

    /**
     * Last page loaded. Load-more asks for mPage + 1, and only operateSuccess advances it, so a
     * load-more that never succeeds asks for the same page again.
     */
    private int mPage = 1;
    private TextInputEditText mEditTextSearch;
    /**
     * Sort type sent with every list request: "day" by default and "all" after the total option is
     * picked.
     */
    private String mType = "day";
    /**
     * Refresh and load-more results collected apart from the adapter's rows, so that clearing the
     * search text can show them again; search results are never added here.
     */
    private List<GroupMemberBean> mMemberList = new ArrayList<>();

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGroupComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_group_members;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar(true, getStringById(R.string.group_members));
        if (TextUtils.isEmpty(mSelfRole)) {
            mSelfRole = "Visitor";
        }
        bindView();
        initListener();
        initRecyclerView();
    }

    private void bindView() {
        mEditTextSearch = findViewById(R.id.editTextSearch);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);

        // The search input's container is set to GONE, so the search listeners below are attached
        // but the field is not on screen.
        findViewById(R.id.textInputLayoutSearch).setVisibility(View.GONE);
    }

    private void initListener() {
        mEditTextSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the field's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = mEditTextSearch.getText().toString();
                    DeviceUtils.hideSoftKeyboard(GroupMembersActivity.this, mEditTextSearch);

                    // An empty query only closes the keyboard.
                    if (TextUtils.isEmpty(content)) {
                        return true;
                    }

                    if (mPresenter != null) {
                        // Plays the refresh animation without going through onRefresh, so the list
                        // is not reloaded over the search results.
                        mRefreshLayout.autoRefreshAnimationOnly();
                        // The search asks for page 1 with a page size of 20, the same size as
                        // paging.
                        mPresenter.groupMemberList(REQUEST_CODE_SEARCH_MEMBER, true, mGroupId, mType, 1, 20, content);
                    }
                    return true;
                }
                return false;
            }
        });

        mEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box puts the collected list back with the current sort type,
                // replacing whatever search results were shown.
                if (TextUtils.isEmpty(editable.toString())) {
                    mAdapter.onRefreshData(mType, mMemberList);
                }
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // The page is not advanced here. For example, with two pages loaded this asks
                    // for page 3, and only a successful reply in operateSuccess sets mPage to 3.
                    mPresenter.groupMemberList(REQUEST_CODE_LOAD_MORE, false, mGroupId, mType, mPage + 1, 20, "");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always starts again at page 1, so the next load-more asks for page 2.
                mPage = 1;
                if (mPresenter != null) {
                    mPresenter.groupMemberList(REQUEST_CODE_REFRESH, true, mGroupId, mType, mPage, 20, "");
                }
            }
        });

        // Starts the first load through onRefresh, which is why it comes after the listener is
        // set.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);
        // Reuses the menu_more item but shows it with the filter icon; choosing it opens the sort
        // popup.
        menu.findItem(R.id.menu_more).setIcon(R.drawable.ic_menu_filter);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The sort popup opens before the base class handles the item, and the item is tracked
        // afterwards whatever the result.
        if (item.getItemId() == R.id.menu_more)
            showSortTypePopup();
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    private void showSortTypePopup() {
        List<TextEntity> entities = new ArrayList<>();
        entities.add(TextEntity.Builder
                .builder()
                .withText(getStringById(R.string.group_dedicate_day))
                .build());
        entities.add(TextEntity.Builder
                .builder()
                .withText(getStringById(R.string.group_dedicate_total))
                .build());
        ListSingleChoosePopup choosePopup = new ListSingleChoosePopup(this, entities);
        choosePopup.hideTitleView(true);
        choosePopup.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClick(String item) {
                choosePopup.dismiss();

                // The tapped row is matched by its displayed text against the same string
                // resources used to build the list; text that matches neither leaves mType
                // unchanged but still refreshes.
                if (TextUtils.equals(item, getStringById(R.string.group_dedicate_day))) {
                    mType = "day";
                } else if (TextUtils.equals(item, getStringById(R.string.group_dedicate_total))) {
                    mType = "all";
                }
                // Reloads from page 1 with the new sort type through onRefresh.
                mRefreshLayout.autoRefresh();
            }
        });
        choosePopup.showPopupWindow();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new GroupMemberAdapter(this);
        mAdapter.setOnItemViewClickListener((view, viewType, position, data) -> {
            // Each row's data is cast to GroupMemberBean; its user id and avatar go to the user
            // details screen, with "" and "group_members" as the remaining arguments.
            GroupMemberBean bean = (GroupMemberBean) data;
            RouterHelper.jumpUserDetailsActivity(this, bean.getUser_id(), bean.getAvatar(), "", "group_members");
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        switch (operate_type) {
            case REQUEST_CODE_REFRESH: {
                if (obj != null) {
                    // A refresh replaces both the adapter rows and mMemberList; a null reply
                    // leaves both as they were.
                    List<GroupMemberBean> list = (List<GroupMemberBean>) obj;
                    mAdapter.onRefreshData(mType, list);
                    mMemberList.clear();
                    mMemberList.addAll(list);
                }
                break;
            }
            case REQUEST_CODE_LOAD_MORE: {
                // The page advances even when the reply is null, so the next load-more asks for
                // the page after this one.
                mPage++;
                if (obj != null) {
                    List<GroupMemberBean> list = (List<GroupMemberBean>) obj;
                    mAdapter.onLoadMoreData(list);
                    mMemberList.addAll(list);
                }
                break;
            }
            case REQUEST_CODE_SEARCH_MEMBER: {
                if (obj != null) {
                    List<GroupMemberBean> list = (List<GroupMemberBean>) obj;
                    // Search results go to the adapter through onLoadMoreData and are kept out of
                    // mMemberList.
                    mAdapter.onLoadMoreData(list);
                }
                break;
            }
        }
    }

    @Override
    public void finishRefresh() {
        // Stops the refresh animation, including the one a search starts with
        // autoRefreshAnimationOnly.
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
    public void showMessage(String message) {
        // A null message throws here before anything is shown.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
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
