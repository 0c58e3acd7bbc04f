/*
 * Binds a list of GroupHotBean entries into ranked rows of a RecyclerView, one inflated
 * item_group_hot view per entry. GroupViewHolder looks up each child view once, and
 * onBindViewHolder then sets visibility, text, images and click handlers from the entry at that
 * position, so each branch has to reset state a recycled holder may still carry. Taps go one of
 * two ways: to the registered OnItemViewClickListener when the entry's visitor flag is "1", or
 * straight to the group info screen through RouterHelper. The constructor keeps the caller's list
 * reference and reads it by position and size, so callers must notify the adapter after changing
 * that list.
 */
package com.mirovia.chat.group.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemViewClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.mvp.model.entity.GroupHotBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.List;

public class GroupHotAdapter extends RecyclerView.Adapter<GroupHotAdapter.GroupViewHolder> {
    private Context mContext;
    /**
     * Backing rows indexed by adapter position; the rank medal shown for a row comes only from its
     * place in this order.
     */
    private List<GroupHotBean> infos;
    /**
     * Receives enter-room taps; both setters below write this one field, so whichever is called
     * last wins.
     */
    private OnItemViewClickListener<GroupHotBean> onItemViewClickListener;

    public GroupHotAdapter(Context context, List<GroupHotBean> infos) {
        this.mContext = context;
        this.infos = infos;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener<GroupHotBean> onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Writes the same field as setOnItemViewClickListener, so the two setters are interchangeable.
     */
    public void setOnButtonClickListener(OnItemViewClickListener<GroupHotBean> onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    @NonNull
    @Override
    public GroupHotAdapter.GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_hot, parent, false);
        return new GroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHotAdapter.GroupViewHolder holder, final int position) {
        GroupHotBean data = infos.get(position);
        // Three exclusive states for the voice views and mPigExplode: isPig takes priority over an
        // open voice room, and an entry with neither flag hides all four views.
        if (data.isPig()) {
            holder.mPigExplode.setVisibility(View.VISIBLE);
            holder.mIvAnimation.setVisibility(View.GONE);
            holder.mTvInSpeech.setVisibility(View.GONE);
            holder.mIvVoiceBg.setVisibility(View.GONE);
        } else if (data.getOpenVoiceRoom()) {
            holder.mPigExplode.setVisibility(View.GONE);
            // The animated drawable is loaded only when the animation and speech views were both
            // hidden; a recycled holder that already shows them keeps its current load.
            if (holder.mIvAnimation.getVisibility() == View.GONE && holder.mTvInSpeech.getVisibility() == View.GONE) {
                holder.mTvInSpeech.setVisibility(View.VISIBLE);
                holder.mIvAnimation.setVisibility(View.VISIBLE);
                holder.mIvVoiceBg.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.ic_group_room_anim).into(holder.mIvAnimation);
            }
        } else {
            holder.mPigExplode.setVisibility(View.GONE);
            holder.mIvAnimation.setVisibility(View.GONE);
            holder.mTvInSpeech.setVisibility(View.GONE);
            holder.mIvVoiceBg.setVisibility(View.GONE);
        }
        if (data.getIsFirst()) {
            holder.mIvIsFirst.setVisibility(View.VISIBLE);
        } else {
            holder.mIvIsFirst.setVisibility(View.GONE);
        }
        // Corner radius is 14dp converted to pixels using the icon view's own context and density.
        GlideUtil.loadRoundImage(data.getFaceUrl(), holder.mIvGroupIcon, (int) DeviceUtils.dpToPixel(holder.mIvGroupIcon.getContext(), 14));
        // Positions 0, 1 and 2 get a start-side medal drawable; every other position clears it,
        // since a recycled view could still carry a medal from an earlier top-three row.
        if (position == 0) {
            holder.mTvGroupHotRanking.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_group_hot_first, 0, 0, 0);
        } else if (position == 1) {
            holder.mTvGroupHotRanking.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_group_hot_second, 0, 0, 0);
        } else if (position == 2) {
            holder.mTvGroupHotRanking.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_group_hot_third, 0, 0, 0);
        } else {
            holder.mTvGroupHotRanking.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        holder.mTvGroupName.setText(data.getName());

        // A null or empty display id hides the label; otherwise a display id of "1024" is shown as
        // "ID:1024".
        if (TextUtils.isEmpty(data.getDisplayId())) {
            holder.mTvGroupId.setVisibility(View.GONE);
        } else {
            holder.mTvGroupId.setVisibility(View.VISIBLE);
            holder.mTvGroupId.setText(MessageFormat.format("ID:{0}", data.getDisplayId()));
        }

        // Lights the first N of five heat icons through their selected state for N from 0 to 4;
        // any other value, such as 7 or -1, reaches the last branch and lights all five. Example:
        // a value of 3 selects One, Two and Three and clears Four and Five.
        if (data.getHotValue() == 0) {
            holder.mIvHotOne.setSelected(false);
            holder.mIvHotTwo.setSelected(false);
            holder.mIvHotThree.setSelected(false);
            holder.mIvHotFour.setSelected(false);
            holder.mIvHotFive.setSelected(false);
        } else if (data.getHotValue() == 1) {
            holder.mIvHotOne.setSelected(true);
            holder.mIvHotTwo.setSelected(false);
            holder.mIvHotThree.setSelected(false);
            holder.mIvHotFour.setSelected(false);
            holder.mIvHotFive.setSelected(false);
        } else if (data.getHotValue() == 2) {
            holder.mIvHotOne.setSelected(true);
            holder.mIvHotTwo.setSelected(true);
            holder.mIvHotThree.setSelected(false);
            holder.mIvHotFour.setSelected(false);
            holder.mIvHotFive.setSelected(false);
        } else if (data.getHotValue() == 3) {
            holder.mIvHotOne.setSelected(true);
            holder.mIvHotTwo.setSelected(true);
            holder.mIvHotThree.setSelected(true);
            holder.mIvHotFour.setSelected(false);
            holder.mIvHotFive.setSelected(false);
        } else if (data.getHotValue() == 4) {
            holder.mIvHotOne.setSelected(true);
            holder.mIvHotTwo.setSelected(true);
            holder.mIvHotThree.setSelected(true);
            holder.mIvHotFour.setSelected(true);
            holder.mIvHotFive.setSelected(false);
        } else {
            holder.mIvHotOne.setSelected(true);
            holder.mIvHotTwo.setSelected(true);
            holder.mIvHotThree.setSelected(true);
            holder.mIvHotFour.setSelected(true);
            holder.mIvHotFive.setSelected(true);
        }

        // The enter button shows only when the visitor flag equals the string "1";
        // TextUtils.equals accepts a null flag and treats it as not equal.
        holder.mBtEnterChatRoom.setVisibility(TextUtils.equals(data.getEnableVisitor(), "1") ? View.VISIBLE : View.GONE);
        // The lambda captures the position and entry from this bind, and always passes 0 as the
        // third argument.
        holder.mBtEnterChatRoom.setOnClickListener(v -> {
            if (onItemViewClickListener != null)
                onItemViewClickListener.onItemClick(v, position, 0, data);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (!TextUtils.isEmpty(data.getProvinceMaxStr())) {
            holder.mTvProvince.setVisibility(View.VISIBLE);
            holder.mTvProvince.setText(data.getProvinceMaxStr());
        } else {
            holder.mTvProvince.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.getGenderMaxStr())) {
            holder.mTvSex.setVisibility(View.VISIBLE);
            holder.mTvSex.setText(data.getGenderMaxStr());
        } else {
            holder.mTvSex.setVisibility(View.GONE);
        }
        // The intro shows only when both the province and gender labels are empty; otherwise it is
        // INVISIBLE rather than GONE, so it still keeps its layout space.
        if (TextUtils.isEmpty(data.getGenderMaxStr()) && TextUtils.isEmpty(data.getProvinceMaxStr())) {
            holder.mTvGroupIntro.setVisibility(View.VISIBLE);
            holder.mTvGroupIntro.setText(data.getIntroduction());
        } else {
            holder.mTvGroupIntro.setVisibility(View.INVISIBLE);
        }

        // Tapping the icon always opens the group info screen, whatever the visitor flag says.
        holder.mIvGroupIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.jumpGroupInfoActivity(holder.itemView.getContext(), data.getGroupId(), data.getName(), data.getFaceUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // A row tap acts like the enter button when the visitor flag is "1" and otherwise opens
        // group info like the icon does; the analytics call runs on both paths.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.equals(data.getEnableVisitor(), "1")) {
                    //判断是否能进入房间
                    if (onItemViewClickListener != null)
                        onItemViewClickListener.onItemClick(v, position, 0, data);
                } else {
                    RouterHelper.jumpGroupInfoActivity(holder.itemView.getContext(), data.getGroupId(), data.getName(), data.getFaceUrl());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    /**
     * Resolves every child view once per inflated row, so binding never has to call findViewById.
     */
    static class GroupViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvGroupHotRanking, mTvGroupName, mTvGroupId, mTvGroupIntro, mBtEnterChatRoom, mTvInSpeech, mPigExplode, mTvProvince, mTvSex;
        private ImageView mIvGroupIcon, mIvHotOne, mIvHotTwo, mIvHotThree, mIvHotFour, mIvHotFive;
        private ImageView mIvVoiceBg, mIvAnimation, mIvIsFirst;

        public GroupViewHolder(View itemView) {
            super(itemView);
            mTvGroupHotRanking = itemView.findViewById(R.id.tvGroupHotRanking);
            mIvGroupIcon = itemView.findViewById(R.id.ivGroupIcon);
            mTvGroupName = itemView.findViewById(R.id.tvGroupName);
            mTvGroupId = itemView.findViewById(R.id.tvGroupId);
            mIvHotOne = itemView.findViewById(R.id.ivHotOne);
            mIvHotTwo = itemView.findViewById(R.id.ivHotTwo);
            mIvHotThree = itemView.findViewById(R.id.ivHotThree);
            mIvHotFour = itemView.findViewById(R.id.ivHotFour);
            mIvHotFive = itemView.findViewById(R.id.ivHotFive);
            mTvGroupIntro = itemView.findViewById(R.id.tvGroupIntro);
            mBtEnterChatRoom = itemView.findViewById(R.id.btEnterChatRoom);
            mIvVoiceBg = itemView.findViewById(R.id.iv_voice_bg);
            mIvAnimation = itemView.findViewById(R.id.iv_animation);
            mTvInSpeech = itemView.findViewById(R.id.tv_in_speech);
            mIvIsFirst = itemView.findViewById(R.id.iv_is_first);
            mPigExplode = itemView.findViewById(R.id.pig_explode);
            mTvProvince = itemView.findViewById(R.id.tv_province);
            mTvSex = itemView.findViewById(R.id.tv_sex);
        }
    }

}
