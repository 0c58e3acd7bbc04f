/*
 * Shows up to five group members in a grid, each cell holding a rounded avatar and the room
 * animation, and reports taps by position. setDataSource copies at most the first five members and
 * refreshes the grid. onBindViewHolder stores each cell's position as a view tag. A single shared
 * BtnClickListener reads that tag and forwards it to the GroupRoomCallBack set through
 * setCallBack.
 */
package com.mirovia.chat.group.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.mvp.model.entity.GroupMemberRoomBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupRoomGridAdapter extends RecyclerView.Adapter<GroupRoomGridAdapter.MyViewHolder> {

    private List<GroupMemberRoomBean> mGroupMembers = new ArrayList<>();

    private GroupRoomCallBack callBack;
    /**
     * One listener instance is shared by every cell and tells them apart only by the position tag
     * written in onBindViewHolder.
     */
    private View.OnClickListener clickListener = new BtnClickListener();

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_grid_member_voice, parent, false);
        // The listener is set once per inflated view; rebinding changes only the tag, not the
        // listener.
        view.setOnClickListener(clickListener);
        return new MyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mGroupMembers.size();
    }

    public void setDataSource(List<GroupMemberRoomBean> list) {
        mGroupMembers.clear();
        // Keeps the first five members, so a list of 8 yields positions 0 to 4. addAll copies the
        // elements, so the cap holds even if the source list changes later; a null list throws
        // here.
        if (list.size() > 5) {
            mGroupMembers.addAll(list.subList(0, 5));
        } else {
            mGroupMembers.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The tag is written on every bind because a recycled view may still carry an earlier
        // position.
        holder.itemView.setTag(R.id.click_tag_1, position);

        GroupMemberRoomBean bean = mGroupMembers.get(position);
        // 群成员头像
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            // The avatar loads with 12 dp corners; an empty avatar skips the load and leaves the
            // image view as it was.
            GlideUtil.loadRoundImage(bean.getAvatar(), holder.memberIcon, ArmsUtils.dip2px(holder.itemView.getContext(), 12));
        }

        Glide.with(holder.ivAmin.getContext()).asGif().load(R.drawable.ic_group_room_anim).into(holder.ivAmin);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView memberIcon, ivAmin;

        public MyViewHolder(View itemView) {
            super(itemView);

            memberIcon = itemView.findViewById(R.id.group_member_icon);
            ivAmin = itemView.findViewById(R.id.iv_amin);
        }
    }

    public void setCallBack(GroupRoomCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the adapter position of the tapped cell.
     */
    public interface GroupRoomCallBack {
        void onClick(int position);
    }

    private class BtnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Both checks matter: no callback may be set yet, and a view clicked before its first
            // bind has no tag. The analytics report happens either way.
            if (callBack != null && v.getTag(R.id.click_tag_1) != null) {
                callBack.onClick((Integer) v.getTag(R.id.click_tag_1));
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
