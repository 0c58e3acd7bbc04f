/*
 * Lists the users muted in a group, 20 per page, loaded from MainPresenter.forbiddenList, and lets
 * the user remove the selected ones. Setup runs during view inflation: bindView finds the views,
 * installs the refresh listeners and, in initRecyclerView, reads the "id", "type" and "action"
 * arguments. The host drives the screen through setData, which can toggle choose mode, set
 * select-all or pass the string "remove". Removal sends the selected ids through groupForbid. When
 * it succeeds, operateSuccess reloads the first page; refresh results replace the adapter's rows
 * and load-more results append to them.
 */
package com.mirovia.chat.group.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerMainComponent;
import com.mirovia.chat.group.mvp.contract.MainContract;
import com.mirovia.chat.group.mvp.model.entity.ForbiddenUserBean;
import com.mirovia.chat.group.mvp.presenter.MainPresenter;
import com.mirovia.chat.group.mvp.ui.adapter.ForbiddenRosterAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 聊天室禁言名单
 */
public class ForbiddenRosterFragment extends YiQiBaseFragment<MainPresenter> implements MainContract.View {

    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private TextView mTvForbiddenTips;

    private String mGroupId;
    private ForbiddenRosterAdapter mAdapter;
    /**
     * Sent as a filter in every forbiddenList call. It becomes "other" when the argument is
     * missing or empty.
     */
    private String mShutTimeType;//禁言时长
    private final int REQUEST_CODE_REFRESH = 0;
    private final int REQUEST_CODE_LOAD_MORE = 1;
    /**
     * The presenter passes each code back to operateSuccess; removal success is told apart from
     * the two list loads.
     */
    private final int REQUEST_CODE_REMOVE_FORBIDDEN = 2;

    /**
     * Last page that loaded successfully; load-more asks for the page after it.
     */
    private int mPage = 1;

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
        View view = inflater.inflate(R.layout.fragment_forbidden_roster, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
    }

    /**
     * This needs the view to exist already: mAdapter is only assigned in initRecyclerView during
     * inflation, and it is used here without a null check.
     */
    @Override
    public void setData(@Nullable Object data) {
        //事件分发
        if (data instanceof Boolean) {
            boolean isChooseModel = (boolean) data;
            mAdapter.setChooseModel(isChooseModel);
        } else if (data instanceof Integer) {
            // Any integer other than 1 passes false to setSelectAll.
            int select_mode = (int)data; //1-->全选 其他-->清除全选
            mAdapter.setSelectAll(select_mode == 1);
        } else if (data instanceof String) {
            String requestKey = (String) data;
            // Strings other than "remove" are ignored.
            if (TextUtils.equals(requestKey, "remove")) { //移除指定成员
                removeForbiddenUser();
            }
        }
    }

    private void bindView(View view) {
        mTvForbiddenTips = view.findViewById(R.id.tvForbiddenTips);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        initListener();
        initRecyclerView();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        mRefreshLayout.autoRefresh();
    }

    private void initView() {

    }

    private void initRecyclerView() {
        // These arguments are read from bindView during initView, before initData runs.
        if (getArguments() != null) {
            mGroupId = getArguments().getString("id");
            mShutTimeType = getArguments().getString("type");
        }

        if (TextUtils.isEmpty(mShutTimeType)) {
            mShutTimeType = "other";
        }

        // Only the exact value "permanent" picks forbidden_tips_forever; "other" or any other
        // value picks forbidden_tips_one_day.
        if (TextUtils.equals(mShutTimeType, "permanent")) {//永久
            mTvForbiddenTips.setText(R.string.forbidden_tips_forever);
        } else {//非永久
            mTvForbiddenTips.setText(R.string.forbidden_tips_one_day);
        }

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // Example: after a refresh mPage is 1, so this asks for page 2 with 20 rows;
                    // mPage only moves to 2 once operateSuccess receives the result.
                    mPresenter.forbiddenList(REQUEST_CODE_LOAD_MORE, false, mGroupId, "group", mShutTimeType, mPage + 1, 20);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                if (mPresenter != null) {
                    mPresenter.forbiddenList(REQUEST_CODE_REFRESH, true, mGroupId, "group", mShutTimeType, mPage, 20);
                }
            }
        });
        mRefreshLayout.autoRefresh();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new ForbiddenRosterAdapter();
        // action defaults to 1 when it is absent, and only a value of 2 starts the list in choose
        // mode.
        int action = getArguments() != null ? getArguments().getInt("action", 1) : 1;
        mAdapter.setChooseModel(action == 2);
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
                mPage++;
                if (result != null) {
                    mAdapter.onLoadMoreData((List) result);
                }
                break;
            case REQUEST_CODE_REMOVE_FORBIDDEN:
                // The reload uses the refresh code so its result goes through the
                // REQUEST_CODE_REFRESH case and replaces the rows. Resetting the page keeps the
                // next load-more at page 2.
                mPage = 1;
                if (mPresenter != null) {
                    mPresenter.forbiddenList(REQUEST_CODE_REFRESH, true, mGroupId, "group", mShutTimeType, mPage, 20);
                }
                break;
            default:
                break;
        }
    }

    //移除禁言名单
    private void removeForbiddenUser() {
        // With an empty selection the user gets a prompt and nothing is sent.
        List<ForbiddenUserBean> list = mAdapter.getSelectMemberList();
        if (list.isEmpty()) {
            showMessage(getString(R.string.select_remove_forbidden_some_one));
        } else {
            // The ids are joined with a comma before every id except the first. Example: user ids
            // 12, 34 and 56 give "12,34,56", with no trailing comma.
            StringBuilder userIds = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    userIds.append(",");
                }
                userIds.append(list.get(i).getUser_id());
            }
            if (mPresenter != null) {
                // The success of this call reaches operateSuccess with
                // REQUEST_CODE_REMOVE_FORBIDDEN, which triggers the first-page reload.
                mPresenter.groupForbid(REQUEST_CODE_REMOVE_FORBIDDEN, mGroupId, userIds.toString(), 0, "group", "");
            }
        }
    }

    public ForbiddenRosterAdapter getAdapter() {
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
}
