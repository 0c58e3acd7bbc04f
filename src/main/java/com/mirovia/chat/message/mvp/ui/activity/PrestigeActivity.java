/*
 * Shows a group's members ranked by prestige in a paged list, with the current user's own row
 * above it. initData fills that row from the logged-in user, builds the adapter over mMembers and
 * starts a first refresh. The refresh and load-more listeners call load, which asks the presenter
 * for one page. operateSuccess receives that page, merges it and looks for the user among
 * everything loaded so far. mRefreshing and mPage carry state from a request to its answer, so
 * load must run before the matching operateSuccess.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.model.entity.ChatMemberBean;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Group prestige ranking ("/message/group_chat_prestige", extra "group_id"): the members ranked by
 * the prestige they earned today (/user-group/members-weiwang-list), paged with pull-to-refresh and
 * load-more, and the current user's own row with his place once it is among the loaded rows.
 * Tapping a member opens his profile.
 */
public class PrestigeActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /**
     * Tags the list request, so operateSuccess ignores answers to any other operation.
     */
    private static final int OPERATE_TYPE_LIST = 1;
    /**
     * Rows per page; a shorter answer is taken as the last page.
     */
    private static final int PAGE_SIZE = 20;

    private String mGroupId;
    /**
     * One-based number of the next page to request. A refresh resets it, and every successful
     * answer advances it.
     */
    private int mPage = 1;
    /**
     * Whether the pending answer replaces the list (refresh) or is appended to it (load more).
     */
    private boolean mRefreshing;

    private SmartRefreshLayout mRefreshLayout;
    private TextView mTvMyWeiwang;
    private final List<ChatMemberBean> mMembers = new ArrayList<>();
    private BaseQuickAdapter<ChatMemberBean, BaseViewHolder> mAdapter;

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
        return R.layout.activity_weiwang;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mGroupId = getIntent().getStringExtra("group_id");
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(R.string.prestige_title);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());

        // The current user's row.
        LoginUserService me = LoginUserService.getInstance();
        GlideUtil.loadCircleImage(me.getAvatar(), (ImageView) findViewById(R.id.riv_avatar));
        ((TextView) findViewById(R.id.tv_nickname)).setText(me.getNickname());
        // The age goes through as text, so an age of 0 becomes "0", which bindSexAge shows as a
        // blank badge.
        bindSexAge((TextView) findViewById(R.id.tv_sex_age), me.getSex(), String.valueOf(me.getAge()));
        findViewById(R.id.iv_vip_label).setVisibility(View.GONE);
        mTvMyWeiwang = findViewById(R.id.tv_weiwang);
        // Placeholder that stays until operateSuccess finds the user among the loaded members.
        mTvMyWeiwang.setText(R.string.prestige_not_ranked);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<ChatMemberBean, BaseViewHolder>(R.layout.item_weiwang_day, mMembers) {
            @Override
            protected void convert(BaseViewHolder helper, ChatMemberBean item) {
                // A positive rank from the server wins; otherwise the row's place is used, so an
                // unranked member in the fifth row shows 5.
                int rank = item.getRank() > 0 ? item.getRank() : helper.getAdapterPosition() + 1;
                helper.setText(R.id.tv_no, String.valueOf(rank));
                GlideUtil.loadCircleImage(item.getAvatar(), (ImageView) helper.getView(R.id.riv_avatar));
                helper.setText(R.id.tv_nickname, item.getNickname());
                helper.setText(R.id.tv_weiwang, MessageFormat.format(getString(R.string.prestige_value), item.getWeiwang()));
                helper.setGone(R.id.iv_vip_label, false);
                // Member rows get only the sex background, never an age.
                bindSexAge(helper.getView(R.id.tv_sex_age), item.getGender(), null);
                helper.itemView.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        RouterHelper.jumpUserDetailsActivity(PrestigeActivity.this, item.getUserId(), item.getAvatar(), "", "other");
                    }
                });
            }
        };
        recyclerView.setAdapter(mAdapter);

        mRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> load(true));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> load(false));
        // autoRefresh fires the refresh listener, so the first page is requested through
        // load(true).
        mRefreshLayout.autoRefresh();
    }

    private void load(boolean refresh) {
        mRefreshing = refresh;
        if (refresh) {
            mPage = 1;
        }
        if (mPresenter != null) {
            mPresenter.groupWeiWangList(OPERATE_TYPE_LIST, mGroupId, mPage, PAGE_SIZE, refresh);
        }
    }

    /**
     * Sex badge with the age (when known) on the boy or girl background.
     */
    private void bindSexAge(TextView view, int sex, String age) {
        // An empty age or "0" gives a blank badge. Sex 1 selects the boy background and every
        // other value the girl one.
        view.setText(TextUtils.isEmpty(age) || "0".equals(age) ? "" : age);
        view.setBackgroundResource(sex == 1 ? R.drawable.ic_label_sex_boy_bg : R.drawable.ic_label_sex_girl_bg);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void operateSuccess(int operateType, Object obj) {
        if (operateType != OPERATE_TYPE_LIST) {
            return;
        }
        // A null answer counts as an empty page; on a refresh that empties the list and switches
        // load-more off.
        List<ChatMemberBean> list = obj == null ? new ArrayList<>() : (List<ChatMemberBean>) obj;
        if (mRefreshing) {
            mMembers.clear();
        }
        mMembers.addAll(list);
        mAdapter.notifyDataSetChanged();
        // Load-more stays on only after a full page: 20 rows keep it on, while 13 rows switch it
        // off.
        mRefreshLayout.setEnableLoadMore(list.size() >= PAGE_SIZE);
        mPage++;
        String myId = LoginUserService.getInstance().getId();
        // Searches every loaded row, not just the new page, so the user's row updates on the page
        // where he first appears and again after each refresh. If he is not found, the previous
        // text stays.
        for (int i = 0; i < mMembers.size(); i++) {
            ChatMemberBean member = mMembers.get(i);
            if (TextUtils.equals(member.getUserId(), myId)) {
                // Uses the same rank rule as the list rows: a user at index 2 with no server rank
                // reads "No.3" followed by his prestige.
                int rank = member.getRank() > 0 ? member.getRank() : i + 1;
                mTvMyWeiwang.setText(MessageFormat.format("No.{0}  {1}", rank,
                        MessageFormat.format(getString(R.string.prestige_value), member.getWeiwang())));
                break;
            }
        }
    }

    @Override
    public void finishRefresh() {
        // Guarded so a call before initData has found the layout does nothing.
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
    public void killMyself() {
        finish();
    }
}
