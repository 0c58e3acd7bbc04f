/*
 * RecyclerView adapter listing followed users' live rooms. onRefreshDatas replaces the list, and
 * each bind fills the avatar, frame, profile text and room theme and starts a small audio-wave
 * animation. onViewRecycled stops that animation. Row clicks go to an optional listener and are
 * also passed to the analytics click tracker.
 */
package com.mirovia.live.mvp.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.AudioWaveView;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemClickListener;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.live.R;
import com.mirovia.live.mvp.model.entity.FollowLiveRoom;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class FollowLiveRoomAdapter extends RecyclerView.Adapter<FollowLiveRoomAdapter.RoomHolder> {

    private List<FollowLiveRoom> roomList = new ArrayList<>();
    /**
     * May be null. It is read at click time, so a listener set after binding still receives
     * clicks.
     */
    private OnItemClickListener<FollowLiveRoom> mOnItemClickListener;

    public void onRefreshDatas(List<FollowLiveRoom> list) {
        roomList.clear();
        roomList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<FollowLiveRoom> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onViewRecycled(@NonNull RoomHolder holder) {
        super.onViewRecycled(holder);
        // Stops the wave animation when a row leaves the screen, so off-screen holders do not keep
        // animating until they are rebound.
        holder.waveView.stopAnim();
    }

    @NonNull
    @Override
    public RoomHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_follow_room, parent, false);
        AudioWaveView waveView = view.findViewById(R.id.waveView);
        // Spacing and minimum height are set once per created view, not on each bind.
        waveView.setSpaceAndMinHeight(2, 2);
        return new RoomHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RoomHolder holder, int position) {
        FollowLiveRoom room = roomList.get(position);
        GlideUtil.loadRoundImage(room.getAvatar(), holder.ivUserAvatar, ScreenUtil.getPxByDp(8f));
        holder.tvUserName.setText(room.getNickname());
        // Gender 1 gets the boy background and any other value the girl background, the opposite
        // default from the auction list.
        holder.tvUserGender.setBackgroundResource(room.getGender() == 1 ? R.drawable.ic_live_room_gender_boy : R.drawable.ic_live_room_gender_girl);
        holder.tvUserGender.setText(String.valueOf(room.getAge()));
        holder.tvUserRelation.setText(room.isMutualRelations() ? R.string.mutual_relation_friend : R.string.attention_user);
        // Three bars of 6, 10 and 6 dp are set again on every bind before the animation restarts.
        holder.waveView.setArray(new int[]{ScreenUtil.getPxByDp(6f), ScreenUtil.getPxByDp(10f), ScreenUtil.getPxByDp(6f)}, "#9700FF");
        holder.waveView.startAnim();
        holder.tvRoomTheme.setText(room.getTheme());
        // Both branches without a frame URL clear the image with resource 0, so a reused holder
        // never keeps the previous room's frame.
        if (room.getAdornment() != null) {
            Adornment adornment = room.getAdornment();
            if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                GlideUtil.load(holder.ivAvatarFrame, adornment.getAvatarFrameUrl());
            } else {
                holder.ivAvatarFrame.setImageResource(0);
            }
        } else {
            holder.ivAvatarFrame.setImageResource(0);
        }
        // The lambda captures this bind's room, so a click reports the room last bound to the row.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onClick(room);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return roomList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the row index, so it changes whenever rows shift.
        return position;
    }

    protected static class RoomHolder extends RecyclerView.ViewHolder {

        ImageView ivUserAvatar;//用户头像
        ImageView ivAvatarFrame;//头像框
        TextView tvUserName;//用户昵称
        TextView tvUserGender;//用户年龄性别
        TextView tvUserRelation;//身份关系
        AudioWaveView waveView;
        TextView tvRoomTheme;//房间名称

        public RoomHolder(@NonNull View itemView) {
            super(itemView);
            ivUserAvatar = itemView.findViewById(R.id.ivUserAvatar);
            ivAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvUserGender = itemView.findViewById(R.id.tvUserGender);
            tvUserRelation = itemView.findViewById(R.id.tvUserRelation);
            waveView = itemView.findViewById(R.id.waveView);
            tvRoomTheme = itemView.findViewById(R.id.tvRoomTheme);
        }
    }
}
