/*
 * Displays received gifts, each with an image, a name and a ×count label, plus an optional close
 * icon on every item. The adapter keeps its own ArrayList: setData appends to it, addColumn
 * inserts at the front and deleteColumn removes by index. Each of these changes is followed by a
 * full refresh. Taps go to the ColumnItemClickCallback given at construction, along with the bean
 * and its bound position.
 */
package com.mirovia.chat.user.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.module.entity.GiftNewBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ColumnAdapter extends RecyclerView.Adapter<ColumnAdapter.ColumnViewHolder> {
    private Context mContext;
    private ArrayList<GiftNewBean> mList;
    private ColumnItemClickCallback callback;
    private boolean enableDelete;

    public ColumnAdapter(Context context, ColumnItemClickCallback callback) {
        mContext = context;
        mList = new ArrayList<>();
        this.callback = callback;
    }

    /**
     * Appends rather than replaces, so two calls show both batches; a null or empty list adds
     * nothing but still triggers a refresh.
     */
    public void setData(ArrayList<GiftNewBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            mList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void setEnableDelete(boolean enableDelete) {
        // Skips the refresh when the flag is unchanged; otherwise it rebinds every item so
        // onBindViewHolder applies the new close-icon visibility.
        if (enableDelete != this.enableDelete) {
            this.enableDelete = enableDelete;
            notifyItemRangeChanged(0, mList.size());
        }
    }

    public void addColumn(GiftNewBean column) {
        mList.add(0, column);
        notifyDataSetChanged();
    }

    public void deleteColumn(int position) {
        // Positions at or above the size are ignored, but position must still be non-negative.
        if (position >= mList.size()) {
            return;
        }
        mList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's live list, so edits made through it skip the refresh calls.
     */
    public List<GiftNewBean> getColumnList() {
        return mList;
    }

    @Override
    public ColumnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColumnViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gift_received, parent, false));
    }

    @Override
    public void onBindViewHolder(ColumnViewHolder holder, int position) {
        GiftNewBean bean = mList.get(position);
        // The default circle drawable covers both the loading period and a failed load.
        RequestOptions options = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.ic_default_circle)
                .error(R.drawable.ic_default_circle);
        Glide.with(mContext).load(bean.getImg()).apply(options).into(holder.mIvGift);
        holder.mTvCount.setText(MessageFormat.format("×{0}", bean.getNum()));
        holder.mTvGiftName.setText(bean.getTitle());
        holder.mIvGiftClose.setVisibility(enableDelete ? View.VISIBLE : View.GONE);
        // The lambda captures the position at bind time; after addColumn or deleteColumn the full
        // refresh rebinds the items, so the captured value matches again.
        holder.itemView.setOnClickListener(v -> {
            if (null != callback) {
                callback.onClickColumn(bean, position);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface ColumnItemClickCallback {
        void onClickColumn(GiftNewBean column, int position);
    }

    public static class ColumnViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvGiftClose;
        private ImageView mIvGift;
        private TextView mTvGiftName;
        private TextView mTvCount;

        public ColumnViewHolder(View itemView) {
            super(itemView);
            mIvGiftClose = (ImageView) itemView.findViewById(R.id.iv_gift_close);
            mIvGift = (ImageView) itemView.findViewById(R.id.iv_gift);
            mTvGiftName = (TextView) itemView.findViewById(R.id.tv_gift_name);
            mTvCount = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }
}
