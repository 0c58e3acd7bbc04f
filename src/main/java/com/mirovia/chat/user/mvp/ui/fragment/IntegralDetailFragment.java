/*
 * Shows a paged list of points-flow records in a pull-to-refresh list, and opens a user's details
 * screen when a user id is tapped. initData connects the refresh and load-more callbacks to
 * MinePresenter.integralFlowDetails and starts an automatic refresh. The presenter answers through
 * operateSuccess: code 107 replaces the whole list, and code 108 appends a page and advances
 * mPage. mPage is shared by the load-more callback, which asks for mPage + 1, and by
 * operateSuccess, so it holds the last page appended. It is reset to 1 whenever a refresh is
 * requested. The finish methods let the presenter stop the matching spinner.
 */
package com.mirovia.chat.user.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerMineComponent;
import com.mirovia.chat.user.di.module.entity.GoldIntegralDetailsItemBean;
import com.mirovia.chat.user.mvp.contract.MineContract;
import com.mirovia.chat.user.mvp.presenter.MinePresenter;
import com.mirovia.chat.user.mvp.ui.adapter.GoldIntegralDetailsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 积分流水
 */
public class IntegralDetailFragment extends YiQiBaseFragment<MinePresenter> implements MineContract.View {
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Created once in initView with a fixed argument of 2, then reused for every refresh and page.
     */
    private GoldIntegralDetailsAdapter mAdapter;


    /**
     * Rows per page, sent with every integralFlowDetails request.
     */
    private final int mPageSize = 10;
    /**
     * The last page the list holds. Example: after a refresh it is 1, load-more asks for 2, and
     * once code 108 appends that page it becomes 2, so the next load-more asks for 3.
     */
    private int mPage = 1;



    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Mine component with this fragment as its view and injects it; until this runs
        // mPresenter is null, which is why the listeners below check it.
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_recycler_list, container, false);
        // Inflated without attaching to container; a height of -1 is MATCH_PARENT, so the list
        // fills the parent's height.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = -1;
        view.setLayoutParams(layoutParams);
        mSmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mAdapter = new GoldIntegralDetailsAdapter(2);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The refresh layout found inside the inflated view is what the fragment hands back as its
        // view.
        return mSmartRefreshLayout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Taps on a row do nothing; only a tap on a user id navigates, passing that id and the
        // fixed source tag integral_detail.
        mAdapter.setOnClickEventListener(new GoldIntegralDetailsAdapter.OnClickEventListener() {
            @Override
            public void onItemClick(GoldIntegralDetailsItemBean item) {
            }

            @Override
            public void onClickUserId(String from) {
                RouterHelper.jumpUserDetailsActivity(getContext(), from, "", "", "integral_detail");
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the page after the last one held without touching mPage; the counter
                // moves only when the page arrives, so a failed request is retried with the same
                // number.
                if (mPresenter != null) {
                    mPresenter.integralFlowDetails(mPage + 1, mPageSize);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // Reset before the request so that the next load-more continues from page 2
                    // after the refreshed first page.
                    mPage = 1;
                    mPresenter.integralFlowDetails(mPage, mPageSize);
                }

            }

        });

        // Fires onRefresh once, so the first page loads without a pull gesture.
        mSmartRefreshLayout.autoRefresh();

    }

    @Override
    public void finishRefresh() {
        // The null check covers presenter callbacks that arrive before initView has bound the
        // layout.
        if (mSmartRefreshLayout != null)
            mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        if (mSmartRefreshLayout != null)
            mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        switch (operate_type) {
            case 108: {
                ArrayList<GoldIntegralDetailsItemBean> tmp = (ArrayList<GoldIntegralDetailsItemBean>) obj;
                // Only an appended page advances the counter; a replaced list (107) keeps the 1
                // set by the refresh.
                mPage += 1;
                mAdapter.addData(tmp);
                break;
            }
            case 107: {
                mAdapter.replaceData((ArrayList<GoldIntegralDetailsItemBean>) obj);
                break;
            }
            default:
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
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before anything is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

}
