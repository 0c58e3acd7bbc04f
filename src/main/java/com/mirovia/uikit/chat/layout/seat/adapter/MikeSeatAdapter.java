/*
 * Holds the seat list behind MikeSeatLayout and binds it to seat holders. It starts with eight
 * empty seats numbered 1 to 8 and always reports eight items; getItem returns null past the end of
 * a shorter list, which binds as an empty seat. A full bind draws either an occupied seat or the
 * empty look, resetting each field because the same holders are rebound for different users, while
 * a payload bind refreshes only the avatar and voice wave. getSeatNum reads a seat number out of a
 * stream id, and updateSeatSoundLevel uses it to store a level.
 */
package com.mirovia.uikit.chat.layout.seat.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.live.R;
import com.mirovia.uikit.chat.layout.seat.MikeSeatLayout;
import com.mirovia.uikit.chat.layout.seat.WaveView;
import com.opensource.svgaplayer.SVGAImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class MikeSeatAdapter extends RecyclerView.Adapter<MikeSeatAdapter.SeatHolder> {

    private List<MikeSeatInfo> mikeSeatList = new ArrayList<>();
    private MikeSeatLayout.OnSeatClickListener mOnSeatClickListener;

    /**
     * Until updateSeats is called these eight "NOBODY" seats make every position bind through the
     * empty branch.
     */
    public MikeSeatAdapter() {
        for (int i = 0; i < 8; i++) {
            MikeSeatInfo info = new MikeSeatInfo();
            info.setStatus("NOBODY");
            info.setSeatNum(i + 1);//麦序从1开始
            mikeSeatList.add(info);
        }
    }

    public void setOnSeatClickListener(MikeSeatLayout.OnSeatClickListener mOnSeatClickListener) {
        this.mOnSeatClickListener = mOnSeatClickListener;
    }

    /**
     * Copies the entries into the existing list, so later changes to seatList are not seen;
     * seatList must not be null. Nothing here notifies observers, so the caller rebinds the
     * holders itself.
     */
    public void updateSeats(List<MikeSeatInfo> seatList) {
        mikeSeatList.clear();
        mikeSeatList.addAll(seatList);
    }

    @NonNull
    @Override
    public SeatHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeatHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_chat_adapter_mike_seat, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeatHolder holder, int position) {

        // Set on every bind and capturing position, so a click reports whatever getItem returns
        // for that position at click time, which is null past the end of the list.
        holder.itemView.setOnClickListener(v -> {
            if (mOnSeatClickListener != null) {
                mOnSeatClickListener.onClickSeat(getItem(position));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Example: with a six-seat list, position 6 gets null here and is labelled with seat
        // number 7 from the mike_seat_num pattern.
        if (getItem(position) == null) {
            holder.ivUserAvatar.setImageResource(R.drawable.ic_live_room_seat_add);
            holder.ivAvatarFrame.setImageResource(0);
            holder.tvUserName.setText(MessageFormat.format(holder.itemView.getContext().getString(R.string.mike_seat_num), position + 1));
            holder.tvUserHot.setVisibility(View.INVISIBLE);
            holder.ivHat.setVisibility(View.GONE);
            holder.waveView.stop();
            return;
        } else {
            MikeSeatInfo mikeSeatInfo = mikeSeatList.get(position);
            // Only a seat with status "OCCUPY" and an occupant is drawn as taken; any other
            // status, or a null user, falls to the empty look below.
            if ("OCCUPY".equals(mikeSeatInfo.getStatus()) && mikeSeatInfo.getUser() != null) {
                GlideUtil.loadRoundImage(mikeSeatInfo.getUser().getAvatar(), holder.ivUserAvatar, ScreenUtil.getPxByDp(12));
                holder.tvUserName.setText(mikeSeatInfo.getUser().getNickname());
                holder.tvUserHot.setText(String.valueOf(mikeSeatInfo.getUser().getHotValue()));
                holder.tvUserHot.setVisibility(View.VISIBLE);
                // The user's status, not the seat's, drives both the mute icon ("CLOSE") and the
                // wave ("NORMAL").
                holder.ivUserMute.setVisibility(TextUtils.equals(mikeSeatInfo.getUser().getStatus(), "CLOSE") ? View.VISIBLE : View.GONE);
                // The wave runs only for a level strictly above 5: level 6 starts it, level 5
                // stops it.
                if (mikeSeatInfo.getSoundLevel() > 5 && mikeSeatInfo.getUser().getStatus().equals("NORMAL")) {
                    holder.waveView.start();
                } else {
                    holder.waveView.stop();
                }
                if (mikeSeatInfo.getUser().getHat() != null && !TextUtils.isEmpty(mikeSeatInfo.getUser().getHat().getHatImg())) {
                    holder.ivHat.setVisibility(View.VISIBLE);
                    GlideUtil.load(holder.ivHat, mikeSeatInfo.getUser().getHat().getHatImg());
                    // Captures this bind's mikeSeatInfo, so the reported hat type is the one shown
                    // when the seat was last fully bound.
                    holder.ivHat.setOnClickListener(new OnSingleClickListener() {
                        @Override
                        protected void onSingleClick() {
                            if (mOnSeatClickListener != null) {
                                mOnSeatClickListener.onClickHat(mikeSeatInfo.getUser().getHat().getHatType());
                            }
                        }
                    });
                } else {
                    holder.ivHat.setVisibility(View.GONE);
                }
                if (mikeSeatInfo.getUser().getAdornment() != null) {
                    Adornment info = mikeSeatInfo.getUser().getAdornment();
                    if (!TextUtils.isEmpty(info.getAvatarFrameUrl())) {
                        GlideUtil.load(holder.ivAvatarFrame, info.getAvatarFrameUrl());
                    } else {
                        holder.ivAvatarFrame.setImageResource(0);
                    }
                    // A colour string that Color.parseColor rejects throws
                    // IllegalArgumentException, which is caught so binding goes on.
                    if (!TextUtils.isEmpty(info.getNameColor())) {
                        try {
                            holder.tvUserName.setTextColor(Color.parseColor(info.getNameColor()));
                        } catch (IllegalArgumentException e) {
                            // Keeps the text's current colour when the value cannot be parsed.
                        }
                    } else {
                        holder.tvUserName.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                } else {
                    holder.ivAvatarFrame.setImageResource(0);
                    holder.tvUserName.setTextColor(Color.parseColor("#FFFFFF"));
                }
            } else {
                // Resets every field the occupied branch may have set, since the holder may still
                // show the previous occupant.
                holder.ivHat.setVisibility(View.GONE);
                holder.ivAvatarFrame.setImageResource(0);
                holder.tvUserName.setTextColor(Color.parseColor("#FFFFFF"));
                holder.ivUserAvatar.setImageResource(R.drawable.ic_live_room_seat_add);
                holder.tvUserName.setText(MessageFormat.format(holder.itemView.getContext().getString(R.string.mike_seat_num), position + 1));
                holder.tvUserHot.setVisibility(View.INVISIBLE);
                holder.ivUserMute.setVisibility(View.GONE);
                holder.waveView.stop();
            }
        }
        holder.waveView.setColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    public void onBindViewHolder(@NonNull SeatHolder holder, int position, @NonNull List<Object> payloads) {
        // Any non-empty payload list takes the partial path; the payload objects themselves are
        // not inspected.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Unlike the full bind, this reads the list directly, so position must be within the
            // list.
            MikeSeatInfo mikeSeatInfo = mikeSeatList.get(position);
            if ("OCCUPY".equals(mikeSeatInfo.getStatus()) && mikeSeatInfo.getUser() != null) {
                GlideUtil.loadRoundImage(mikeSeatInfo.getUser().getAvatar(), holder.ivUserAvatar, ScreenUtil.getPxByDp(12));
                if (mikeSeatInfo.getSoundLevel() > 5 && mikeSeatInfo.getUser().getStatus().equals("NORMAL")) {
                    holder.waveView.start();
                } else {
                    holder.waveView.stop();
                }
            } else {
                holder.ivUserAvatar.setImageResource(R.drawable.ic_live_room_seat_add);
                holder.waveView.stop();
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull SeatHolder holder) {
        super.onViewRecycled(holder);
        holder.waveView.stop();
    }

    public MikeSeatInfo getItem(int position) {
        return position >= mikeSeatList.size() ? null : mikeSeatList.get(position);
    }

    /**
     * Drops everything from the first '?', splits on '_', and parses the second piece only when it
     * is one character. Example: "room_3?t=1" gives 3, "room_12" gives 0 because "12" has two
     * characters, "room_a" gives 0 from the caught parse error, and an id with no '_' gives 0. A
     * result of 0 means no seat.
     */
    public int getSeatNum(String streamId) {
        int seatNum = 0;
        if (TextUtils.isEmpty(streamId)) {
            return seatNum;
        }
        String stream = streamId;
        if (streamId.contains("?")) {
            int temp = streamId.indexOf("?");
            stream = streamId.substring(0, temp);
        }
        String[] array = stream.split("_");
        if (array.length > 1) {
            if (array[1].length() == 1) {
                try {
                    seatNum = Integer.parseInt(array[1]);
                } catch (Exception e) {
                    seatNum = 0;
                }
            }
        }
        return seatNum;
    }

    public void updateSeatSoundLevel(String streamId, float soundLevel) {
        int seatNum = getSeatNum(streamId);
        if (seatNum == 0) {
            return;
        }
        // Turns the 1-based seat number into a list index. getItem returns null for an index past
        // the list, and such a seat is ignored.
        seatNum--;
        MikeSeatInfo seatInfo = getItem(seatNum);
        if (seatInfo == null || !seatInfo.getStatus().equals("OCCUPY")) {
            return;
        }
        // A non-zero seat number means streamId is non-empty, so this returns exactly when the
        // seat has no stored stream id.
        if (TextUtils.isEmpty(seatInfo.getStreamId()) && !TextUtils.equals(seatInfo.getStreamId(), streamId)) {
            return;
        }
        // Stores the level only when it moves across 5. Example: stored 2, a new 30 is stored; a
        // following 40 leaves 30 in place, and a following 3 is stored.
        if ((soundLevel >= 5 && seatInfo.getSoundLevel() >= 5) || (soundLevel < 5 && seatInfo.getSoundLevel() < 5)) {
            return;
        }
        seatInfo.setSoundLevel(soundLevel);
        mikeSeatList.set(seatNum, seatInfo);
    }

    /**
     * Fixed at eight whatever the list holds; entries past the eighth are never shown.
     */
    @Override
    public int getItemCount() {
        return 8;
    }

    /**
     * The animation flag is set and cleared by MikeSeatLayout while an expression animation plays
     * on this seat.
     */
    public static class SeatHolder extends RecyclerView.ViewHolder {

        private boolean animation;
        WaveView waveView;
        ImageView ivUserAvatar;
        ImageView ivAvatarFrame;
        ImageView ivHat;
        ImageView ivUserMute;
        TextView tvUserName;
        TextView tvUserHot;
        SVGAImageView svgaImage;
        ImageView endImage;

        public SeatHolder(@NonNull View itemView) {
            super(itemView);
            this.waveView = itemView.findViewById(R.id.seat_waveView);
            this.ivUserAvatar = itemView.findViewById(R.id.seat_ivUserAvatar);
            this.ivAvatarFrame = itemView.findViewById(R.id.seat_ivAvatarFrame);
            this.ivHat = itemView.findViewById(R.id.seat_ivHat);
            this.ivUserMute = itemView.findViewById(R.id.seat_ivUserMute);
            this.tvUserName = itemView.findViewById(R.id.seat_tvUserName);
            this.tvUserHot = itemView.findViewById(R.id.seat_tvUserHot);
            this.svgaImage = itemView.findViewById(R.id.seat_svgaImage);
            this.endImage = itemView.findViewById(R.id.seat_endImage);

            // Plays once and clears its content when stopped or when detached from the window.
            svgaImage.setLoops(1);
            svgaImage.setClearsAfterDetached(true);
            svgaImage.setClearsAfterStop(true);

            // Four columns with five 10dp gaps. Example on a 1080 px screen where 10dp is 30 px:
            // (1080 - 150) / 4 = 232 px for the wave, 202 px for the frame, and 202 / 5 * 4 = 160
            // px for the avatar, with the integer division done before the multiply.
            int width = (ScreenUtil.getScreenWidth(itemView.getContext()) - ScreenUtil.getPxByDp(10) * 5) / 4;

            ViewGroup.LayoutParams params = waveView.getLayoutParams();
            params.width = width;
            params.height = width;
            waveView.setLayoutParams(params);

            ViewGroup.LayoutParams params1 = ivAvatarFrame.getLayoutParams();
            params1.width = width - ScreenUtil.getPxByDp(10);
            params1.height = width - ScreenUtil.getPxByDp(10);
            ivAvatarFrame.setLayoutParams(params1);

            ViewGroup.LayoutParams params2 = ivUserAvatar.getLayoutParams();
            params2.width = (width - ScreenUtil.getPxByDp(10)) / 5 * 4;
            params2.height = (width - ScreenUtil.getPxByDp(10)) / 5 * 4;
            ivUserAvatar.setLayoutParams(params2);
        }

        public SVGAImageView getSvgaImage() {
            return svgaImage;
        }

        public ImageView getEndImage() {
            return endImage;
        }

        public void setAnimation(boolean animation) {
            this.animation = animation;
        }

        public boolean onAnimation() {
            return animation;
        }
    }
}
