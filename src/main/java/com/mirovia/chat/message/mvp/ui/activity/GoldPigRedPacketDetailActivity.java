/*
 * Shows the outcome of a gold-pig red packet: the group, how many shares were taken, and each
 * taker's gold. initData reads the group and packet ids, builds the list adapter and starts a
 * refresh. The refresh listener asks the presenter for the detail, and the reply comes back
 * through operateSuccess to showDetail, which fills the header and replaces the list.
 * finishRefresh is the presenter's callback that stops the pull indicator, separate from whether
 * any data arrived.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.GoldPigRedPacketResultBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.MessageFormat;

/**
 * Gold-pig red packet detail ("/message/gold_pig_red_packet_detail", extras "group_id" and "id"):
 * the group's picture and name, how many of the packet's shares were taken, and who took how much
 * gold (/spring/group/group_gold_pig/get_red_bag_info). Pull down to reload.
 */
public class GoldPigRedPacketDetailActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /**
     * Tags the detail request, so operateSuccess ignores replies of any other type.
     */
    private static final int OPERATE_TYPE_DETAIL = 1;

    /**
     * Both ids are passed to the presenter exactly as read from the intent, which means null when
     * an extra is missing.
     */
    private String mGroupId;
    private String mRedId;

    private ImageView mIvHeadLeft;
    private TextView mTvRedPacketName;
    private TextView mTvRedPacketTips;
    private SmartRefreshLayout mRefreshLayout;
    private BaseQuickAdapter<GoldPigRedPacketResultBean.UserInfoGetListDTO, BaseViewHolder> mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The status bar colour is set here, before the layout from the returned id is inflated.
        getWindow().setStatusBarColor(Color.parseColor("#FF5672"));
        return R.layout.activity_red_packet_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mGroupId = getIntent().getStringExtra("group_id");
        mRedId = getIntent().getStringExtra("id");
        initToolbar(true, getString(R.string.gold_pig_detail_title));
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Replaces the navigation icon that initToolbar set with a white one for the coloured
        // header.
        toolbar.setNavigationIcon(R.drawable.ic_return_white);
        mIvHeadLeft = findViewById(R.id.ivHeadLeft);
        mTvRedPacketName = findViewById(R.id.tvRedPacketName);
        mTvRedPacketTips = findViewById(R.id.tvRedPacketTips);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<GoldPigRedPacketResultBean.UserInfoGetListDTO, BaseViewHolder>(R.layout.item_red_packet_user) {
            @Override
            protected void convert(BaseViewHolder helper, GoldPigRedPacketResultBean.UserInfoGetListDTO item) {
                // Corners are rounded by 4 dp, converted to pixels for the current screen.
                GlideUtil.loadRoundImage(item.avatar, (ImageView) helper.getView(R.id.ivHead), ArmsUtils.dip2px(GoldPigRedPacketDetailActivity.this, 4.0f));
                helper.setText(R.id.tvNickname, item.nickname);
                helper.setText(R.id.tvDate, item.createTime);
                // Status 1 shows the amount followed by the unit text, so gold 20 shows "20" plus
                // the string; status 2 shows expired, and any other status shows not received.
                if (item.status == 1) {
                    helper.setText(R.id.tvGold, item.gold + getString(R.string.gold));
                } else {
                    helper.setText(R.id.tvGold, item.status == 2 ? R.string.gold_pig_expired : R.string.gold_pig_not_received);
                }
                // The special ("shen hao") share is marked as the best luck.
                helper.setGone(R.id.iv_first, item.isGetShenHao);
                helper.setGone(R.id.tv_first, item.isGetShenHao);
                // The label text is set on every bind, but the label only shows on the share
                // flagged isGetShenHao.
                helper.setText(R.id.tv_first, R.string.gold_pig_best_luck);
                // A new listener is set on every bind so it captures this row's item, and a
                // recycled view never opens the previous row's user.
                helper.getView(R.id.ivHead).setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        // Tapping the avatar of a row without a user id does nothing.
                        if (!TextUtils.isEmpty(item.userId)) {
                            RouterHelper.jumpUserDetailsActivity(GoldPigRedPacketDetailActivity.this, item.userId, item.avatar, "", "other");
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);

        // Only pull-to-refresh is used, because each reply replaces the whole list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (mPresenter != null) {
                mPresenter.goldPigRedPacketDetail(OPERATE_TYPE_DETAIL, mGroupId, mRedId);
            }
        });
        // autoRefresh shows the indicator and fires the listener above, which sends the first
        // request.
        mRefreshLayout.autoRefresh();
    }

    private void showDetail(GoldPigRedPacketResultBean bean) {
        GlideUtil.loadCircleImage(bean.groupAvatar, mIvHeadLeft);
        // The avatar appears only once a result has been shown; until then the layout's own
        // visibility applies.
        mIvHeadLeft.setVisibility(View.VISIBLE);
        mTvRedPacketName.setText(bean.groupName);
        // hasGetBag and sumBag fill the string's placeholders {0} and {1}, in that order.
        mTvRedPacketTips.setText(MessageFormat.format(getString(R.string.gold_pig_detail_received), bean.hasGetBag, bean.sumBag));
        // setNewData swaps in the reply's list on every refresh instead of appending to it.
        mAdapter.setNewData(bean.userInfoGetList);
    }

    @Override
    public void operateSuccess(int operateType, Object obj) {
        // The instanceof check also guards the cast, so a null or differently typed result is
        // ignored.
        if (operateType == OPERATE_TYPE_DETAIL && obj instanceof GoldPigRedPacketResultBean) {
            showDetail((GoldPigRedPacketResultBean) obj);
        }
    }

    @Override
    public void finishRefresh() {
        // Null if the presenter calls back before initData has run.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void killMyself() {
        finish();
    }
}
