/*
 * Lists a group's special messages for the current user, with pull-to-refresh and paging, and
 * returns the tapped message's id as the activity result. load picks the page number and the time
 * cursor and calls the presenter. operateSuccess merges each reply into mMessages, which the
 * adapter shares, and advances the page. mRefreshing records whether the reply in flight should
 * replace the list or extend it, so overlapping requests would share one flag.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.content.Intent;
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
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.model.entity.GroupSpecialMsgBean;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Private messages inside a group ("/message/group_private_message", extra "group_id", started for
 * a result by the group chat): the group's special messages sent to or by the user
 * (/im/get-special-message), newest first, paged by the time of the last loaded one. Tapping one
 * returns its IM message id ("msg_id") to the group chat, which scrolls to it.
 */
public class GroupPrivateMessageActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /**
     * Tags the list request; replies of any other type are ignored in operateSuccess.
     */
    private static final int OPERATE_TYPE_LIST = 1;
    /**
     * A reply shorter than this is taken as the last page.
     */
    private static final int PAGE_SIZE = 20;

    private String mGroupId;
    /**
     * The next page to request: reset to 1 on refresh and advanced after each reply.
     */
    private int mPage = 1;
    private boolean mRefreshing;

    private TextView mTvTips;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * The adapter is built over this list, so every change to it needs a notifyDataSetChanged.
     */
    private final List<GroupSpecialMsgBean> mMessages = new ArrayList<>();
    private BaseQuickAdapter<GroupSpecialMsgBean, BaseViewHolder> mAdapter;
    /**
     * Formats in the device's time zone with no year, e.g. "03-05 14:30".
     */
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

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
        return R.layout.activity_group_private_msg;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mGroupId = getIntent().getStringExtra("group_id");
        initToolbar(true, getString(R.string.group_private_message_title));
        mTvTips = findViewById(R.id.tvTips);
        mTvTips.setText(R.string.group_private_message_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<GroupSpecialMsgBean, BaseViewHolder>(R.layout.item_group_private_msg, mMessages) {
            @Override
            protected void convert(BaseViewHolder helper, GroupSpecialMsgBean item) {
                GlideUtil.loadCircleImage(item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
                helper.setText(R.id.tv_name, item.getNickname());
                helper.setText(R.id.tv_content, item.getContent());
                helper.setText(R.id.tv_time, formatTime(item.getTime()));
                // A message from the logged-in user shows the sent label; any other shows the
                // received label.
                boolean mine = TextUtils.equals(item.getFromUserId(), LoginUserService.getInstance().getId());
                helper.setText(R.id.tv_active, R.string.group_private_message_sent);
                helper.setText(R.id.tv_passive, R.string.group_private_message_received);
                helper.setGone(R.id.tv_active, mine);
                helper.setGone(R.id.tv_passive, !mine);
                // The message-type icon is always hidden.
                helper.setGone(R.id.iv_message_type, false);
                // A tap returns RESULT_OK with msg_id and closes the page; leaving with back sets
                // no result, so the caller gets the platform's RESULT_CANCELED.
                helper.itemView.setOnClickListener(v -> {
                    Intent data = new Intent();
                    data.putExtra("msg_id", item.getMsgId());
                    setResult(RESULT_OK, data);
                    finish();
                });
            }
        };
        recyclerView.setAdapter(mAdapter);

        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> load(true));
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> load(false));
        mRefreshLayout.autoRefresh();
    }

    private void load(boolean refresh) {
        mRefreshing = refresh;
        if (refresh) {
            mPage = 1;
        }
        // Later pages start before the last loaded message.
        String lastTime = refresh || mMessages.isEmpty() ? "" : String.valueOf(mMessages.get(mMessages.size() - 1).getTime());
        // Example: on a refresh, or with nothing loaded, the cursor is empty and the page is 1;
        // after a first page of 20 messages, the 20th message's time becomes the cursor and the
        // page is 2.
        if (mPresenter != null) {
            mPresenter.imSpecialMessage(OPERATE_TYPE_LIST, refresh, mGroupId, lastTime, mPage, PAGE_SIZE);
        }
    }

    /**
     * Times before the year 2001 in milliseconds are taken as seconds.
     */
    private String formatTime(long time) {
        // A zero or negative time shows no text.
        if (time <= 0) {
            return "";
        }
        // Example: 1700000000 is below 10^12, so it is multiplied to 1700000000000 ms; a value of
        // 1700000000000 is used unchanged.
        return mTimeFormat.format(new Date(time < 1_000_000_000_000L ? time * 1000 : time));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void operateSuccess(int operateType, Object obj) {
        if (operateType != OPERATE_TYPE_LIST) {
            return;
        }
        // A null result counts as an empty page, which turns load-more off and, if nothing is
        // loaded, shows the empty tip.
        List<GroupSpecialMsgBean> list = obj == null ? new ArrayList<>() : (List<GroupSpecialMsgBean>) obj;
        // A refresh reply replaces the list; a load-more reply appends to it.
        if (mRefreshing) {
            mMessages.clear();
        }
        mMessages.addAll(list);
        mAdapter.notifyDataSetChanged();
        // The page advances on every reply, an empty one included.
        mPage++;
        // Example: a reply of 20 keeps load-more on, and a reply of 7 turns it off.
        mRefreshLayout.setEnableLoadMore(list.size() >= PAGE_SIZE);
        mTvTips.setVisibility(mMessages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            // The tip is set again when the refresh ends, so it matches whatever mMessages holds
            // at that point even if no list came back.
            mTvTips.setVisibility(mMessages.isEmpty() ? View.VISIBLE : View.GONE);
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
