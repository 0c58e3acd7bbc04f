/*
 * Shows the detail of one red packet: up to two header avatars, the packet note and a list of the
 * users who received it with amount and time. Its data comes one of two ways. If the launching
 * intent carries a serialized RedPacketDetailBean, bindView fills the screen from it and makes no
 * request. Otherwise the refresh layout is told to refresh at once, which asks the injected
 * presenter for the detail by id, and operateSuccess fills the note and list when the result for
 * that request code comes back. The adapter from initRecyclerView has to exist before either path
 * calls setNewData.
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
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.RedPacketDetailBean;
import com.mirovia.chat.expose.model.UserEntity;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.MessageFormat;

import timber.log.Timber;

/**
 * 类描述： 红包详情页
 */
public class RedPacketDetailActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View{

    /**
     * Request code handed to the presenter and checked again in operateSuccess, so only the detail
     * response fills this screen.
     */
    private final int REQUEST_CODE_RED_PACKET_DETAIL = 0;

    /**
     * In the bean path these show the first and second receivers. In the request path the left one
     * shows the user given by the intent extras.
     */
    private ImageView mIvHeadLeft;
    private ImageView mIvHeadRight;

    private TextView mTvRedPacketName;
    private TextView mTvRedPacketTips;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Built by initRecyclerView; bindView and operateSuccess both replace its data with
     * setNewData.
     */
    private BaseQuickAdapter<UserEntity, BaseViewHolder> mAdapter;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the message Dagger component with this activity as the view and injects it, which
        // sets mPresenter through the members injector.
        DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Sets the status bar colour, then returns the layout resource id for this screen.
        getWindow().setStatusBarColor(Color.parseColor("#FF5672"));
        return R.layout.activity_red_packet_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        bindView();
    }

    private void bindView() {
        // Used only in the request path, as the key for the detail request; it is null if the
        // extra is missing.
        String id = getIntent().getStringExtra("id");
        initToolbar(true, getStringById(R.string.red_packet_detail));
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_return_white);

        mIvHeadLeft = findViewById(R.id.ivHeadLeft);
        mIvHeadRight = findViewById(R.id.ivHeadRight);
        mTvRedPacketName = findViewById(R.id.tvRedPacketName);
        mTvRedPacketTips = findViewById(R.id.tvRedPacketTips);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);

        final String head = getIntent().getStringExtra("face_url");
        final String nickname = getIntent().getStringExtra("nickname");
        final String userId = getIntent().getStringExtra("user_id");
        // A non-null bean here means the caller already has the data, so the request path below is
        // skipped.
        RedPacketDetailBean bean = (RedPacketDetailBean) getIntent().getSerializableExtra("red_popup_detail");
        // Creates the adapter before the bean branch below calls setNewData on it.
        initRecyclerView();

        if (bean != null) {
            Timber.d("========================" + bean.getUserList().size());
            mTvRedPacketTips.setText(bean.getNote());
            // With an empty receiver list, neither avatar is set and the list stays empty.
            if (bean.getUserList().size() > 0) {
                mAdapter.setNewData(bean.getUserList());

                // The first receiver fills the left avatar. Both avatar and uid must be non-empty,
                // or the image is not loaded and no click opens a profile.
                final String leftHead = bean.getUserList().get(0).getAvatar();
                final String leftUserId = bean.getUserList().get(0).getUid();
                if (!TextUtils.isEmpty(leftHead) && !TextUtils.isEmpty(leftUserId)) {
                    // The 15 dp corner radius is turned into pixels for the current screen
                    // density.
                    GlideUtil.loadRoundImage(leftHead, mIvHeadLeft, ArmsUtils.dip2px(this, 15.0f));
                    mIvHeadLeft.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        protected void onSingleClick() {
                            RouterHelper.jumpUserDetailsActivity(RedPacketDetailActivity.this, leftUserId, leftHead, "", "other");
                        }
                    });
                }

                // With two or more receivers the second one fills the right avatar. With exactly
                // one, the right avatar comes from the red_avatar and red_user_id extras instead.
                // For example, a list of one user shows that user on the left and the extras user
                // on the right.
                if (bean.getUserList().size() > 1) {
                    final String rightHead = bean.getUserList().get(1).getAvatar();
                    final String rightUserId = bean.getUserList().get(1).getUid();
                    if (!TextUtils.isEmpty(rightHead) && !TextUtils.isEmpty(rightUserId)) {
                        mIvHeadRight.setVisibility(View.VISIBLE);
                        GlideUtil.loadRoundImage(rightHead, mIvHeadRight, ArmsUtils.dip2px(this, 15.0f));
                        mIvHeadRight.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            protected void onSingleClick() {
                                RouterHelper.jumpUserDetailsActivity(RedPacketDetailActivity.this, rightUserId,  rightHead, "", "other");
                            }
                        });
                    }
                } else {
                    final String rightHead = getIntent().getStringExtra("red_avatar");
                    final String rightUserId = getIntent().getStringExtra("red_user_id");
                    if (!TextUtils.isEmpty(rightHead) && !TextUtils.isEmpty(rightUserId)) {
                        mIvHeadRight.setVisibility(View.VISIBLE);
                        GlideUtil.loadRoundImage(rightHead, mIvHeadRight, ArmsUtils.dip2px(this, 15.0f));
                        mIvHeadRight.setOnClickListener(new OnSingleClickListener() {
                            @Override
                            protected void onSingleClick() {
                                RouterHelper.jumpUserDetailsActivity(RedPacketDetailActivity.this, rightUserId, rightHead,  "", "other");
                            }
                        });
                    }
                }
            }
        } else {
            // Request path: there is one detail request and no paging, so load-more is turned off.
            // The refresh listener is the only place the request is sent, and autoRefresh starts a
            // refresh so that the listener fires without a pull.
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setOnRefreshListener(refreshlayout -> {
                if (mPresenter != null) {
                    mPresenter.redPacketDetail(REQUEST_CODE_RED_PACKET_DETAIL, id);
                }
            });
            mRefreshLayout.autoRefresh();

            // Here the left avatar is a circle taken from the face_url extra, and the title puts
            // the nickname extra into the red_packet_someone format string.
            GlideUtil.loadCircleImage(head, mIvHeadLeft);
            mTvRedPacketName.setText(MessageFormat.format(getStringById(R.string.red_packet_someone), nickname));
            mIvHeadLeft.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    RouterHelper.jumpUserDetailsActivity(RedPacketDetailActivity.this, userId, head, "", "other");
                }
            });
            initRecyclerView();
        }
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Each row has its avatar loaded with a 4 dp rounded corner and a click that opens that
        // user's profile.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<UserEntity, BaseViewHolder>(R.layout.item_red_packet_user) {
            @Override
            protected void convert(BaseViewHolder helper, UserEntity item) {
                GlideUtil.loadRoundImage(item.getAvatar(), (ImageView) helper.getView(R.id.ivHead), ArmsUtils.dip2px(RedPacketDetailActivity.this, 4.0f));
                helper.setText(R.id.tvNickname, item.getNickname());
                // The gold string is appended right after the amount, with no separator.
                helper.setText(R.id.tvGold, item.getAmount() + getStringById(R.string.gold));
                helper.setText(R.id.tvDate, item.getTime());
                // The listener is set again on every bind, so a recycled row always opens the
                // profile of the item it now shows.
                helper.getView(R.id.ivHead).setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        RouterHelper.jumpUserDetailsActivity(RedPacketDetailActivity.this, item.getUid(), item.getAvatar(), "", "other");
                    }
                });
            }
        };
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void operateSuccess(int operate_type, Object result) {
        // The result is cast to RedPacketDetailBean only for this request code. setNewData then
        // replaces the whole list and does not append.
        if(operate_type == REQUEST_CODE_RED_PACKET_DETAIL){
            final RedPacketDetailBean bean = (RedPacketDetailBean) result;
            mTvRedPacketTips.setText(bean.getNote());
            mAdapter.setNewData(bean.getUserList());
        }
    }

    @Override
    public void finishRefresh() {
        // The null check covers a call that comes before bindView has found the refresh layout.
        if(mRefreshLayout != null){
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if(mRefreshLayout != null){
            mRefreshLayout.finishLoadMore();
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
    public void showMessage(@NonNull String message) {
        // Throws at once on a null message instead of passing it on to the base class.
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
