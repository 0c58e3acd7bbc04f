/*
 * Shows the points exchange records in a pull-to-refresh list with no paging. Each refresh,
 * including the automatic one started in initData, calls MinePresenter.integralTransRecord with no
 * arguments. The reply comes back through operateSuccess as code 109 and replaces the adapter
 * contents. The adapter is built with the fragment and binds each record to three lines, a content
 * line, a points line and a time, choosing the content text and colour by record type.
 */
package com.mirovia.chat.user.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerMineComponent;
import com.mirovia.chat.user.di.module.entity.IntegralTransRecordBean;
import com.mirovia.chat.user.mvp.contract.MineContract;
import com.mirovia.chat.user.mvp.presenter.MinePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * 兑换记录
 */
public class TransformRecordFragment extends YiQiBaseFragment<MinePresenter> implements MineContract.View {

    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Built with the fragment, before initView attaches it to the list; convert reads string
     * resources through the fragment's context.
     */
    private BaseQuickAdapter<IntegralTransRecordBean, BaseViewHolder> mAdapter = new BaseQuickAdapter<IntegralTransRecordBean, BaseViewHolder>(R.layout.item_integral_trans_record) {
        @Override
        protected void convert(BaseViewHolder helper, IntegralTransRecordBean item) {
            TextView tvContent = helper.getView(R.id.tv_content);
            TextView tvFlow = helper.getView(R.id.tv_flow);
            TextView tvTime = helper.getView(R.id.tv_time);
            //0:黄金1:RMB
            boolean isRmb = item.getType() == 1;
            // Type 1 shows the price with the exchange_money pattern; any other type shows the
            // gold amount with exchange_gold, each in its own fixed colour.
            if (isRmb) {
                // MessageFormat fills the pattern's {0}; if the value is numeric it is formatted
                // with locale grouping, so 1234 can show as 1,234.
                tvContent.setText(MessageFormat.format(TransformRecordFragment.this.getContext().getString(R.string.exchange_money), item.getPrice()));
                tvContent.setTextColor(Color.parseColor("#E8A703"));
            } else {
                tvContent.setText(MessageFormat.format(TransformRecordFragment.this.getContext().getString(R.string.exchange_gold), item.getGold()));
                tvContent.setTextColor(Color.parseColor("#794DF4"));
            }
            // The points line is shown for both types.
            tvFlow.setText(MessageFormat.format(TransformRecordFragment.this.getContext().getString(R.string.reduce_integral), item.getPoint()));
            // The time is shown as received, with no reformatting.
            tvTime.setText(item.getCreated_at());
        }
    };


    public TransformRecordFragment() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.include_recycler_list, container, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A height of -1 is MATCH_PARENT, so the list fills the parent's height.
        layoutParams.height = -1;
        view.setLayoutParams(layoutParams);
        mSmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = (RecyclerView) view.findViewById( R.id.recyclerView);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager( getContext(), RecyclerView.VERTICAL, false));
        // The refresh layout found inside the inflated view is returned as the fragment's view.
        return mSmartRefreshLayout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Only a refresh listener is set, so the records come in one request and there is no
        // load-more.
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mPresenter != null) {
                mPresenter.integralTransRecord();
            }
        });
        // autoRefresh fires the listener above, so the records load when the fragment opens.
        mSmartRefreshLayout.autoRefresh();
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
    public void finishRefresh() {
        // There is no null check, so this relies on initView having bound the layout before the
        // presenter calls it.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // Shows the non-null message as a snackbar.
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        switch (operate_type) {
            case 109: {
                ArrayList<IntegralTransRecordBean> list = (ArrayList<IntegralTransRecordBean>) obj;
                // A null or empty list returns early and keeps the current rows, so an empty reply
                // never clears earlier records.
                if (list == null || list.size() <= 0) return;
                // A non-empty reply replaces all rows at once.
                mAdapter.replaceData(list);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(Object data) {

    }
}
