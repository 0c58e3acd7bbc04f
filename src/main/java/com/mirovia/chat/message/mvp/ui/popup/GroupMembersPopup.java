/*
 * Shows a fixed-size drop-down of group members and reports which one the user taps. The popup
 * builds a RecyclerView with GroupMembersAdapter and keeps a single GroupMembersListener that both
 * parts read: the scroll listener asks it for more members, and each row's click reports its
 * member. Call setGroupMembersListener before the user scrolls or taps, because until then both
 * events are dropped. New pages come back through the adapter's addMembers, which grows the same
 * list the popup was created with.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.GroupMember;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;

import java.util.List;

/**
 * Drop-down list of the group's members under the gift panel's receiver, to pick the one who gets
 * the gift. Reaching the end of the list asks the listener for more members.
 */
public class GroupMembersPopup extends PopupWindow {

    private final GroupMembersAdapter mAdapter;
    private GroupMembersListener mGroupMembersListener;

    /**
     * The members list is not copied: the adapter keeps this reference and addMembers appends to
     * it. The caller's list therefore grows too, and it must be a mutable list.
     */
    public GroupMembersPopup(Activity activity, List<GroupMember> members) {
        super(activity);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_group_members, null, false);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mAdapter = new GroupMembersAdapter(activity, members);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // The request fires when scrolling comes to rest and the list cannot move further
                // down. It fires again on every such stop at the bottom, so the listener must
                // ignore repeats while a load is running or after the last page. A list short
                // enough to need no scrolling never scrolls, so this never fires for it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !rv.canScrollVertically(1)
                        && mGroupMembersListener != null) {
                    mGroupMembersListener.onLoadMoreMembers(mAdapter);
                }
            }
        });

        setContentView(contentView);
        // The fixed 200 x 260 dp size is converted to pixels for the current screen density.
        setWidth(ArmsUtils.dip2px(activity, 200));
        setHeight(ArmsUtils.dip2px(activity, 260));
        // The empty ColorDrawable gives the popup the background PopupWindow relies on. Together
        // with focusable and outside-touchable, this lets a tap outside the popup close it.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setGroupMembersListener(GroupMembersListener groupMembersListener) {
        this.mGroupMembersListener = groupMembersListener;
    }

    public interface GroupMembersListener {
        /**
         * The end of the list was reached; add the next members with {@link GroupMembersAdapter#addMembers}.
         */
        void onLoadMoreMembers(GroupMembersAdapter adapter);

        void onSelectMember(GroupMember member);
    }

    /**
     * Binds one member per row: avatar, nickname and, for the owner and admins, their role icon.
     */
    public class GroupMembersAdapter extends RecyclerView.Adapter<GroupMembersAdapter.Holder> {
        private final Context mContext;
        private final List<GroupMember> mMembers;

        GroupMembersAdapter(Context context, List<GroupMember> members) {
            this.mContext = context;
            this.mMembers = members;
        }

        public void addMembers(List<GroupMember> members) {
            // The insert position is read before addAll. For example, with 20 rows and 10 new
            // members, rows 20 to 29 are announced as inserted.
            int start = mMembers.size();
            mMembers.addAll(members);
            notifyItemRangeInserted(start, members.size());
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_popup_group_members, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            GroupMember member = mMembers.get(position);
            // Only the first row shows the "gift receiver" heading, so the heading sits at the top
            // of the list.
            holder.tvTitle.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.tvTitle.setText(R.string.gift_receiver);
            // The divider is hidden on the row that is last at bind time.
            holder.line.setVisibility(position == mMembers.size() - 1 ? View.GONE : View.VISIBLE);
            GlideUtil.loadCircleImage(member.userAvatar, holder.ivAvatar);
            holder.tvNickname.setText(member.userNickname);
            // The role is compared with the IM SDK's owner and admin constants. Every other role
            // hides the icon. That GONE branch is needed because a recycled holder may still show
            // the icon of an owner or admin it showed before.
            if (member.userRole == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER) {
                holder.ivGroupRole.setVisibility(View.VISIBLE);
                holder.ivGroupRole.setImageResource(R.drawable.group_role_man_owner);
            } else if (member.userRole == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN) {
                holder.ivGroupRole.setVisibility(View.VISIBLE);
                holder.ivGroupRole.setImageResource(R.drawable.group_role_man_elder);
            } else {
                holder.ivGroupRole.setVisibility(View.GONE);
            }
            // The click listener is set again on every bind and captures this position's member. A
            // recycled row therefore reports the member it currently shows.
            holder.itemView.setOnClickListener(v -> {
                if (mGroupMembersListener != null) {
                    mGroupMembersListener.onSelectMember(member);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty. It does not throw.
            return mMembers == null ? 0 : mMembers.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView tvTitle;
            ImageView ivAvatar;
            ImageView ivGroupRole;
            TextView tvNickname;
            View line;

            Holder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tvTitle);
                ivAvatar = itemView.findViewById(R.id.iv_avatar);
                ivGroupRole = itemView.findViewById(R.id.ivGroupRole);
                tvNickname = itemView.findViewById(R.id.tv_nickname);
                line = itemView.findViewById(R.id.line);
            }
        }
    }
}
