/*
 * Shows the user's blacklist as a paged list and lets them remove an entry. The automatic first
 * load or a pull-down asks the presenter for page 1, and scrolling to the end asks for the next
 * page. Results come back through operateSuccess, where a refresh replaces the rows and a
 * load-more appends them and moves mPage forward. Removal goes through a confirm popup that calls
 * blackCancel, and its success reloads page 1. finishRefresh and finishLoadMore stop the refresh
 * layout's indicators when called.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.di.module.entity.BlacklistBean;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * 类描述：我的黑名单
 **/
public class BlacklistActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    /**
     * Codes sent with each blacklist request; operateSuccess uses them to tell a result that
     * replaces the rows from one that appends to them.
     */
    private final static int OPERATE_REFRESH = 0;
    private final static int OPERATE_LOADMORE = 1;

    /**
     * Rows requested per page.
     */
    private final int PAGE_SIZE = 20;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRvBlacklist;

    /**
     * Last page loaded; it starts at 1 and is reset to 1 on every refresh. Example: after a
     * refresh it is 1, load-more asks for page 2, and only the load-more result raises it to 2, so
     * a failed load-more asks for page 2 again next time.
     */
    private int mPage = 1;
    /**
     * The current confirm popup, kept so that a new one can dismiss the old one first.
     */
    private MessagePopup mPopup;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.comm_simple_list_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar(true, getStringById(R.string.setting_blacklist));

        initView();

    }

    private void initView() {
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mRvBlacklist = findViewById(R.id.recyclerView);
        // mAdapter is a field initializer, so it already exists when initView runs.
        mRvBlacklist.setAdapter(mAdapter);
        mRvBlacklist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // Asks for the page after the last one loaded; mPage itself changes only when
                    // the result arrives.
                    mPresenter.blacklist(OPERATE_LOADMORE, PAGE_SIZE, mPage + 1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // Reset before the request so that later load-more calls count from page 1
                    // again.
                    mPage = 1;
                    mPresenter.blacklist(OPERATE_REFRESH, PAGE_SIZE, mPage);
                }
            }
        });
        // Triggers onRefresh to load the first page without the user pulling down.
        mSmartRefreshLayout.autoRefresh();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's bean; the avatar frame opens that user's details, and the
                // remove button opens the confirm popup.
                BlacklistBean item = mAdapter.getData().get(position);
                if (view.getId() == R.id.ivAvatarFrame) {
                    RouterHelper.jumpUserDetailsActivity(BlacklistActivity.this, item.getId(), item.getAvatar(), "", "blackList");
                } else if (view.getId() == R.id.btnRemove) {
                    showCancelBlacklistDialog(mAdapter.getData().get(position).getId(), item.getNickname());
                }
            }
        });
    }

    @Override
    public void operateSuccess(int operate_type, Object data) {
        switch (operate_type) {
            case OPERATE_REFRESH:
                // The data must be an ArrayList of BlacklistBean or the cast throws; the new page
                // replaces every row.
                ArrayList<BlacklistBean> listBeans = ((ArrayList<BlacklistBean>) data);
                mAdapter.replaceData(listBeans);
                break;
            case OPERATE_LOADMORE:
                ArrayList<BlacklistBean> moreBeans = ((ArrayList<BlacklistBean>) data);
                // Advanced only here, on a successful load-more result.
                mPage++;
                mAdapter.addData(moreBeans);
                break;
            case UserInfoPresenter.OPERATE_CANCEL_BLACKLIST:
                // a user was removed from the blacklist: reload the first page
                if (mPresenter != null) {
                    // After a removal, page 1 is reloaded and replaces the list, and mPage is
                    // reset to match.
                    mPage = 1;
                    mPresenter.blacklist(OPERATE_REFRESH, PAGE_SIZE, mPage);
                }
                break;
        }
    }

    @Override
    public void finishRefresh() {
        // Null-checked so that a call before initView binds the layout does nothing.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore();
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
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }


    /**
     * Rows are recycled, so convert first clears the avatar frame and restores the default
     * nickname colour, then applies the item's adornment if it has one; without that reset a row
     * could keep the frame or colour of an earlier user.
     */
    private BaseQuickAdapter<BlacklistBean, BaseViewHolder> mAdapter = new BaseQuickAdapter<BlacklistBean, BaseViewHolder>(R.layout.item_blacklist) {

        @Override
        protected void convert(BaseViewHolder helper, BlacklistBean item) {
            helper.setText(R.id.tv_nickname, item.getNickname())
                    .setText(R.id.tv_time, MessageFormat.format(getString(R.string.blacklist_time), item.getTime()));
            // Corner radius of 16 dp, converted to pixels with this row's context.
            GlideUtil.loadRoundImage(item.getAvatar(), helper.getView(R.id.iv_avatar), ArmsUtils.dip2px(helper.itemView.getContext(), 16));

            helper.setImageResource(R.id.ivAvatarFrame, 0)
                    .setTextColor(R.id.tv_nickname, helper.itemView.getResources().getColor(R.color.color_333333));
            if (item.getAdornment() != null) {
                if (!TextUtils.isEmpty(item.getAdornment().getAvatarFrameUrl())) {
                    GlideUtil.loadCenterImage(helper.getView(R.id.ivAvatarFrame), item.getAdornment().getAvatarFrameUrl());
                }
                if (!TextUtils.isEmpty(item.getAdornment().getNameColor())) {
                    try {
                        helper.setTextColor(R.id.tv_nickname, Color.parseColor(item.getAdornment().getNameColor()));
                    } catch (IllegalArgumentException e) {
                        // Keeps the colour set above when the value cannot be parsed.
                    }
                }
            }

            // Registers both children so that taps reach the child click listener set in initView.
            helper.addOnClickListener(R.id.ivAvatarFrame);
            helper.addOnClickListener(R.id.btnRemove);
        }
    };

    private void showCancelBlacklistDialog(String userId, String username) {
        // An earlier popup is dismissed so that only one stays on screen.
        if (mPopup != null) {
            mPopup.dismiss();
        }
        mPopup = new MessagePopup(this);
        // The popup is shown first, and its texts and handlers are then set on the views it
        // exposes.
        mPopup.showPopupWindow();
        mPopup.getTitleView().setText(R.string.msg_cancel_blacklist_title);
        mPopup.getCancelView().setText(R.string.btn_cancel);
        mPopup.getConfirmView().setText(R.string.btn_confirm);
        mPopup.getMessageView().setText(R.string.msg_cancel_blacklist);

        mPopup.getCancelView().setOnClickListener(v -> {
            mPopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mPopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mPresenter != null) {
                    // The list is not changed here; it is reloaded from page 1 when the removal
                    // succeeds in operateSuccess.
                    mPresenter.blackCancel(userId);
                }
                mPopup.dismiss();
            }
        });
    }
}
