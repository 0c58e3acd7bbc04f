/*
 * Shows knapsack gift items in item_gift cells sized to a quarter of the screen width, each with
 * its expiry, count, icon, name, price and a selection marker. Selection happens in two stages. A
 * tap records its position in mCheckPositionTemp and hands the item to the click listener. Only a
 * later setCheckPosition call copies that position into mCheckPosition, which drives the marker,
 * getCheckItem and removeItem. Lifting a finger off any bound cell also closes mQuickPopup if it
 * is showing.
 */
package com.mirovia.chat.message.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.mirovia.chat.expose.model.gift.KnapsackGiftItem;
import com.mirovia.chat.message.R;

import java.util.ArrayList;
import java.util.List;

import razerdp.widget.QuickPopup;

public class KnapsackRecyclerAdapter extends RecyclerView.Adapter<KnapsackRecyclerAdapter.ViewHolder> {
    private OnItemClickListener<KnapsackGiftItem> mOnItemClickListener;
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
    private List<KnapsackGiftItem> mData;

    /**
     * Popup that the touch listener set in onBindViewHolder dismisses on ACTION_UP while it is
     * showing.
     */
    private QuickPopup mQuickPopup;

    public KnapsackRecyclerAdapter(boolean isDarkStyle) {
        this.isDarkStyle = isDarkStyle;
        mData = new ArrayList<>();
    }

    /**
     * Copies datas into the adapter's own list, so later edits to the caller's list have no effect
     * until the next call; a null datas throws from addAll. Both selection indices are kept, so
     * after a refresh they point at whatever item now sits at that index.
     */
    public void refreshDatas(List<KnapsackGiftItem> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void resetCheckPosition() {
        mCheckPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Commits the last tapped position. With no tap yet this copies -1, which clears the marker.
     * The full rebind redraws both the old and the new marker.
     */
    public void setCheckPosition() {
        mCheckPosition = mCheckPositionTemp;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<KnapsackGiftItem> listener) {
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

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isDarkStyle) {
            holder.mTvGiftName.setTextColor(Color.parseColor("#FFFFFF"));
            holder.mTvGold.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.mTvGiftName.setTextColor(Color.parseColor("#FFFFFF"));
            holder.mTvGold.setTextColor(Color.parseColor("#FFFFFF"));
        }

        // The position is captured here and by the listeners below, so they keep it until this
        // holder is bound again.
        KnapsackGiftItem item = mData.get(position);

        holder.mTvGiftExpire.setVisibility(View.VISIBLE);
        holder.mTvGiftExpire.setText(item.getExpireAt());
        // Items that are due soon get a red tint on the expiry label. Passing null removes any
        // tint left from an earlier bind of a recycled holder.
        holder.mTvGiftExpire.setBackgroundTintList(item.isDueSoon() ?
                ColorStateList.valueOf(Color.parseColor("#FE2900")) : null);

        holder.mTvGiftCount.setVisibility(View.VISIBLE);
        // For example, a count of 3 is shown as x3.
        holder.mTvGiftCount.setText("x" + item.getCount());

        GlideUtil.loadCenterImage(holder.mIvGift, item.getPrizeIcon());
        holder.mTvGiftName.setText(item.getPrizeName());
        holder.mTvGold.setText(item.getPrice());

        // 价格为空或为0时不显示
        holder.mTvGold.setVisibility(TextUtils.isEmpty(item.getPrice())
                || TextUtils.equals("0", item.getPrice()) ? View.INVISIBLE : View.VISIBLE);

        // 选中状态
        holder.mRivGiftSelect.setVisibility(position == mCheckPosition ?
                View.VISIBLE : View.INVISIBLE);

        // The tap only stages the bind-time position. The marker does not move until the owner
        // calls setCheckPosition.
        holder.itemView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                mCheckPositionTemp = position;
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onClick(item);
            }
        });

        // Returning false leaves the touch unconsumed, so the click listener above still runs
        // after the popup is closed.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mQuickPopup != null && mQuickPopup.isShowing()) mQuickPopup.dismiss();
                }
                return false;
            }
        });
    }

    /**
     * Returns the committed item, or null when nothing is committed (-1) or the index is past the
     * end. For example, committed index 5 returns null after refreshDatas shrinks the list to 3
     * items.
     */
    public KnapsackGiftItem getCheckItem() {
        if (mCheckPosition < 0)
            return null;

        if (mCheckPosition >= mData.size())
            return null;

        return mData.get(mCheckPosition);
    }

    /**
     * Applies the same bounds checks to the staged tap, so the owner can look at a tapped item
     * before committing it.
     */
    public KnapsackGiftItem getCheckTempItem() {
        if (mCheckPositionTemp < 0)
            return null;

        if (mCheckPositionTemp >= mData.size())
            return null;

        return mData.get(mCheckPositionTemp);
    }

    /**
     * Does nothing unless a valid selection is committed. The staged index is not touched, so
     * afterwards it may refer to the item that shifted into the removed slot.
     */
    public void removeItem() {
        if (mCheckPosition < 0)
            return;

        if (mCheckPosition >= mData.size())
            return;

        mData.remove(mCheckPosition);
        mCheckPosition = -1;
        notifyItemRemoved(mCheckPosition);
        // The full rebind refreshes the position captured by every later cell after the shift.
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvGift;
        TextView mTvGiftExpire;
        TextView mTvGiftCount;
        ImageView mRivGiftSelect;
        TextView mTvGiftName;
        TextView mTvGold;

        private ViewHolder(View itemView) {
            super(itemView);
            mIvGift = itemView.findViewById(R.id.riv_gift);
            mTvGiftExpire = itemView.findViewById(R.id.tv_gift_expire);
            mTvGiftCount = itemView.findViewById(R.id.tv_gift_count);
            mRivGiftSelect = itemView.findViewById(R.id.riv_gift_select);
            mTvGiftName = itemView.findViewById(R.id.tv_gift_name);
            mTvGold = itemView.findViewById(R.id.tv_gold);

            // Forces the cell to a quarter of the screen width, dropping any remainder; for
            // example, 1080 px gives 270 px. This relies on inflate with a parent and attachToRoot
            // false having already set layout params.
            int screenWidth = ArmsUtils.getScreenWidth(itemView.getContext());
            ViewGroup.LayoutParams flParams = itemView.getLayoutParams();
            flParams.width = screenWidth / 4;
            itemView.setLayoutParams(flParams);
        }
    }
}
