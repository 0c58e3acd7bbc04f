/*
 * Shows room topics as a horizontal row of buttons where exactly one is highlighted. The choice is
 * tracked only as an index into the list. The list constructor and onRefresh reset the choice to
 * the first item, and the no-argument constructor starts with none (-1). A tap stores the tapped
 * index and redraws all rows, and getSelectTheme turns the index back into a topic.
 */
package com.mirovia.live.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.live.R;
import com.mirovia.live.mvp.model.entity.LiveRoomTheme;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicHolder> {

    private List<LiveRoomTheme> datas = new ArrayList<>();
    /**
     * Index of the highlighted topic; -1 means none.
     */
    private int selectPosition = -1;

    public TopicAdapter() {
    }

    public TopicAdapter(List<LiveRoomTheme> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        // Set to 0 even for an empty list; getSelectTheme's range check then yields null.
        selectPosition = 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void onRefresh(List<LiveRoomTheme> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        selectPosition = 0;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public LiveRoomTheme getSelectTheme() {
        // Example: an empty list with index 0 fails the upper bound and returns null, as does -1
        // from the no-argument constructor.
        if (selectPosition >= 0 && selectPosition < datas.size())
            return datas.get(selectPosition);
        else
            return null;
    }

    @NonNull
    @Override
    public TopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_live_room_create_item, parent, false);
        return new TopicHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TopicHolder holder, int position) {
        holder.btnTopic.setText(datas.get(position).getName());
        Context context = holder.itemView.getContext();

        // Only the first button gets an extra 20dp start margin, an inset before the first item.
        if (position == 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.btnTopic.getLayoutParams();
            layoutParams.setMarginStart(ScreenUtil.getPxByDp(20f));
            holder.btnTopic.setLayoutParams(layoutParams);
        }

        if (position == selectPosition) {
            holder.btnTopic.setTextColor(context.getResources().getColor(R.color.color_FFFFFF));
            holder.btnTopic.setBackgroundResource(R.drawable.selector_btn_bg_primary);
        } else {
            holder.btnTopic.setTextColor(context.getResources().getColor(R.color.color_666666));
            holder.btnTopic.setBackgroundResource(R.drawable.live_room_theme_bg_unselect);
        }


        holder.btnTopic.setOnClickListener(v -> {
            // Stores the bind-time position captured by this lambda. The full redraw then moves
            // the highlight off the old button.
            selectPosition = position;
            notifyDataSetChanged();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class TopicHolder extends RecyclerView.ViewHolder {
        Button btnTopic;

        public TopicHolder(@NonNull View itemView) {
            super(itemView);
            btnTopic = itemView.findViewById(R.id.btnTopic);
        }
    }
}
