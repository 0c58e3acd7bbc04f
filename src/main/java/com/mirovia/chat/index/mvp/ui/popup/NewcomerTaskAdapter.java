/*
 * Binds a list of newcomer tasks into RecyclerView rows that show the earnings, title, description
 * and a complete button. refreshDatas replaces the adapter's own list and redraws every row.
 * onBindViewHolder styles each row by task status and by the logged-in user's sex. The button's
 * single-click handler routes to the task's destination and then notifies the optional item
 * listener.
 */
package com.mirovia.chat.index.mvp.ui.popup;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.recylerview.OnItemClickListener;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.index.R;
import com.mirovia.chat.index.mvp.model.entity.NewcomerTaskBean;

import java.util.ArrayList;
import java.util.List;

public class NewcomerTaskAdapter extends RecyclerView.Adapter<NewcomerTaskAdapter.ViewHolder> {

    /**
     * Owned by the adapter: refreshDatas copies into it, so later changes to the caller's list do
     * not appear until the next refresh.
     */
    private List<NewcomerTaskBean> datas = new ArrayList<>();
    private OnItemClickListener<NewcomerTaskBean> onItemClickListener;

    /**
     * The argument must not be null, since addAll throws on null; an empty list clears all rows.
     */
    public void refreshDatas(List<NewcomerTaskBean> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<NewcomerTaskBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newcomer_task, null);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NewcomerTaskBean data = datas.get(position);
        holder.tvEarning.setText(data.getEarnings());
        holder.tvTitle.setText(data.getContent());
        holder.tvDesc.setText(data.getDesc());

        // Status 1 means done: the button is disabled and the mask is shown. Any other status
        // enables the button. Both branches set all three properties, so a recycled holder never
        // keeps a previous row's state.
        if (data.getStatus() == 1) {
            holder.btnComplete.setText(R.string.completed);
            holder.btnComplete.setEnabled(false);
            holder.viewMask.setVisibility(View.VISIBLE);
        } else {
            holder.btnComplete.setText(R.string.to_finish);
            holder.btnComplete.setEnabled(true);
            holder.viewMask.setVisibility(View.INVISIBLE);
        }

        // Sex 1 gets the boy icon and its earnings color; any other value gets the girl icon and
        // the other color. This is also set on every bind for recycled rows.
        if (LoginUserService.getInstance().getSex() == 1) {
            holder.icon.setImageResource(R.drawable.ic_newcomer_task_boy);
            holder.tvEarning.setTextColor(Color.parseColor("#F5A313"));
        } else {
            holder.icon.setImageResource(R.drawable.ic_newcomer_task_girl);
            holder.tvEarning.setTextColor(Color.parseColor("#F5133E"));
        }

        holder.btnComplete.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // A non-empty jump string takes priority and is routed with the source "other".
                // Only when it is empty does the key "message" open the main activity with 3.
                // Tasks with neither do not navigate, but the listener below is still called in
                // every case.
                if (!TextUtils.isEmpty(data.getJump())) {
                    RouteUtils.jumpToNativeActivity(holder.itemView.getContext(), data.getJump(), "", "other");
                } else if (TextUtils.equals(data.getKey(), "message")) {
                    RouterHelper.jumpMainActivity(holder.itemView.getContext(), 3);
                }

                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up the row's views once per holder, so binding reuses them instead of searching again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView tvEarning;
        TextView tvTitle;
        TextView tvDesc;
        TextView btnComplete;
        View viewMask;

        public ViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.icon);
            this.tvEarning = (TextView) itemView.findViewById(R.id.tvEarning);
            this.tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            this.tvDesc = (TextView) itemView.findViewById(R.id.tvDesc);
            this.btnComplete = (TextView) itemView.findViewById(R.id.btnComplete);
            this.viewMask = itemView.findViewById(R.id.viewMask);
        }
    }

}
