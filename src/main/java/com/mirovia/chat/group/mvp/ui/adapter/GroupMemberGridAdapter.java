/*
 * Shows at most five group members in a grid, followed by one invite cell. setDataSource copies
 * the first five entries, and getItemCount adds one, so the position after the last member draws
 * the invite cell. One shared click listener is attached when each cell is created, and every bind
 * stores the cell's position in its tag; the listener passes that position to the callback. For
 * example, with 8 members, 5 are shown across 6 cells and the invite cell is at position 5.
 */
package com.mirovia.chat.group.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.mvp.model.entity.GroupInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberGridAdapter extends RecyclerView.Adapter<GroupMemberGridAdapter.MyViewHolder> {

    private List<GroupInfoBean.MemberBean> mGroupMembers = new ArrayList<>();
    /**
     * One listener instance serves every cell; it reads the position from the clicked view's tag
     * rather than from a captured value.
     */
    private View.OnClickListener clickListener = new BtnClickListener();
    private GroupMemberCallBack callBack;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_grid_member, parent, false);
        v.setOnClickListener(clickListener);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The tag is set on every bind, so a reused cell reports its current position.
        holder.itemView.setTag(R.id.click_tag_1, position);
        // 邀请其他用户
        if(position >= mGroupMembers.size()){
            holder.memberIcon.setImageResource(R.drawable.ic_group_member_invite);
            holder.memberName.setText(R.string.group_invite_join);
            holder.memberName.setBackgroundResource(R.drawable.shape_group_member_other);
            holder.memberName.setTextColor(Color.parseColor("#AB7DF4"));
        }else{
            GroupInfoBean.MemberBean bean = mGroupMembers.get(position);
            // With an empty avatar the icon is cleared, so a recycled cell does not keep showing
            // the invite icon or another member's avatar.
            if(!TextUtils.isEmpty(bean.getAvatar())) {
                GlideUtil.loadRoundImage(bean.getAvatar(), holder.memberIcon, ArmsUtils.dip2px(holder.memberIcon.getContext(), 10));
            } else {
                holder.memberIcon.setImageDrawable(null);
            }
            // The checks run in order: Owner gets its own background and white text; the
            // group-star check comes before the other roles, so a starred vice patriarch shows the
            // star label. An unknown or null role shows the visitor label.
            if(TextUtils.equals(bean.getRole(), "Owner")) {
                holder.memberName.setText(R.string.group_role_owner);
                holder.memberName.setBackgroundResource(R.drawable.shape_group_member_owner);
                holder.memberName.setTextColor(holder.memberIcon.getResources().getColor(R.color.color_FFFFFF));
            } else if(bean.getIsGroupStar() == 1) {
                holder.memberName.setText(R.string.group_star);
                holder.memberName.setBackgroundResource(R.drawable.shape_group_member_other);
                holder.memberName.setTextColor(Color.parseColor("#AB7DF4"));
            } else if(TextUtils.equals(bean.getRole(), "VicePatriarch")) {
                holder.memberName.setText(R.string.group_role_vice_patriarch);
                holder.memberName.setBackgroundResource(R.drawable.shape_group_member_other);
                holder.memberName.setTextColor(Color.parseColor("#AB7DF4"));
            } else if(TextUtils.equals(bean.getRole(), "Elder")) {
                holder.memberName.setText(R.string.group_role_elder);
                holder.memberName.setBackgroundResource(R.drawable.shape_group_member_other);
                holder.memberName.setTextColor(Color.parseColor("#AB7DF4"));
            } else if(TextUtils.equals(bean.getRole(), "Member")) {
                holder.memberName.setText(R.string.group_role_member);
                holder.memberName.setBackgroundResource(R.drawable.shape_group_member_other);
                holder.memberName.setTextColor(Color.parseColor("#AB7DF4"));
            } else {
                holder.memberName.setText(R.string.group_role_visitor);
                holder.memberName.setBackgroundResource(R.drawable.shape_group_member_other);
                holder.memberName.setTextColor(Color.parseColor("#AB7DF4"));
            }
        }
    }

    public void setCallBack(GroupMemberCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public int getItemCount() {
        // The extra cell is the invite entry, so an empty member list still gives one cell.
        return mGroupMembers.size() + 1;
    }

    class MyViewHolder extends RecyclerView.ViewHolder{

        private ImageView memberIcon;
        private TextView memberName;

        public MyViewHolder(View itemView) {
            super(itemView);

            memberIcon = (ImageView) itemView.findViewById(R.id.group_member_icon);
            memberName = (TextView) itemView.findViewById(R.id.group_member_name);
        }
    }

    public interface GroupMemberCallBack{
        void onClick(int position);
    }


    /**
     * A click with no callback or no position tag is not forwarded, but it is still reported to
     * the analytics helper.
     */
    private class BtnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            if(callBack != null && v.getTag(R.id.click_tag_1) != null){
                callBack.onClick((Integer) v.getTag(R.id.click_tag_1));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * The list passed in must not be null. Only its first five entries are copied into the
     * adapter's own list; a list of 5 or fewer is copied whole.
     */
    public void setDataSource(List<GroupInfoBean.MemberBean> groupMemberList) {
        mGroupMembers.clear();
        if (groupMemberList.size() > 5){
            mGroupMembers.addAll(groupMemberList.subList(0, 5));
        }else{
            mGroupMembers.addAll(groupMemberList);
        }
        notifyDataSetChanged();
    }
}
