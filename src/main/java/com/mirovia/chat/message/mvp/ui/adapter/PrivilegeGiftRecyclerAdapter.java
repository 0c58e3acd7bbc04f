/*
 * Binds privilege gift items into item_gift cells a quarter of the screen wide, showing image,
 * title and price with the count label hidden. Selection happens in two stages. A tap stores its
 * position in mCheckPositionTemp and notifies the listener, and setCheckPosition then commits it
 * to mCheckPosition, which drives the marker and getCheckItem. isChecked compares the two indices,
 * and each click is also reported to the analytics auto-track helper.
 */
package com.mirovia.chat.message.mvp.ui.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemClickListener;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.PrivilegeGiftItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeGiftRecyclerAdapter extends RecyclerView.Adapter<PrivilegeGiftRecyclerAdapter.ViewHolder> {
    private OnItemClickListener<PrivilegeGiftItem> mOnItemClickListener;
    /**
     * 当前选中的position
     */
    private int mCheckPosition = -1;

    /**
     * 当前临时的position
     * 为了和选中的position不影响，在确认点击事件时，置为当前的mCheckPositionTemp
     */
    private int mCheckPositionTemp = -1;
    private List<PrivilegeGiftItem> mData;
    private boolean isDarkStyle;

    public PrivilegeGiftRecyclerAdapter(boolean isDarkStyle) {
        this.isDarkStyle = isDarkStyle;
        mData = new ArrayList<>();
    }

    public void refreshDatas(List<PrivilegeGiftItem> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void resetCheckPosition() {
        mCheckPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * True only when a position is committed and the last tap hit that same position. For example,
     * after committing 2, a tap on 2 gives true and a tap on 4 gives false until setCheckPosition
     * runs again.
     */
    public boolean isChecked() {
        if (mCheckPosition == -1)
            return false;
        return mCheckPosition == mCheckPositionTemp;
    }

    public void setCheckPosition() {
        mCheckPosition = mCheckPositionTemp;
        notifyDataSetChanged();
    }

    /**
     * Returns null for no commit (-1) or an index beyond a list that refreshDatas has shortened.
     */
    public PrivilegeGiftItem getCheckItem() {
        if (mCheckPosition < 0)
            return null;

        if (mCheckPosition >= mData.size())
            return null;

        return mData.get(mCheckPosition);
    }

    /**
     * Applies the same bounds checks to the staged tap, so the owner can inspect an item before
     * committing it.
     */
    public PrivilegeGiftItem getCheckTempItem() {
        if (mCheckPositionTemp < 0)
            return null;

        if (mCheckPositionTemp >= mData.size())
            return null;

        return mData.get(mCheckPositionTemp);
    }

    public void setOnItemClickListener(OnItemClickListener<PrivilegeGiftItem> listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PrivilegeGiftItem item = mData.get(position);
        // Picks name and price colours by style: white for dark, resource colours otherwise.
        if (isDarkStyle) {
            holder.mTvGiftName.setTextColor(Color.parseColor("#FFFFFF"));
            holder.mTvGold.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.mTvGiftName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_333333));
            holder.mTvGold.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_999999));
        }
        // GONE hides the count label for each privilege item and also frees its space.
        holder.tvGiftCount.setVisibility(View.GONE);
        GlideUtil.loadCenterImage(holder.mRivGift, item.getImg());
        holder.mTvGiftName.setText(item.getTitle());

        // Removes any background the layout gives the price label and fixes its size at 12sp. The
        // colour set on the next line replaces the price colour chosen above, so in both styles
        // the price is grey.
        holder.mTvGold.setBackground(null);
        holder.mTvGold.setText(item.getPrice());
        holder.mTvGold.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        holder.mTvGold.setTextColor(Color.parseColor("#999999"));

        // 选中状态
        holder.mRivGiftSelect.setVisibility(position == mCheckPosition ?
                View.VISIBLE : View.INVISIBLE);

        // Stages the bind-time position and passes the item on; the analytics call runs after the
        // listener.
        holder.itemView.setOnClickListener(v -> {
            mCheckPositionTemp = position;
            if (mOnItemClickListener != null)
                mOnItemClickListener.onClick(item);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mRivGift;
        private ImageView mRivGiftSelect;
        private TextView mTvGiftName;
        private TextView mTvGold;
        private TextView tvGiftCount;

        private ViewHolder(View itemView) {
            super(itemView);
            // Sizes the cell before the child lookups to a quarter of the screen width; for
            // example, 720 px gives 180 px.
            int screenWidth = ArmsUtils.getScreenWidth(itemView.getContext());
            ViewGroup.LayoutParams flParams = itemView.getLayoutParams();
            flParams.width = screenWidth / 4;
            itemView.setLayoutParams(flParams);
            mRivGift = itemView.findViewById(R.id.riv_gift);
            mRivGiftSelect = itemView.findViewById(R.id.riv_gift_select);
            mTvGiftName = itemView.findViewById(R.id.tv_gift_name);
            mTvGold = itemView.findViewById(R.id.tv_gold);
            tvGiftCount = itemView.findViewById(R.id.tvGiftCount);
        }
    }
}
