/*
 * A pull to refresh loads the list through GroupPresenter.groupApplyList, and answers come back in
 * operateSuccess, told apart by request code: code 0 fills the adapter, and code 2 shows a success
 * message and starts a new refresh. The checked rows live in the adapter, and every path that
 * changes them also updates the box and the counts on both buttons through setSelectedText.
 * initData starts the first refresh only after injection, so the group id is already set.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.group.GroupApplyMemberBean;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerGroupComponent;
import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;
import com.mirovia.chat.group.mvp.ui.adapter.GroupVerifyApplyAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 入群申请审核 (for the group's managers): lists the applications to join; rows are checked by
 * tapping them or all at once with the box below, and the checked applicants are let in or
 * refused in one request. The list reloads after each decision.
 */
public class GroupVerifyApplyActivity extends YiQiBaseActivity<GroupPresenter> implements GroupContract.View {

    /**
     * These request codes are handed back to operateSuccess, so they must differ for the two
     * answers to be told apart.
     */
    private final int REQUEST_CODE_APPLY_LIST = 0;
    private final int REQUEST_CODE_REVIEW = 2;

    /**
     * Review status sent with the chosen applicants: 1 lets them in, 2 refuses them.
     */
    private static final int STATUS_PASS = 1;
    private static final int STATUS_REFUSE = 2;

    @Autowired(name = "group_id")
    String mGroupId;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private CheckBox mCheckbox;
    private TextView mTvRefuse, mTvPass;
    private GroupVerifyApplyAdapter mAdapter;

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
        return R.layout.activity_group_verify_apply;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        initToolbar(true, getStringById(R.string.group_verify_apply));
        bindView();
        initListener();
        // autoRefresh shows the refresh animation and fires the refresh listener, which does the
        // first load.
        mRefreshLayout.autoRefresh();
    }

    private void bindView() {
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mCheckbox = findViewById(R.id.checkbox);
        mTvRefuse = findViewById(R.id.btnStrokeOperate);
        mTvPass = findViewById(R.id.btnPrimaryOperate);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GroupVerifyApplyAdapter(this);
        mAdapter.setOnItemViewClickListener((view, position, viewType, data) -> {
            // After a row is tapped, the box is checked only when every row is checked: for
            // example, 3 of 3 checked ticks it and 2 of 3 clears it.
            mCheckbox.setChecked(mAdapter.getSelectedNum() == mAdapter.getItemCount());
            setSelectedText();
        });
        mRecyclerView.setAdapter(mAdapter);
        // Sets the plain button labels before any data arrives, since the count is 0 at that
        // point.
        setSelectedText();
    }

    private void initListener() {
        // The whole list comes in one answer, so there is nothing to load more.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The call is guarded because mPresenter is null unless Dagger injected one.
            if (mPresenter != null) {
                mPresenter.groupApplyList(REQUEST_CODE_APPLY_LIST, mGroupId);
            }
        });
        mCheckbox.setOnClickListener(v -> {
            // The box checks or unchecks every row at once, and then the button counts follow.
            mAdapter.setSelectedAll(mCheckbox.isChecked());
            setSelectedText();
        });
        mTvRefuse.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                review(STATUS_REFUSE);
            }
        });
        mTvPass.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                review(STATUS_PASS);
            }
        });
    }

    /**
     * Sends the checked applicants' ids, joined by commas, with the given status.
     */
    private void review(int status) {
        StringBuilder userIds = new StringBuilder();
        // Ids are joined in list order; for example, checked ids 12 and 40 give 12,40.
        for (GroupApplyMemberBean bean : mAdapter.getDatas()) {
            if (bean.isChecked()) {
                if (userIds.length() > 0) {
                    userIds.append(",");
                }
                userIds.append(bean.getId());
            }
        }
        // When nothing is checked, no request is sent and the user gets a prompt instead.
        if (userIds.length() == 0) {
            showMessage(getStringById(R.string.select_apply_some_one));
            return;
        }
        if (mPresenter != null) {
            mPresenter.groupManyPass(REQUEST_CODE_REVIEW, mGroupId, status, userIds.toString());
        }
    }

    /**
     * Shows the number of checked applicants on both buttons, e.g. "Pass（2）people".
     */
    private void setSelectedText() {
        String refuse = getStringById(R.string.group_apply_refuse);
        String pass = getStringById(R.string.group_apply_pass);
        int num = mAdapter.getSelectedNum();
        if (num > 0) {
            // The count in full-width brackets and the people text go after both labels; at a
            // count of 0 the labels stay plain.
            String selected = "（" + num + "）" + getStringById(R.string.people);
            refuse += selected;
            pass += selected;
        }
        mTvRefuse.setText(refuse);
        mTvPass.setText(pass);
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        if (operate_type == REQUEST_CODE_APPLY_LIST) {
            // A null list keeps the old rows, but the box and counts are still reset and the
            // refresh ends.
            if (obj != null) {
                mAdapter.onRefreshData((List<GroupApplyMemberBean>) obj);
            }
            mCheckbox.setChecked(false);
            setSelectedText();
            mRefreshLayout.finishRefresh();
        } else if (operate_type == REQUEST_CODE_REVIEW) {
            showMessage(getStringById(R.string.tips_success));
            // Rather than edit rows locally, the list is fetched again, and that answer also
            // resets the box and counts.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }
}
