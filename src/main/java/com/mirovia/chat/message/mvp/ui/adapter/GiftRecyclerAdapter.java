/*
 * Binds a list of GiftItem entries into RecyclerView cells that are each a quarter of the screen
 * wide and show an image, a title and a price. Selection has two stages. A tap or double tap
 * records a pending position in mCheckPositionTemp and passes the item to the listener. The
 * highlighted position mCheckPosition changes only when setCheckPosition copies the pending one
 * over. A count string set through setGiftCount shows as a badge on one item.
 */
package com.mirovia.chat.message.mvp.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.ui.adapter.listener.OnItemDoubleClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GiftRecyclerAdapter extends RecyclerView.Adapter<GiftRecyclerAdapter.ViewHolder> {
    private OnGiftItemClickListener mOnItemClickListener;

    private List<GiftItem> mData;
    private boolean isDarkStyle;
    /**
     * Badge text for the item with id 6667; null or empty leaves the badge's visibility as the
     * recycled view had it.
     */
    private String mCount;

    public GiftRecyclerAdapter(boolean isDarkStyle) {
        this.isDarkStyle = isDarkStyle;
        mData = new ArrayList<>();
    }

    /**
     * addAll copies the references into the adapter's own list, but both selection positions are
     * kept as indices, so after a refresh they may point at different items or past the end.
     */
    public void refreshDatas(List<GiftItem> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void setGiftCount(String count) {
        this.mCount = count;
        notifyDataSetChanged();
    }

    /**
     * -1 means nothing chosen; mCheckPosition is the highlighted, committed cell and
     * mCheckPositionTemp the last one tapped.
     */
    private int mCheckPosition = -1;
    private int mCheckPositionTemp = -1;

    public void resetCheckPosition() {
        mCheckPosition = -1;
        notifyDataSetChanged();
    }

    public boolean isChecked() {
        // With temp 3 and committed 3 this is true; tapping cell 5 afterwards makes it false until
        // setCheckPosition runs again.
        return mCheckPosition != -1 && mCheckPosition == mCheckPositionTemp;
    }

    public void setCheckPosition() {
        mCheckPosition = mCheckPositionTemp;
        notifyDataSetChanged();
    }

    /**
     * Returns null when nothing is committed or when the index is beyond the current list, such as
     * after a refresh with fewer items.
     */
    public GiftItem getCheckItem() {
        if (mCheckPosition < 0) return null;
        if (mCheckPosition >= mData.size()) return null;
        return mData.get(mCheckPosition);
    }

    public GiftItem getCheckTempItem() {
        if (mCheckPositionTemp < 0) return null;
        if (mCheckPositionTemp >= mData.size()) return null;
        return mData.get(mCheckPositionTemp);
    }

    public void setOnItemClickListener(OnGiftItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public GiftRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GiftRecyclerAdapter.ViewHolder holder, final int position) {
        holder.itemView.setVisibility(View.VISIBLE);
        if (isDarkStyle) {
            holder.mTvGiftName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            holder.mTvGold.setTextColor(Color.parseColor("#FED425"));
        } else {
            holder.mTvGiftName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
            holder.mTvGold.setTextColor(Color.parseColor("#FED425"));
        }

        // Only the item whose id equals the string 6667 gets a badge, and "0" hides it. Other
        // counts are parsed as integers and capped in the text, so "150" shows "99+" while "42"
        // shows "42".
        if (mData.get(position) != null && TextUtils.equals(mData.get(position).getId(), "6667")) {
            if (!TextUtils.isEmpty(mCount)) {
                if (TextUtils.equals(mCount, "0")) {
                    holder.tvGiftCount.setVisibility(View.GONE);
                } else {
                    holder.tvGiftCount.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(mCount) > 99) {
                        holder.tvGiftCount.setText("99+");
                    } else {
                        holder.tvGiftCount.setText(mCount);
                    }
                }
            }
        } else {
            holder.tvGiftCount.setVisibility(View.GONE);
        }

        GlideUtil.loadCenterImage(holder.mRivGift, mData.get(position).getImg());
        holder.mTvGiftName.setText(mData.get(position).getTitle());
        holder.mTvGold.setText(mData.get(position).getPrice());
        // INVISIBLE rather than GONE keeps the highlight's layout space in every cell, so cells do
        // not change size when the selection moves.
        holder.clRoot.setVisibility(position != mCheckPosition ? View.INVISIBLE : View.VISIBLE);

        // The position is captured at bind time. Both gestures set only the pending position
        // without redrawing, so the highlight stays put until setCheckPosition. A single tap
        // reports onSelect and feeds click tracking, while a double tap reports onSend.
        holder.itemView.setOnClickListener(new OnItemDoubleClickListener(new OnItemDoubleClickListener.OnClickCallback() {
            @Override
            public void onClick(View view) {
                mCheckPositionTemp = position;

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSelect(mData.get(position));
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void onDoubleClick(View view) {
                mCheckPositionTemp = position;

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSend(mData.get(position));
                }
            }
        }));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mRivGift, mRivGiftSelect;
        private TextView mTvGiftName;
        private TextView mTvGold;
        private TextView tvGiftCount;
        private View clRoot;

        private ViewHolder(View itemView) {
            super(itemView);
            int width = ArmsUtils.getScreenWidth(itemView.getContext());
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Divides the screen width by four, so a 1080 px wide screen gives 270 px cells; this
            // relies on inflate having given itemView layout params from the parent.
            layoutParams.width = width / 4;
            itemView.setLayoutParams(layoutParams);

            mRivGift = itemView.findViewById(R.id.riv_gift);
            mRivGiftSelect = itemView.findViewById(R.id.riv_gift_select);
            mTvGiftName = itemView.findViewById(R.id.tv_gift_name);
            mTvGold = itemView.findViewById(R.id.tv_gold);
            tvGiftCount = itemView.findViewById(R.id.tvGiftCount);

            clRoot = itemView.findViewById(R.id.cl_root);
        }
    }

    /**
     * Receives the tapped item: onSelect for a single tap, onSend for a double tap.
     */
    public interface OnGiftItemClickListener {
        void onSelect(GiftItem item);

        void onSend(GiftItem item);
    }
}
