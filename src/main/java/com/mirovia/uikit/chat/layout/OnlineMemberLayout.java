/*
 * Shows a live room's online audience as a horizontal strip of avatars with a count label. The
 * layout owns a RecyclerView and a private adapter that keeps its own list; refreshData replaces
 * that list wholesale, and item clicks go to a listener stored in the adapter. The count label is
 * set separately through setOnlineUsersNum and does not follow the number of users in the list.
 */
package com.mirovia.uikit.chat.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemClickListener;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.live.R;
import com.mirovia.uikit.chat.base.entity.OnlineUser;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 直播间在线用户列表
 */
public class OnlineMemberLayout extends LinearLayout {

    private RecyclerView memberList;
    private TextView tvMemberNum;

    private OnlineMemberAdapter mAdapter;

    public OnlineMemberLayout(Context context) {
        super(context);
        initViews(context);
    }

    public OnlineMemberLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OnlineMemberLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.live_chat_online_memeber_layout, this);

        memberList = findViewById(R.id.memberList);
        tvMemberNum = findViewById(R.id.tvMemberNum);
        // The label shows 0 until setOnlineUsersNum is called; MessageFormat formats the number
        // with locale grouping.
        tvMemberNum.setText(MessageFormat.format(getResources().getString(R.string.live_audience_member), 0));
        initAdapter();
    }

    private void initAdapter() {
        // Tells the RecyclerView that item changes do not alter its own size, so it need not
        // re-measure itself on each update.
        memberList.setHasFixedSize(true);
        memberList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mAdapter = new OnlineMemberAdapter();
        memberList.setAdapter(mAdapter);
    }

    //设置当前在线人数
    public void setOnlineUsersNum(long onlineUsersNum){
        tvMemberNum.setText(MessageFormat.format(getResources().getString(R.string.live_audience_member), onlineUsersNum));
    }

    /**
     * Rows read the adapter's listener field at click time, so a new listener also takes effect
     * for rows already bound.
     */
    public void setOnItemClickListener(OnItemClickListener<OnlineUser> onItemClickListener) {
        mAdapter.setOnItemClickListener(onItemClickListener);
    }

    public void refreshData(List<OnlineUser> list) {
        mAdapter.refreshData(list);
    }

    private void loadMoreData(List<OnlineUser> list) {
        mAdapter.loadMoreData(list);
    }

    private static class OnlineMemberAdapter extends RecyclerView.Adapter<OnlineMemberAdapter.MemberHolder> {

        private OnItemClickListener<OnlineUser> onItemClickListener;

        /**
         * Items are copied into this list, so later changes to a caller's list do not show until
         * the next refresh.
         */
        private List<OnlineUser> memberList = new ArrayList<>();

        public void setOnItemClickListener(OnItemClickListener<OnlineUser> onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * The list passed in must be non-null because addAll is called on it; notifyDataSetChanged
         * then rebinds every visible row.
         */
        private void refreshData(List<OnlineUser> list) {
            memberList.clear();
            memberList.addAll(list);
            notifyDataSetChanged();
        }

        private void loadMoreData(List<OnlineUser> list) {
            // The old size is captured before addAll so the insert notice starts at the old end,
            // e.g. 5 existing plus 3 new gives notifyItemRangeInserted(5, 3).
            int size = memberList.size();
            memberList.addAll(list);
            notifyItemRangeInserted(size, list.size());
        }

        @NonNull
        @Override
        public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View itemView = inflater.inflate(R.layout.live_chat_adapter_online_member, parent, false);
            return new MemberHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MemberHolder holder, int position) {
            OnlineUser user = getItem(position);

            // Corner radius is 6dp converted to pixels.
            GlideUtil.loadRoundImage(user.getAvatar(), holder.ivAvatar, ScreenUtil.getPxByDp(6));

            // The frame is reset to resource 0 when there is no adornment or an empty URL, because
            // holders are recycled and a frame from a previous user would otherwise stay on
            // screen.
            if (user.getAdornment() != null) {
                Adornment adornment = user.getAdornment();

                if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                    GlideUtil.load(holder.ivAvatarFrame, adornment.getAvatarFrameUrl());
                } else {
                    holder.ivAvatarFrame.setImageResource(0);
                }
            } else {
                holder.ivAvatarFrame.setImageResource(0);
            }

            // A new listener is set on each bind so it captures the user at this position; with no
            // item listener set, the click is only tracked.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(user);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        public OnlineUser getItem(int position) {
            return memberList.get(position);
        }

        @Override
        public int getItemCount() {
            return memberList.size();
        }

        static class MemberHolder extends RecyclerView.ViewHolder {
            ImageView ivAvatar;
            ImageView ivAvatarFrame;

            public MemberHolder(@NonNull View itemView) {
                super(itemView);
                ivAvatar = itemView.findViewById(R.id.ivAvatar);
                ivAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
            }
        }
    }
}
