/*
 * Lists gift records as rows showing an icon, the sender, the receiver, a gift summary and a
 * relative time. refreshDatas replaces all rows with a full redraw. loadMoreDatas appends a page
 * and reports only the inserted range. onBindViewHolder reads each row through getItem.
 */
package com.mirovia.live.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.db.entity.LiveRoomGiftEntity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.SDKTimestampUtils;
import com.mirovia.live.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class LiveRoomGiftHistoryAdapter extends RecyclerView.Adapter<LiveRoomGiftHistoryAdapter.ViewHolder> {

    private List<LiveRoomGiftEntity> mGiftList = new ArrayList<>();

    public void refreshDatas(List<LiveRoomGiftEntity> datas) {
        mGiftList.clear();
        mGiftList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * The old size is read before appending and marks where the new rows start: with 20 rows and a
     * page of 10, positions 20 to 29 are reported as inserted.
     */
    public void loadMoreDatas(List<LiveRoomGiftEntity> datas) {
        int currentIndex = mGiftList.size();
        mGiftList.addAll(datas);
        notifyItemRangeInserted(currentIndex, datas.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LiveRoomGiftEntity gift = getItem(position);
        GlideUtil.load(holder.ivGift, gift.getGiftIcon());
        holder.tvSenderName.setText(gift.getSenderName());
        holder.tvReceiverName.setText(MessageFormat.format(holder.tvReceiverName.getResources().getString(R.string.msg_gift_give), gift.getReceiverName()));
        // Price and count arrive as strings. If either fails to parse as a long, the total stays 0
        // and the raw price string is shown instead, as also happens when the product is 0. A
        // price of 5 and a count of 3 show a total of 15.
        long giftTotalPrice = 0;
        try {
            giftTotalPrice = Long.parseLong(gift.getGiftPrice()) * Long.parseLong(gift.getGiftCount());
        } catch (Exception ignore) {}
        // MessageFormat formats the long total with the locale's digit grouping, so 1500 can
        // appear as 1,500.
        holder.tvGift.setText(MessageFormat.format("{0}x{1}（{2}{3}）",
                gift.getGiftName(),
                gift.getGiftCount(),
                giftTotalPrice == 0 ? gift.getGiftPrice() : giftTotalPrice,
                holder.tvGift.getResources().getString(R.string.gold)));
        // The stored timestamp is in seconds and is scaled to milliseconds for the time formatter.
        holder.tvTime.setText(SDKTimestampUtils.getTimeState(holder.itemView.getContext(), gift.getTimestamp() * 1000L));
    }

    @Override
    public long getItemId(int position) {
        // Uses the gift entity's own id as the row id.
        return getItem(position).getId();
    }

    private LiveRoomGiftEntity getItem(int position) {
        return mGiftList.get(position);
    }

    @Override
    public int getItemCount() {
        return mGiftList.size();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivGift;
        TextView tvSenderName;
        TextView tvReceiverName;
        TextView tvGift;
        TextView tvTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivGift = itemView.findViewById(R.id.ivGift);
            tvSenderName = itemView.findViewById(R.id.tvSenderName);
            tvReceiverName = itemView.findViewById(R.id.tvReceiverName);
            tvGift = itemView.findViewById(R.id.tvGift);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
