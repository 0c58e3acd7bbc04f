/*
 * Lists online users as rows with an avatar, an optional avatar frame, a name, an age badge and a
 * real-name mark. refreshDatas replaces all rows with a full redraw, and loadMoreDatas appends a
 * page and reports only the inserted range. Each bind resets the frame and the name colour from
 * the user's adornment. A tap reports the user to the listener and then to the Sensors Data
 * analytics helper.
 */
package com.mirovia.live.mvp.ui.adapter;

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
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemClickListener;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.live.R;
import com.mirovia.uikit.chat.base.entity.OnlineUser;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class OnlineUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener<OnlineUser> onItemClickListener;

    /**
     * The adapter's own list of rows; the object is never replaced, only cleared and appended to.
     */
    private List<OnlineUser> mDatas = new ArrayList<>();

    public void refreshDatas(List<OnlineUser> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * The size before appending is the first new position: 15 rows plus 5 new ones report
     * positions 15 to 19 as inserted.
     */
    public void loadMoreDatas(List<OnlineUser> datas) {
        int currentIndex = mDatas.size();
        mDatas.addAll(datas);
        notifyItemRangeInserted(currentIndex, datas.size());
    }

    public void setOnItemClickListener(OnItemClickListener<OnlineUser> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_online_user, parent, false);
        return new UserHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever builds UserHolder, so this check passes for every holder it
        // creates.
        if (holder instanceof UserHolder) {
            final OnlineUser user = mDatas.get(position);
            UserHolder userHolder = (UserHolder) holder;
            GlideUtil.loadRoundImage(user.getAvatar(), userHolder.ivUserAvatar, ScreenUtil.getPxByDp(12));
            userHolder.tvUserName.setText(user.getNickname());

            // When the adornment or one of its fields is missing, the frame is cleared with
            // resource 0 and the name falls back to color_3D3D3D, overwriting whatever a reused
            // holder showed before.
            if (user.getAdornment() != null) {
                Adornment adornment = user.getAdornment();
                if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                    GlideUtil.load(userHolder.ivAvatarFrame, adornment.getAvatarFrameUrl());
                } else {
                    userHolder.ivAvatarFrame.setImageResource(0);
                }
                if (!TextUtils.isEmpty(adornment.getNameColor())) {
                    try {
                        userHolder.tvUserName.setTextColor(Color.parseColor(adornment.getNameColor()));
                    } catch (IllegalArgumentException e) {
                        // Keeps the text's current colour when the value cannot be parsed.
                    }
                } else {
                    userHolder.tvUserName.setTextColor(userHolder.ivAvatarFrame.getContext().getResources().getColor(R.color.color_3D3D3D));
                }
            } else {
                userHolder.ivAvatarFrame.setImageResource(0);
                userHolder.tvUserName.setTextColor(userHolder.ivAvatarFrame.getContext().getResources().getColor(R.color.color_3D3D3D));
            }

            // The badge text is the user's age. Its background is the girl image when sex equals 2
            // and the boy image for any other value.
            userHolder.tvUserGender.setText(String.valueOf(user.getAge()));
            userHolder.tvUserGender.setBackgroundResource(user.getSex() == 2 ? R.drawable.ic_live_room_gender_girl : R.drawable.ic_live_room_gender_boy);
            // GONE rather than INVISIBLE, so a hidden mark takes up no space in the row.
            userHolder.ivUserRealAuth.setVisibility(user.isReal() ? View.VISIBLE : View.GONE);

            // The listener is read at tap time, and the analytics call runs after it whether or
            // not a listener is set.
            userHolder.itemView.setOnClickListener(view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(user);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class UserHolder extends RecyclerView.ViewHolder {
        ImageView ivUserAvatar;
        ImageView ivAvatarFrame;
        TextView tvUserName;
        TextView tvUserGender;
        ImageView ivUserRealAuth;

        public UserHolder(View itemView) {
            super(itemView);
            ivUserAvatar = itemView.findViewById(R.id.ivUserAvatar);
            ivAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
            tvUserName = itemView.findViewById(R.id.tvUserName);
            tvUserGender = itemView.findViewById(R.id.tvUserGender);
            ivUserRealAuth = itemView.findViewById(R.id.ivUserRealAuth);
        }
    }
}
