/*
 * Shows live rooms in a RecyclerView, either as one placeholder row or as one card per room.
 * onRefreshData replaces the list and onLoadMoreData appends to it, and both redraw everything.
 * getItemCount and getItemViewType use isDark and the list size to decide whether the placeholder
 * appears, and onBindViewHolder casts the holder to match that choice. isDark also selects white
 * text with one card background, or dark grey text with a background picked at random. Taps on a
 * card go, with the bound room, to the listener given to setOnItemClickListener.
 */
package com.mirovia.live.mvp.ui.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.recylerview.EmptyViewHolder;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemClickListener;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.live.R;
import com.mirovia.live.mvp.model.entity.LiveRoom;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class LiveRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_DATA = 1;

    /**
     * The list object stays the same for the adapter's lifetime; it is only cleared and refilled.
     */
    private List<LiveRoom> roomList = new ArrayList<>();

    private OnItemClickListener<LiveRoom> onItemClickListener;

    /**
     * Set once at construction. It selects the colour scheme, and when true it also turns off the
     * placeholder, so an empty list then shows zero rows.
     */
    private final boolean isDark;

    public LiveRoomAdapter(boolean isDark) {
        this.isDark = isDark;
    }

    /**
     * Copies the given rooms into this adapter's own list, so later changes to the caller's list
     * do not show here.
     */
    public void onRefreshData(List<LiveRoom> rooms) {
        roomList.clear();
        roomList.addAll(rooms);
        notifyDataSetChanged();
    }

    /**
     * Appends a page but drops rooms already present, as judged by LiveRoom's equals and hashCode.
     * The LinkedHashSet keeps existing rows first and in their order, then adds new ones in
     * arrival order: rows A,B plus a page B,C become A,B,C. Every row is redrawn afterwards.
     */
    public void onLoadMoreData(List<LiveRoom> rooms) {
        Set<LiveRoom> liveRoomSet = new LinkedHashSet<>();
        liveRoomSet.addAll(roomList);
        liveRoomSet.addAll(rooms);

        roomList.clear();
        roomList.addAll(liveRoomSet);
        notifyDataSetChanged();
    }

    /**
     * Returns the real room count, which is 0 even while the placeholder row is showing.
     */
    public int getDataSize() {
        return roomList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_DATA) {
            View view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.live_square_item_room, parent, false);
            return new RoomHolder(view);
        } else {
            View view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_empty, parent, false);
            return new EmptyViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Placeholder branch: sets the empty-room image and moves it 60dp down. The cast assumes
        // the image sits inside a LinearLayout.
        if (getItemViewType(position) == TYPE_EMPTY) {
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder) holder;
            emptyViewHolder.ivEmpty.setImageResource(R.drawable.ic_empty_live_room);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emptyViewHolder.ivEmpty.getLayoutParams();
            params.topMargin = ScreenUtil.getPxByDp(60);
            emptyViewHolder.ivEmpty.setLayoutParams(params);
        } else {
            RoomHolder roomHolder = (RoomHolder) holder;
            LiveRoom room = roomList.get(position);
            // Every bind sets the text colours and the card background, because holders are reused
            // across rooms and would otherwise keep the previous room's look.
            if(isDark){
                roomHolder.tvOnlineNum.setTextColor(Color.parseColor("#FFFFFF"));
                roomHolder.tvTopic.setTextColor(Color.parseColor("#FFFFFF"));
                roomHolder.tvRoomType.setTextColor(Color.parseColor("#FFFFFF"));

                roomHolder.contentView.setBackgroundResource(R.drawable.ic_live_squar_room_bg);
                // Pressed and enabled get the same tint, so the room-type badge does not change
                // colour when tapped.
                int[][] states = new int[][] {
                        new int[]{ android.R.attr.state_pressed }, // 按下状态
                        new int[]{ android.R.attr.state_enabled },    // 启用状态
                };
                int[] colors = new int[] {
                        0xFFFFFF,
                        0xFFFFFF,
                };
                roomHolder.layoutRoomType.setBackgroundTintList(new ColorStateList(states, colors));
            }else{
                roomHolder.tvOnlineNum.setTextColor(Color.parseColor("#333333"));
                roomHolder.tvTopic.setTextColor(Color.parseColor("#333333"));
                roomHolder.tvRoomType.setTextColor(Color.parseColor("#333333"));

                int[][] states = new int[][] {
                        new int[]{ android.R.attr.state_pressed }, // 按下状态
                        new int[]{ android.R.attr.state_enabled },    // 启用状态
                };
                int[] colors = new int[] {
                        0xFFFFFFFF, // 白色的颜色值
                        0xFFFFFFFF, // 白色的颜色值
                };
                roomHolder.layoutRoomType.setBackgroundTintList(new ColorStateList(states, colors));
                // 随机获取背景色
                switch (new Random().nextInt(6)) {
                    case 1: roomHolder.contentView.setBackgroundResource(R.drawable.square_room_bg2); break;
                    case 2: roomHolder.contentView.setBackgroundResource(R.drawable.square_room_bg3); break;
                    case 3: roomHolder.contentView.setBackgroundResource(R.drawable.square_room_bg4); break;
                    case 4: roomHolder.contentView.setBackgroundResource(R.drawable.square_room_bg5); break;
                    case 5: roomHolder.contentView.setBackgroundResource(R.drawable.square_room_bg6); break;
                    default: roomHolder.contentView.setBackgroundResource(R.drawable.square_room_bg1); break;
                }
            }

            GlideUtil.loadRoundImage(room.getAvatar(), roomHolder.ivUserAvatar, ScreenUtil.getPxByDp(8));
            Glide.with(holder.itemView.getContext())
                    .asGif()
                    .load(R.drawable.ic_live_square_room_anim)
                    .into(roomHolder.ivAnim);

            roomHolder.tvOnlineNum.setText(MessageFormat.format(roomHolder.tvOnlineNum.getContext().getString(R.string.online_number), room.getOnlineCnt()));
            roomHolder.tvTopic.setText(room.getTopic());
            roomHolder.tvRoomType.setText(room.getTheme());

            // The frame is cleared with resource 0 when there is no adornment or no frame URL, so
            // a reused holder does not show another room's frame.
            if (room.getAdornment() != null) {
                Adornment adornment = room.getAdornment();
                if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                    GlideUtil.load(roomHolder.ivAvatarFrame, adornment.getAvatarFrameUrl());
                } else {
                    roomHolder.ivAvatarFrame.setImageResource(0);
                }
            } else {
                roomHolder.ivAvatarFrame.setImageResource(0);
            }

            // Only the two known icon names set a badge, and an empty icon clears it. Any other
            // non-empty value leaves the image view unchanged.
            if (TextUtils.isEmpty(room.getIcon())) {
                roomHolder.ivRoomReward.setImageResource(0);
            } else if (TextUtils.equals(room.getIcon(), "airdrop")) {
                roomHolder.ivRoomReward.setImageResource(R.drawable.ic_live_square_airdrop);
            } else if (TextUtils.equals(room.getIcon(), "redPacket")) {
                roomHolder.ivRoomReward.setImageResource(R.drawable.ic_live_square_redpacket);
            }

            // The room is captured when the row is bound, but the listener field is read at tap
            // time, so a listener set later still receives clicks.
            roomHolder.itemView.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(room);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener<LiveRoom> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // With the light scheme and no rooms, position 0 is the placeholder; in every other case
        // each position is a room.
        return !isDark && roomList.size() == 0 ? TYPE_EMPTY : TYPE_DATA;
    }


    @Override
    public int getItemCount() {
        // With the light scheme, 0 rooms give 1 placeholder row; with the dark scheme, 0 rooms
        // give 0 rows; 5 rooms give 5 rows in either scheme.
        return !isDark && roomList.size() == 0 ? 1 : roomList.size();
    }

    /**
     * Holds the card's child views, each looked up once per holder. The online count and topic use
     * the ids tvWaitGuestNum and tvStateDesc.
     */
    protected static class RoomHolder extends RecyclerView.ViewHolder {

        View contentView;
        ImageView ivUserAvatar;
        ImageView ivAvatarFrame;
        TextView tvOnlineNum;
        TextView tvTopic;
        ImageView ivAnim;
        LinearLayout layoutRoomType;
        TextView tvRoomType;
        ImageView ivRoomReward;

        public RoomHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.contentView);
            ivUserAvatar = itemView.findViewById(R.id.ivUserAvatar);
            ivAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
            tvOnlineNum = itemView.findViewById(R.id.tvWaitGuestNum);
            tvTopic = itemView.findViewById(R.id.tvStateDesc);
            ivAnim = itemView.findViewById(R.id.ivAnim);
            layoutRoomType = itemView.findViewById(R.id.layoutRoomType);
            tvRoomType = itemView.findViewById(R.id.tvRoomType);
            ivRoomReward = itemView.findViewById(R.id.ivRoomReward);
        }
    }
}
