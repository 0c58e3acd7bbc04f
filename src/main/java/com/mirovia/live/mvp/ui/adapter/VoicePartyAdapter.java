/*
 * Shows voice party rooms as list rows and opens a room when its row is tapped. onRefresh replaces
 * the backing list and onLoadMore extends it. For each row, onBindViewHolder reads one RoomVO and
 * styles the row as either an ordinary entry or an isPart2 entry, then shows the theme row with
 * its animated wave or hides it. A row whose close time is non-empty counts as closed, and tapping
 * it shows a toast instead of navigating.
 */
package com.mirovia.live.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.Toaster;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.AudioWaveView;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.live.R;
import com.mirovia.live.mvp.model.entity.PushRoom;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc : 语音派对列表适配
 */
public class VoicePartyAdapter extends RecyclerView.Adapter<VoicePartyAdapter.ViewHolder> {
    /**
     * Owned by the adapter and changed only through onRefresh and onLoadMore, so each change is
     * followed by a matching notification.
     */
    private List<PushRoom.RoomVO> roomList = new ArrayList<>();

    /**
     * Clears and refills the list before one full notifyDataSetChanged, so old and new rows never
     * mix, and an empty list gives an empty view. data must not be null, because addAll would
     * throw.
     */
    public void onRefresh(List<PushRoom.RoomVO> data) {
        this.roomList.clear();
        this.roomList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends data after the existing rows, and positions from oldSize onward are reported to the
     * view as inserted.
     */
    public void onLoadMore(List<PushRoom.RoomVO> data) {
        // The size is read before addAll: with 10 rows already present and 5 new ones, positions
        // 10 to 14 are reported as inserted.
        int oldSize = this.roomList.size();
        this.roomList.addAll(data);
        notifyItemRangeInserted(oldSize, data.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voice_party, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PushRoom.RoomVO room = roomList.get(position);
        // A null entry returns early, so the recycled holder keeps whatever it last showed.
        if (room == null) return;
        if (!TextUtils.isEmpty(room.getAvatar()))
            GlideUtil.loadRoundImage(room.getAvatar(), holder.ivAvatar, ArmsUtils.dip2px(holder.ivAvatar.getContext(), 12));
        holder.tvNickname.setText(room.getNickname());
        holder.tvNickname.getPaint().setFakeBoldText(true);
        if (!TextUtils.isEmpty(room.getIntimacyScore())) {
            // Appends the degree sign to the score as given, so "36" shows as "36℃"; an empty
            // score hides the badge instead.
            holder.tvRelation.setText(MessageFormat.format("{0}℃", room.getIntimacyScore()));
            holder.tvRelation.setVisibility(View.VISIBLE);
        } else holder.tvRelation.setVisibility(View.GONE);
        holder.tvStateDesc.setText(room.getStatusDesc());
        // Both branches set every view they style because holders are recycled. Without this, a
        // row bound as isPart2 would pass its grey colours and mask on to the next room bound into
        // that holder.
        if (!room.isPart2()) {
            holder.maskView.setVisibility(View.GONE);
            holder.tvEndTime.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvNickname.setTextColor(Color.parseColor("#292929"));
            holder.tvRelation.setBackgroundResource(R.drawable.bg_voice_party_intimacy_red);
            holder.tvRelation.setTextColor(Color.parseColor("#FF5252"));
            holder.tvContent.setText(room.getContent());
        } else {
            holder.maskView.setVisibility(View.VISIBLE);
            holder.tvEndTime.setVisibility(View.VISIBLE);
            holder.tvContent.setVisibility(View.GONE);
            // This hides the theme row, but the close-time check below runs afterwards and shows
            // the row again when the close time is empty.
            holder.layoutRoomTheme.setVisibility(View.GONE);
            holder.tvNickname.setTextColor(Color.parseColor("#999999"));
            holder.tvRelation.setBackgroundResource(R.drawable.bg_voice_party_intimacy_grey);
            holder.tvRelation.setTextColor(Color.parseColor("#999999"));
            holder.tvEndTime.setText(room.getCloseTime());
        }
        // An empty close time marks the room as open, and that decides both the theme row here and
        // what a tap does below.
        if (TextUtils.isEmpty(room.getCloseTime())) {
            holder.layoutRoomTheme.setVisibility(View.VISIBLE);
            holder.tvRoomTheme.setText(room.getTheme());
            holder.waveView.setSpaceAndMinHeight(2, 2);
            // Draws three bars of 6, 10 and 6 dp, converted to pixels, in the given purple.
            holder.waveView.setArray(
                    new int[]{ScreenUtil.getPxByDp(6), ScreenUtil.getPxByDp(10), ScreenUtil.getPxByDp(6)}
                    , "#9700FF");
            // Skipping startAnim while the wave is already animating keeps a rebound holder from
            // restarting it.
            if (!holder.waveView.isAnim()) holder.waveView.startAnim();
        } else {
            holder.layoutRoomTheme.setVisibility(View.GONE);
        }
        // The listener is set on every bind so it captures the room now at this position, not the
        // room a recycled holder showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(room.getCloseTime())) {
                    RouterHelper.jumpLiveRoomActivity(holder.itemView.getContext(), 1, room.getRoomId(), "", room.getOwnerId(), "");
                } else {
                    Toaster.show(R.string.room_closed);
                }
                // Runs after either branch, so taps on closed rooms are tracked as well.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return roomList.size();
    }

    /**
     * Looks up each child view once, when the row is inflated, so binding does not repeat
     * findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvNickname;
        TextView tvRelation;
        TextView tvStateDesc;
        LinearLayout layoutRoomTheme;
        AudioWaveView waveView;
        TextView tvRoomTheme;
        TextView tvEndTime;
        TextView tvContent;
        View maskView;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            tvNickname = itemView.findViewById(R.id.tvNickname);
            tvRelation = itemView.findViewById(R.id.tvRelation);
            tvStateDesc = itemView.findViewById(R.id.tvStateDesc);
            layoutRoomTheme = itemView.findViewById(R.id.layoutRoomTheme);
            waveView = itemView.findViewById(R.id.waveView);
            tvRoomTheme = itemView.findViewById(R.id.tvRoomTheme);
            tvEndTime = itemView.findViewById(R.id.tvEndTime);
            tvContent = itemView.findViewById(R.id.tvContent);
            maskView = itemView.findViewById(R.id.maskView);
        }
    }
}
