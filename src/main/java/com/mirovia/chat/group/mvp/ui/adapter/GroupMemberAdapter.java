/*
 * Shows a paged list of group members as rows with avatar, voice-wave GIF, role badge, seal, VIP
 * mark, adornments and a contribution figure. Callers fill the adapter with onRefreshData, which
 * replaces the list and sets the contribution mode, and onLoadMoreData, which appends;
 * removeMember drops one row. onBindViewHolder reads the shared infos list, including the rows
 * next to the bound one, to decide whether the role header and the divider are shown. A tap on the
 * avatar opens a live room or a profile, and a tap on the row goes to the registered listener.
 */
package com.mirovia.chat.group.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemViewClickListener;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.GroupViewHolder> {

    private Context mContext;
    /**
     * Mode for the contribution label: "day" and "all" each pick a label, and any other value
     * leaves that text as it was last bound.
     */
    private String type = "day";
    /**
     * Owned by the adapter: addAll copies the callers' elements into it, so later changes to a
     * list passed in are not shown.
     */
    private List<GroupMemberBean> infos = new ArrayList<>();
    private OnItemViewClickListener onItemViewClickListener;

    public GroupMemberAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Needs a full redraw because the mode change affects the label of every row, not only the new
     * data.
     */
    public void onRefreshData(String type, List<GroupMemberBean> list) {
        this.type = type;
        infos.clear();
        infos.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The insert starts at the old size: with 20 rows and 10 new ones, positions 20 to 29 are
     * inserted.
     */
    public void onLoadMoreData(List<GroupMemberBean> list) {
        int oldLastPosition = infos.size();
        infos.addAll(list);
        notifyItemRangeInserted(oldLastPosition, list.size());
    }

    /**
     * The position must be between 0 and size minus 1, or the list throws. The full refresh
     * rebinds the remaining rows, so the header and divider of neighbouring rows are worked out
     * again.
     */
    public void removeMember(int position) {
        infos.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(GroupViewHolder holder) {
        super.onViewRecycled(holder);

        // Clears the GIF request so a reused row does not keep the previous member's wave or get a
        // late image from it.
        Glide.with(holder.waveView).clear(holder.waveView);
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_member, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        GroupMemberBean groupMemberBean = infos.get(position);
        // The corner radius of 12 dp is converted to pixels for the current screen.
        GlideUtil.loadRoundImage(groupMemberBean.getAvatar(), holder.mIvGroupHead, ArmsUtils.dip2px(mContext, 12));
        // 房间号为空隐藏音浪
        if(TextUtils.isEmpty(groupMemberBean.getRoomId())) {
            holder.waveView.setVisibility(View.GONE);
        } else {
            holder.waveView.setVisibility(View.VISIBLE);
            // The animated wave is loaded only for members whose room ID is set.
            Glide.with(holder.waveView).asGif().load(R.drawable.ic_voice_state).into(holder.waveView);
        }
        holder.mTvGroupName.setText(groupMemberBean.getNickname());
        // The name drawable is always set because the final branch covers any unknown or null type
        // with the visitor icon, and the role text is then cleared.
        holder.mTvGroupName.setCompoundDrawablePadding(2);
        // Type matching is exact and case-sensitive. A sex of "1" picks the man icon, and any
        // other value, null included, picks the woman icon; for example type "Elder" with sex "2"
        // gives the elder text and the woman elder icon.
        Drawable drawable = null;
        if (TextUtils.equals(groupMemberBean.getType(), "Owner")) {
            holder.mTvGroupRole.setText(R.string.group_role_owner);
            drawable = holder.mTvGroupName.getContext().getDrawable(TextUtils.equals(groupMemberBean.getSex(), "1") ?
                    R.drawable.ic_group_role_man_owner : R.drawable.ic_group_role_woman_owner);
        } else if (TextUtils.equals(groupMemberBean.getType(), "VicePatriarch")) {
            holder.mTvGroupRole.setText(R.string.group_role_vice_patriarch);
            drawable = holder.mTvGroupName.getContext().getDrawable(TextUtils.equals(groupMemberBean.getSex(), "1") ?
                    R.drawable.ic_group_role_man_vice_patriarch : R.drawable.ic_group_role_woman_vice_patriarch);
        } else if (TextUtils.equals(groupMemberBean.getType(), "Elder")) {
            holder.mTvGroupRole.setText(R.string.group_role_elder);
            drawable = holder.mTvGroupName.getContext().getDrawable(TextUtils.equals(groupMemberBean.getSex(), "1") ?
                    R.drawable.ic_group_role_man_elder : R.drawable.ic_group_role_woman_elder);
        } else if (TextUtils.equals(groupMemberBean.getType(), "Member")) {
            holder.mTvGroupRole.setText(R.string.group_role_member);
            drawable = holder.mTvGroupName.getContext().getDrawable(TextUtils.equals(groupMemberBean.getSex(), "1") ?
                    R.drawable.ic_group_role_man_member : R.drawable.ic_group_role_woman_member);
        } else {
            holder.mTvGroupRole.setText("");
            drawable = holder.mTvGroupName.getContext().getDrawable(TextUtils.equals(groupMemberBean.getSex(), "1") ?
                    R.drawable.ic_group_role_man_visitor : R.drawable.ic_group_role_woman_visitor);
        }

        holder.mTvGroupName.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // The seal is shown only when it exists and its name, logo and background are all
        // non-empty. The text colour falls back to white when none is given.
        if(groupMemberBean.getSeal() != null
                && !TextUtils.isEmpty(groupMemberBean.getSeal().getSealName())
                && !TextUtils.isEmpty(groupMemberBean.getSeal().getSealImg())
                && !TextUtils.isEmpty(groupMemberBean.getSeal().getBgImg())) {
            holder.mLayoutSeal.setVisibility(View.VISIBLE);
            holder.mTvSealName.setText(groupMemberBean.getSeal().getSealName());
            holder.mTvSealName.getPaint().setFakeBoldText(true);
            holder.mTvSealName.setTextColor(Color.parseColor(TextUtils.isEmpty(groupMemberBean.getSeal().getTextColor())?"#FFFFFF":groupMemberBean.getSeal().getTextColor()));
            GlideUtil.loadCenterImage(holder.mIvSealBg, groupMemberBean.getSeal().getBgImg());
            GlideUtil.loadCenterImage(holder.mIvSealLogo, groupMemberBean.getSeal().getSealImg());
        } else {
            holder.mLayoutSeal.setVisibility(View.GONE);
        }

        // Sets the default name colour; a valid adornment colour below replaces it.
        if (groupMemberBean.getIs_vip() == 1) {
            holder.mIvGroupVipTab.setVisibility(View.VISIBLE);
            holder.mTvGroupName.setTextColor(mContext.getResources().getColor(R.color.color_VIP));
        } else {
            holder.mIvGroupVipTab.setVisibility(View.GONE);
            holder.mTvGroupName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        // The age view is selected exactly when sex is "1".
        holder.mTvGroupOld.setSelected(TextUtils.equals(groupMemberBean.getSex(), "1"));

        // In both cases where no frame URL is available the frame is cleared with resource 0, so a
        // reused row does not keep another member's frame.
        if (groupMemberBean.getAdornment() != null) {
            Adornment adornment = groupMemberBean.getAdornment();
            if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                GlideUtil.load(holder.mIvAvatarFrame, adornment.getAvatarFrameUrl());
            } else {
                holder.mIvAvatarFrame.setImageResource(0);
            }

            if (!TextUtils.isEmpty(adornment.getNameColor())) {
                try {
                    holder.mTvGroupName.setTextColor(Color.parseColor(adornment.getNameColor()));
                } catch (IllegalArgumentException e) {
                    // Keeps the colour set above when the value cannot be parsed.
                }
            }
        } else {
            holder.mIvAvatarFrame.setImageResource(0);
        }

        // The new-user tag needs both conditions: the member is new and the logged-in user is
        // male.
        if (groupMemberBean.isNewUser() && LoginUserService.getInstance().isMale()) {
            holder.mTvNewUserTab.setVisibility(View.VISIBLE);
        } else {
            holder.mTvNewUserTab.setVisibility(View.GONE);
        }
        holder.mIvGroupSigned.setVisibility(groupMemberBean.getIsSigned() == 1 ? View.VISIBLE : View.GONE);
        holder.mTvGroupStar.setVisibility(groupMemberBean.getIsGroupStar() == 1 ? View.VISIBLE : View.GONE);
        holder.mTvGroupOld.setText(groupMemberBean.getOld());
        // The label text is followed by a full-width colon and the prestige value; for example, in
        // "day" mode a value of 35 shows the daily label followed by "：35".
        if (TextUtils.equals(type, "day")) {
            holder.mTvGroupPrestige.setText(R.string.group_dedicate_day);
            holder.mTvGroupPrestige.append("：" + groupMemberBean.getWeiwang());
        } else if (TextUtils.equals(type, "all")) {
            holder.mTvGroupPrestige.setText(R.string.group_dedicate_total);
            holder.mTvGroupPrestige.append("：" + groupMemberBean.getWeiwang());
        }

        // A member in a room opens that live room; otherwise the user details page opens, with
        // "group_members" as the source.
        holder.mIvGroupHead.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(groupMemberBean.getRoomId())) {
                RouterHelper.jumpLiveRoomActivity(holder.itemView.getContext(), 1, groupMemberBean.getRoomId(), "", "", "");
            } else {
                RouterHelper.jumpUserDetailsActivity(holder.itemView.getContext(), groupMemberBean.getUser_id(), groupMemberBean.getAvatar(), "", "group_members");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The position is captured when the row is bound. getItemViewType is not overridden here,
        // so it returns 0.
        holder.itemView.setOnClickListener(v -> {
            if (onItemViewClickListener != null) {
                onItemViewClickListener.onItemClick(v, position, getItemViewType(position), groupMemberBean);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The first row always shows its role header and hides its divider. Other rows show the
        // header only when their type differs from the previous row, and show the divider when the
        // next row has the same type or when they are the last row. Example for types Owner,
        // Member, Member: row 0 shows the header with no line; row 1 shows the header and the
        // line; row 2 hides the header and shows the line.
        if (position == 0) {
            holder.mTvGroupRole.setVisibility(View.VISIBLE);
            holder.mLine.setVisibility(View.INVISIBLE);
        } else {
            GroupMemberBean last = infos.get(position - 1);
            holder.mTvGroupRole.setVisibility(TextUtils.equals(groupMemberBean.getType(), last.getType()) ? View.GONE : View.VISIBLE);
            int nextPos = position + 1;
            if (nextPos >= infos.size()) {
                holder.mLine.setVisibility(View.VISIBLE);
            } else {
                GroupMemberBean next = infos.get(nextPos);
                if (TextUtils.equals(groupMemberBean.getType(), next.getType())) {
                    holder.mLine.setVisibility(View.VISIBLE);
                } else {
                    holder.mLine.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    /**
     * Looks up each child view once, when a row is created, so binding does not search the layout
     * again.
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder {

        TextView mTvGroupRole;
        ImageView mIvGroupHead;
        ImageView waveView;
        ImageView mIvAvatarFrame;
        TextView mTvGroupName;
        ConstraintLayout mLayoutSeal;
        TextView mTvSealName;
        ImageView mIvSealLogo;
        ImageView mIvSealBg;
        ImageView mIvGroupVipTab;
        TextView mTvGroupStar;
        TextView mTvGroupOld;
        ImageView mIvGroupSigned;
        TextView mTvGroupPrestige;
        View mLine;
        TextView mTvNewUserTab;

        public GroupViewHolder(View itemView) {
            super(itemView);

            mTvGroupRole = itemView.findViewById(R.id.tvGroupRole);
            mIvGroupHead = itemView.findViewById(R.id.ivGroupHead);
            waveView = itemView.findViewById(R.id.waveView);
            mIvAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
            mTvGroupName = itemView.findViewById(R.id.tvGroupName);
            mLayoutSeal = itemView.findViewById(R.id.layoutSeal);
            mTvSealName = itemView.findViewById(R.id.tvSealName);
            mIvSealLogo = itemView.findViewById(R.id.ivSealIcon);
            mIvSealBg= itemView.findViewById(R.id.ivSealBg);
            mIvGroupVipTab = itemView.findViewById(R.id.ivGroupVipTab);
            mTvGroupStar = itemView.findViewById(R.id.tvGroupStar);
            mTvGroupOld = itemView.findViewById(R.id.tvGroupOld);
            mIvGroupSigned = itemView.findViewById(R.id.ivGroupSigned);
            mTvGroupPrestige = itemView.findViewById(R.id.tvGroupPrestige);
            mLine = itemView.findViewById(R.id.view_line);
            mTvNewUserTab = itemView.findViewById(R.id.tvNewUserTab);
        }
    }
}
