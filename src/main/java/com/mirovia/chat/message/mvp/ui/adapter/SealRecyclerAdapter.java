/*
 * Binds seal items into item_gift cells a quarter of the screen wide, showing icon, title and the
 * price joined with its suffix. Text is white in the dark style and dark with a grey price
 * otherwise. Selection happens in two stages. A tap stores its position in mCheckPositionTemp and
 * notifies the listener, and setCheckPosition then commits it to mCheckPosition, which drives the
 * marker and getCheckItem. refreshDatas replaces the list but keeps both indices, which then refer
 * to whatever item sits at that index.
 */
package com.mirovia.chat.message.mvp.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemClickListener;
import com.mirovia.chat.expose.model.gift.SealItem;
import com.mirovia.chat.message.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class SealRecyclerAdapter extends RecyclerView.Adapter<SealRecyclerAdapter.ViewHolder> {
    private OnItemClickListener<SealItem> mOnItemClickListener;

    /**
     * 当前选中的position
     */
    private int mCheckPosition = -1;

    /**
     * 当前临时的position
     * 为了和选中的position不影响，在确认点击事件时，置为当前的mCheckPositionTemp
     */
    private int mCheckPositionTemp = -1;
    private boolean isDarkStyle;
    private List<SealItem> mData;

    public SealRecyclerAdapter(boolean isDarkStyle) {
        this.isDarkStyle = isDarkStyle;
        mData = new ArrayList<>();
    }

    /**
     * Copies datas into the adapter's own list; a null datas throws from addAll.
     */
    public void refreshDatas(List<SealItem> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void resetCheckPosition() {
        mCheckPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Commits the staged tap; if nothing was tapped yet, this copies -1 and clears the marker.
     */
    public void setCheckPosition() {
        mCheckPosition = mCheckPositionTemp;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<SealItem> listener) {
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
        // The colours are set on each bind, so a recycled holder takes on this adapter's style.
        if (isDarkStyle) {
            holder.mTvGiftName.setTextColor(Color.parseColor("#FFFFFF"));
            holder.mTvGold.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.mTvGiftName.setTextColor(Color.parseColor("#1E1E1E"));
            holder.mTvGold.setTextColor(Color.parseColor("#AAAAAA"));
        }

        SealItem item = mData.get(position);

        GlideUtil.loadCenterImage(holder.mRivGift, item.getIcon());
        holder.mTvGiftName.setText(item.getTitle());
        // Joins price and suffix with nothing between them; for example, 100 and s give 100s. A
        // null argument prints as null, and a numeric price is formatted with the locale's digit
        // grouping.
        holder.mTvGold.setText(MessageFormat.format("{0}{1}", item.getPrice(), item.getPriceSuffix()));

        // 选中状态
        holder.mRivGiftSelect.setVisibility(position == mCheckPosition ?
                View.VISIBLE : View.INVISIBLE);

        // Only stages the bind-time position and forwards the item; the marker changes after
        // setCheckPosition.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                mCheckPositionTemp = position;
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onClick(item);
            }
        });
    }

    /**
     * Returns null when nothing is committed or the committed index is at or beyond the list size.
     */
    public SealItem getCheckItem() {
        if (mCheckPosition < 0)
            return null;

        if (mCheckPosition >= mData.size())
            return null;

        return mData.get(mCheckPosition);
    }

    /**
     * Applies the same bounds checks to the staged tap, so the owner can inspect a tapped item
     * before committing it.
     */
    public SealItem getCheckTempItem() {
        if (mCheckPositionTemp < 0)
            return null;

        if (mCheckPositionTemp >= mData.size())
            return null;

        return mData.get(mCheckPositionTemp);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mRivGift;
        private ImageView mRivGiftSelect;
        private TextView mTvGiftName;
        private TextView mTvGold;

        private ViewHolder(View itemView) {
            super(itemView);
            // Sets the cell width to a quarter of the screen; for example, 1080 px gives 270 px.
            // The layout params come from inflating with a parent.
            int screenWidth = ArmsUtils.getScreenWidth(itemView.getContext());
            ViewGroup.LayoutParams flParams = itemView.getLayoutParams();
            flParams.width = screenWidth / 4;
            itemView.setLayoutParams(flParams);
            mRivGift = itemView.findViewById(R.id.riv_gift);
            mRivGiftSelect = itemView.findViewById(R.id.riv_gift_select);
            mTvGiftName = itemView.findViewById(R.id.tv_gift_name);
            mTvGold = itemView.findViewById(R.id.tv_gold);
        }
    }
}
