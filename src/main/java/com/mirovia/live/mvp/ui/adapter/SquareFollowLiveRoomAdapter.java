/*
 * Lists followed live rooms, one row per room, each with the host's avatar, name and an animated
 * marker. An optional adornment supplies an avatar frame and a name colour. A tap on the row or on
 * its join button hands the room to the listener, and a refresh replaces the whole list at once.
 * Because holders are reused, each bind resets the frame and colour that an earlier room may have
 * left, and recycling stops the GIF load.
 */
package com.mirovia.live.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemClickListener;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.live.R;
import com.mirovia.live.mvp.model.entity.FollowLiveRoom;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * des:  关注直播间列表数据
 * </pre>
 */
public class SquareFollowLiveRoomAdapter extends RecyclerView.Adapter<SquareFollowLiveRoomAdapter.RoomHolder> {

    /**
     * Rows in display order; cleared and refilled by onRefreshDatas rather than swapped for the
     * caller's list.
     */
    private List<FollowLiveRoom> roomList = new ArrayList<>();
    private OnItemClickListener<FollowLiveRoom> mOnItemClickListener;

    public SquareFollowLiveRoomAdapter() {
    }

    @SuppressLint("NotifyDataSetChanged")
    public void onRefreshDatas(List<FollowLiveRoom> datas) {
        this.roomList.clear();
        this.roomList.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<FollowLiveRoom> mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public void onViewRecycled(@NonNull RoomHolder holder) {
        super.onViewRecycled(holder);
        // Clears the looping GIF from a holder leaving the screen, so the request does not keep
        // running for a view that is about to be rebound.
        Glide.with(holder.ivAnim).clear(holder.ivAnim);
    }

    @Override
    public RoomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_square_item_follow_room, parent, false);
        return new RoomHolder(view);
    }

    @Override
    public void onBindViewHolder(RoomHolder holder, int position) {
        final FollowLiveRoom item = roomList.get(position);
        GlideUtil.loadRoundImage(item.getAvatar(), holder.ivUserAvatar, ScreenUtil.getPxByDp(8f));

        // Every row plays the same bundled GIF; the room data does not change it.
        Glide.with(holder.ivAnim).asGif().load(R.drawable.ic_live_square_follow_room_anim).into(holder.ivAnim);

        holder.tvUserName.setText(item.getNickname());
        // Sets the default name colour first, so a recycled holder never keeps the previous room's
        // custom colour when this room has none or an invalid one.
        holder.tvUserName.setTextColor(holder.tvUserName.getResources().getColor(R.color.color_333333));

        if (item.getAdornment() != null) {
            Adornment adornment = item.getAdornment();
            // Resource 0 clears the image, so a room without a frame URL does not show a frame
            // left on the reused view.
            if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl()))
                GlideUtil.load(holder.ivAvatarFrame, adornment.getAvatarFrameUrl());
            else
                holder.ivAvatarFrame.setImageResource(0);
            if (!TextUtils.isEmpty(adornment.getNameColor()))
                try {
                    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException for anything else.
                    holder.tvUserName.setTextColor(Color.parseColor(adornment.getNameColor()));
                } catch (IllegalArgumentException e) {
                    // Keeps the colour set above when the value cannot be parsed.
                }
        } else {
            // Without an adornment, the frame is cleared the same way as when the URL is empty.
            holder.ivAvatarFrame.setImageResource(0);
        }

        // The button and the whole row report the same room to the listener, so callers cannot
        // tell which of the two was tapped.
        holder.btnJoin.setOnClickListener(v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onClick(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onClick(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return roomList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the slot and not the room when the list changes.
        return position;
    }

    protected static class RoomHolder extends RecyclerView.ViewHolder {
        ImageView ivUserAvatar,ivAvatarFrame;
        ImageView ivAnim;
        TextView tvUserName;
        Button btnJoin;

        public RoomHolder(View itemView) {
            super(itemView);
            ivUserAvatar = itemView.findViewById(R.id.ivUserAvatar);
            ivAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
            ivAnim = itemView.findViewById(R.id.ivAnim);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            btnJoin = itemView.findViewById(R.id.btnJoin);
        }
    }
}
