/*
 * Lists quick-reply phrases (CommonWordBean) and shows a category label above the first item of
 * each run of hot phrases. Callers can replace the whole list with refreshData or addDatas or
 * append to it with loadMoreData. They can also insert one phrase at the top with addData or
 * remove one with deleteData. Each change rebinds every row, so the positions captured by the
 * listeners and the label visibility, which depends on the previous row, stay current. Taps pass
 * the bean to the click listener; long presses pass the view, position and bean to the long-click
 * listener.
 */
package com.mirovia.chat.message.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.widget.recylerview.OnItemClickListener;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemLongClickListener;
import com.mirovia.chat.message.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputTextQuickReplyLayout;

import java.util.ArrayList;
import java.util.List;

public class QuickReplyAdapter extends RecyclerView.Adapter<QuickReplyAdapter.ViewHolder> {
    private List<InputTextQuickReplyLayout.CommonWordBean> datas = new ArrayList<>();

    /**
     * The list is cleared first, so inserting at index 0 gives the same result as refreshData: the
     * list becomes exactly list.
     */
    public void addDatas(List<InputTextQuickReplyLayout.CommonWordBean> list) {
        datas.clear();
        datas.addAll(0, list);
        notifyDataSetChanged();
    }

    public void refreshData(List<InputTextQuickReplyLayout.CommonWordBean> list) {
        datas.clear();
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items without clearing them.
     */
    public void loadMoreData(List<InputTextQuickReplyLayout.CommonWordBean> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(InputTextQuickReplyLayout.CommonWordBean data) {
        datas.add(0, data);
        // The insert animation is followed by a full rebind. This also recomputes the hot label,
        // since the old first row may stop being the first hot row.
        notifyItemInserted(0);
        // 为了将所有item刷新一遍 下标
        notifyDataSetChanged();
    }

    /**
     * Removes the first element equal to data under the bean's equals. If none matches, the list
     * is unchanged but still rebinds.
     */
    public void deleteData(InputTextQuickReplyLayout.CommonWordBean data) {
        datas.remove(data);
        // 删除后刷新所有item的position
        notifyDataSetChanged();
    }

    private OnItemClickListener<InputTextQuickReplyLayout.CommonWordBean> onItemClickListener;
    private OnItemLongClickListener<InputTextQuickReplyLayout.CommonWordBean> onItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener<InputTextQuickReplyLayout.CommonWordBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<InputTextQuickReplyLayout.CommonWordBean> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_reply, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        InputTextQuickReplyLayout.CommonWordBean bean = datas.get(position);

        holder.tvText.setText(bean.getContent());

        // 只在热门分组的第一项显示分类标签
        if (bean.isHot()) {
            // A hot item at position 0 has no predecessor, so it shows the label. Any other hot
            // item shows it only when the previous item is not hot; for example, hot flags [false,
            // true, true] show it only at index 1.
            if (position == 0) {
                holder.tvType.setVisibility(View.VISIBLE);
            } else {
                InputTextQuickReplyLayout.CommonWordBean beanPre = datas.get(position - 1);
                if (beanPre.isHot()) {
                    holder.tvType.setVisibility(View.GONE);
                } else {
                    holder.tvType.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.tvType.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(bean);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Returning false leaves the long press unconsumed, so the view's normal click handling
        // can still follow. The position passed on is the one captured at bind time.
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onLongClick(v, position, bean);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvType, tvText;

        public ViewHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tvType);
            tvText = itemView.findViewById(R.id.text);
        }
    }
}
