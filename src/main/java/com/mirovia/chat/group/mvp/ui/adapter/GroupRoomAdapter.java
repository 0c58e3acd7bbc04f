/*
 * Shows group rooms as square-cover cards in a RecyclerView, and each card opens its live room
 * when tapped. The constructor works out a single card width from the screen width. setDataSource
 * replaces the adapter's own copy of the rooms and refreshes the whole list. onBindViewHolder then
 * fills a recycled RoomHolder from the room at that position: cover size and image, topic, theme,
 * online count, up to four member avatars, a reward badge and the click action.
 */
package com.mirovia.chat.group.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.mvp.model.entity.GroupRoomBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GroupRoomAdapter extends RecyclerView.Adapter<GroupRoomAdapter.RoomHolder> {

    /**
     * Adapter-owned list, filled only through setDataSource, so the caller's list can change
     * afterwards without affecting what is shown.
     */
    private List<GroupRoomBean> groupRooms = new ArrayList<>();

    /**
     * Side of the square cover in pixels, fixed once at construction from the screen width at that
     * moment.
     */
    private int itemWidth;

    public GroupRoomAdapter(Context context){
        // Splits what is left of the screen width after 24 dp and three 8 dp gaps into three equal
        // columns. On a 1080 px screen at 3 px per dp that is (1080 - 72 - 72) / 3 = 312 px, with
        // integer division dropping any remainder.
        itemWidth = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dpToPx(24) - QMUIDisplayHelper.dpToPx(8) * 3) / 3;
    }

    public void setDataSource(List<GroupRoomBean> groupRooms){
        // Clearing before copying makes the list hold exactly the new rooms, and every row is then
        // redrawn; a null argument throws from addAll.
        this.groupRooms.clear();
        this.groupRooms.addAll(groupRooms);
        notifyDataSetChanged();
    }

    @Override
    public RoomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RoomHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_room, parent, false));
    }

    @Override
    public void onBindViewHolder(final RoomHolder holder, int position) {

        final GroupRoomBean bean = groupRooms.get(position);

        holder.tvGroupName.setText(bean.getTopic());

        // The cast requires the cover's parent in item_group_room to be a ConstraintLayout;
        // setting both sides to itemWidth keeps the cover square so three cards fit across.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.ivCover.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth;
        holder.ivCover.setLayoutParams(layoutParams);

        // The cover shows the owner's avatar with 8 dp rounded corners.
        GlideUtil.loadRoundImage(bean.getOwnerAvatar(), holder.ivCover, QMUIDisplayHelper.dpToPx(8));

        Glide.with(holder.itemView.getContext()).asGif().load(R.drawable.ic_group_room_anim).into(holder.ivAnim);

        holder.tvRoomOnlineNum.setText(bean.getOnlineCnt().toString());

        // Shows the online count followed directly by the localized people string with no
        // separator; toString requires a non-null count.
        holder.tvRoomOnlineNum.setText(MessageFormat.format("{0}{1}", bean.getOnlineCnt().toString(), holder.tvRoomOnlineNum.getContext().getString(R.string.people)));

        holder.tvRoomType.setText(bean.getTheme());

        // Avatar slots are filled from index 3 down to 0, and slot n is visible only when the list
        // has more than n entries, so a list of two shows ivAvatar1 and ivAvatar2 and hides the
        // other two. The GONE branches matter because a recycled holder may still show avatars
        // from an earlier room.
        if(bean.getAvatarList() != null && bean.getAvatarList().size() > 3){
            holder.ivAvatar4.setVisibility(View.VISIBLE);
            GlideUtil.loadRoundImage(bean.getAvatarList().get(3), holder.ivAvatar4, ArmsUtils.dip2px(holder.ivAvatar4.getContext(), 6));
        }else {
            holder.ivAvatar4.setVisibility(View.GONE);
        }

        if(bean.getAvatarList() != null && bean.getAvatarList().size() > 2){
            holder.ivAvatar3.setVisibility(View.VISIBLE);
            GlideUtil.loadRoundImage(bean.getAvatarList().get(2), holder.ivAvatar3, ArmsUtils.dip2px(holder.ivAvatar3.getContext(), 6));
        }else {
            holder.ivAvatar3.setVisibility(View.GONE);
        }

        if(bean.getAvatarList() != null && bean.getAvatarList().size() > 1){
            holder.ivAvatar2.setVisibility(View.VISIBLE);
            GlideUtil.loadRoundImage(bean.getAvatarList().get(1), holder.ivAvatar2, ArmsUtils.dip2px(holder.ivAvatar2.getContext(), 6));
        }else {
            holder.ivAvatar2.setVisibility(View.GONE);
        }

        if(bean.getAvatarList() != null && bean.getAvatarList().size() > 0){
            holder.ivAvatar1.setVisibility(View.VISIBLE);
            GlideUtil.loadRoundImage(bean.getAvatarList().get(0), holder.ivAvatar1, ArmsUtils.dip2px(holder.ivAvatar1.getContext(), 6));
        }else {
            holder.ivAvatar1.setVisibility(View.GONE);
        }

        // The reward badge is hidden when icon is null or empty, and shown with the red packet or
        // airdrop drawable only for those exact strings; any other value leaves the badge's
        // visibility and image as they were.
        if(TextUtils.isEmpty(bean.getIcon())){
            holder.ivRoomReward.setVisibility(View.GONE);
        }else {
            if(TextUtils.equals(bean.getIcon(), "redPacket")){
                holder.ivRoomReward.setVisibility(View.VISIBLE);
                holder.ivRoomReward.setImageResource(com.mirovia.chat.expose.R.drawable.ic_head_redpacket);
            }else if(TextUtils.equals(bean.getIcon(), "airdrop")){
                holder.ivRoomReward.setVisibility(View.VISIBLE);
                holder.ivRoomReward.setImageResource(com.mirovia.chat.expose.R.drawable.ic_head_airdrop);
            }
        }

        Random random = new Random();

        int num = random.nextInt(6);

        // Tapping the card opens the live room for this room and owner, then reports the click to
        // Sensors analytics.
        holder.itemView.setOnClickListener(v -> {
            RouterHelper.jumpLiveRoomActivity(holder.itemView.getContext(), 1, bean.getRoomId(), "", bean.getOwnerId(), "");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return groupRooms == null ? 0 : groupRooms.size();
    }

    /**
     * Holds the views of one inflated item_group_room so binding does not search the layout again.
     */
    static class RoomHolder extends RecyclerView.ViewHolder{

        private ImageView ivCover;
        private TextView tvGroupName;
        private LinearLayout layoutRoomType;
        private ImageView ivAnim;
        private TextView tvRoomType;
        private ImageView ivRoomReward;
        private FrameLayout layoutAvatar;
        private ImageView ivAvatar1;
        private ImageView ivAvatar2;
        private ImageView ivAvatar3;
        private ImageView ivAvatar4;
        private TextView tvRoomOnlineNum;

        public RoomHolder(View itemView){
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvGroupName = itemView.findViewById(R.id.tvGroupName);
            layoutRoomType = itemView.findViewById(R.id.layoutRoomType);
            ivAnim = itemView.findViewById(R.id.ivAnim);
            tvRoomType = itemView.findViewById(R.id.tvRoomType);
            ivRoomReward = itemView.findViewById(R.id.ivRoomReward);
            layoutAvatar = itemView.findViewById(R.id.layoutAvatar);
            ivAvatar1 = itemView.findViewById(R.id.ivAvatar1);
            ivAvatar2 = itemView.findViewById(R.id.ivAvatar2);
            ivAvatar3 = itemView.findViewById(R.id.ivAvatar3);
            ivAvatar4 = itemView.findViewById(R.id.ivAvatar4);
            tvRoomOnlineNum = itemView.findViewById(R.id.tvRoomOnlineNum);
        }
    }
}
