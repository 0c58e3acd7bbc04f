/*
 * Shows chat group names as selectable titles with one highlighted entry. The caller supplies the
 * list and moves the highlight through setSelectPosition, which rebinds every row. Each bound row
 * reports taps to the registered OnItemViewClickListener with its position and group.
 */
package com.mirovia.chat.message.mvp.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemViewClickListener;
import com.mirovia.chat.expose.model.group.ChatGroupBaseBean;
import com.mirovia.chat.message.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ChatRoomAdapter extends RecyclerView.Adapter<ChatRoomAdapter.ViewHolder> {
    /**
     * Index of the highlighted item. It starts at 0, so the first group is highlighted before any
     * selection is made.
     */
    private int mCurrentPosition = 0;
    private List<ChatGroupBaseBean> datas;

    public ChatRoomAdapter(List<ChatGroupBaseBean> datas) {
        this.datas = datas;
    }

    public void setSelectPosition(int position) {
        this.mCurrentPosition = position;
        notifyDataSetChanged();
    }

    public void setOnItemViewClickListener(OnItemViewClickListener<ChatGroupBaseBean> onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    private OnItemViewClickListener<ChatGroupBaseBean> onItemViewClickListener;

    @Override
    public ChatRoomAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the first row gets a 10 dp left margin; every other row gets a 5 dp right margin as
        // spacing.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position == 0) {
            layoutParams.leftMargin = ArmsUtils.dip2px(holder.itemView.getContext(), 10);
        } else {
            layoutParams.rightMargin = ArmsUtils.dip2px(holder.itemView.getContext(), 5);
        }
        final ChatGroupBaseBean bean = datas.get(position);
        holder.mTextView.setText(bean.getName());
        // With a single group nothing is highlighted. For example, a one-item list at position 0
        // still gets the grey #333333 text and no background.
        if (datas.size() > 1 && mCurrentPosition == position) {
            holder.mTextView.setTextColor(Color.parseColor("#FFFFFF"));
            holder.itemView.setBackgroundResource(R.drawable.selector_btn_bg_primary);
        } else {
            holder.mTextView.setTextColor(Color.parseColor("#333333"));
            holder.itemView.setBackground(null);
        }
        holder.itemView.setOnClickListener(view -> {
            if (onItemViewClickListener != null) {
                // The third argument is always 0 here, and the bean is the one captured when the
                // row was bound.
                onItemViewClickListener.onItemClick(view, position, 0, bean);
            }
            // Reports the click to Sensors Data analytics whether or not a listener is set.
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of throwing.
        return datas == null ? 0 : datas.size();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.tvTitle);
        }
    }


}
