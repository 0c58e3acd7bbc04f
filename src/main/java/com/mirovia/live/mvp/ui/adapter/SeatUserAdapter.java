/*
 * Shows the members of a group as a grid of seats that the user can pick, and keeps the picks as a
 * set of user ids rather than row positions. onRefresh swaps in a new member list and keeps only
 * the ids still present. selectAll and selectNon rewrite the whole pick set. A tap toggles one id.
 * getSelectMembers turns the ids back into member objects in list order. Every change redraws all
 * rows, and the listener hears about both refreshes and taps.
 */
package com.mirovia.live.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonres.listener.OnItemClickListener;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.message.mvp.model.entity.GroupMember;
import com.mirovia.live.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SeatUserAdapter extends RecyclerView.Adapter<SeatUserAdapter.MemberHolder> {

    /**
     * Rows shown, in display order; replaced in place by onRefresh, never reassigned.
     */
    private List<GroupMember> members = new ArrayList<>();
    /**
     * Picked user ids. Keyed by id rather than position, so a pick survives reordering or refresh
     * as long as that member is still present.
     */
    private List<String> selectedList = new ArrayList<>();
    private OnItemClickListener<GroupMember> onItemClickListener;

    public SeatUserAdapter() {
    }

    @SuppressLint("NotifyDataSetChanged")
    public void onRefresh(List<GroupMember> members) {
        // Copies into the adapter's own list, so later changes to the caller's list do not alter
        // the rows.
        this.members.clear();
        this.members.addAll(members);

        // drop selections whose member is no longer present
        List<String> removeIdList = new ArrayList<>();
        // Pruning example: picks [a, b] and new members [b, c] leave picks [b]. Ids are gathered
        // first and removed afterwards because removing while iterating selectedList would throw
        // ConcurrentModificationException.
        for (String id : selectedList) {
            boolean isExist = false;
            for (GroupMember member : members) {
                if (TextUtils.equals(member.userId, id)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist)
                removeIdList.add(id);
        }

        if (removeIdList.size() > 0) selectedList.removeAll(removeIdList);
        notifyDataSetChanged();

        if (onItemClickListener != null) {
            // A null argument tells the listener that the pick set may have shrunk after a
            // refresh. It is not a tap, so listeners must accept null.
            onItemClickListener.onClick(null);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void selectAll() {
        selectedList.clear();
        // Members that share a userId add the same id twice. Both rows then show as picked, and
        // one tap removes only one copy.
        for (GroupMember member : members)
            selectedList.add(member.userId);
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void selectNon() {
        selectedList.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the result of clone() for each picked member, in members order, not in the order the
     * members were picked.
     */
    public List<GroupMember> getSelectMembers() {
        List<GroupMember> selectMembers = new ArrayList<>();
        for (GroupMember member : members) {
            if (selectedList.contains(member.userId))
                selectMembers.add((GroupMember) member.clone());
        }
        return selectMembers;
    }

    @NonNull
    @Override
    public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.e("GiftV2Fragment", "onCreateViewHolder");
        return new MemberHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_panel_item_seat_user, parent, false));
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull MemberHolder holder, int position) {

        GroupMember member = members.get(position);
        GlideUtil.loadRoundImage(member.userAvatar, holder.ivAvatar, ArmsUtils.dip2px(holder.ivAvatar.getContext(), 8));

        String seatNumText = "";

        // Roles 1 to 8 map to a fixed seat label each. Any other value, including 0 or negative,
        // falls through to the room_owner string resource.
        switch (member.userRole) {
            case 1:
                seatNumText = "一麦";
                break;
            case 2:
                seatNumText = "二麦";
                break;
            case 3:
                seatNumText = "三麦";
                break;
            case 4:
                seatNumText = "四麦";
                break;
            case 5:
                seatNumText = "五麦";
                break;
            case 6:
                seatNumText = "六麦";
                break;
            case 7:
                seatNumText = "七麦";
                break;
            case 8:
                seatNumText = "八麦";
                break;
            default:
                seatNumText = holder.itemView.getContext().getResources().getString(R.string.room_owner);
                break;
        }

        holder.tvSeatNum.setText(seatNumText);

        // Both branches set the state explicitly because a recycled holder still carries the
        // previous row's selection look.
        if (selectedList.contains(member.userId)) {
            holder.tvSeatNum.setSelected(true);
            holder.ivAvatarFrame.setVisibility(View.VISIBLE);
        } else {
            holder.tvSeatNum.setSelected(false);
            holder.ivAvatarFrame.setVisibility(View.GONE);
        }

        // The lambda captures this row's member, so the toggle acts on the user id and not on a
        // position that could go stale.
        holder.itemView.setOnClickListener(v -> {
            if (selectedList.contains(member.userId))
                selectedList.remove(member.userId);
            else
                selectedList.add(member.userId);

            // Redraws everything before notifying the listener, so the listener sees the pick set
            // already updated.
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onClick(member);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    public void setOnItemClickListener(OnItemClickListener<GroupMember> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class MemberHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        ImageView ivAvatarFrame;
        TextView tvSeatNum;

        public MemberHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            ivAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
            tvSeatNum = itemView.findViewById(R.id.tvSeatNum);
        }
    }
}
