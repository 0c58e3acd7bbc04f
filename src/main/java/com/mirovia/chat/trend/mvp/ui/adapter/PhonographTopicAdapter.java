/*
 * Shows topic titles as a single-choice list whose selected index starts at 0. The selected row
 * gets a highlight background, and a tap moves the selection, rebinds every row and reports the
 * topic to the listener. getSelectedTopic reads the current index and returns null when it is past
 * the end of the list.
 */
package com.mirovia.chat.trend.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.widget.recylerview.OnItemClickListener;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.mvp.model.entity.PhonographTopic;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class PhonographTopicAdapter extends RecyclerView.Adapter<PhonographTopicAdapter.ViewHolder> {
    private List<PhonographTopic.TopicDTO> topicList = new ArrayList<>();
/**
 * Index of the highlighted topic. setTopicList does not reset it.
 */
private int current_position = 0;
    public void setTopicList(List<PhonographTopic.TopicDTO> list) {
        topicList.clear();
        topicList.addAll(list);
        notifyDataSetChanged();
    }

    private OnItemClickListener<PhonographTopic.TopicDTO> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<PhonographTopic.TopicDTO> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * For example, with three topics and index 0 the first topic is returned. After an empty list
     * is set, null is returned.
     */
    public PhonographTopic.TopicDTO getSelectedTopic(){
        if(current_position>=topicList.size()){
            return null;
        }else{
            return topicList.get(current_position);
        }
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phonograph_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            PhonographTopic.TopicDTO bean = topicList.get(position);
            holder.tvTitle.setText( bean.getTitle());
        // Clearing the background on unselected rows removes the highlight from recycled views.
        if (position == current_position) {
            holder.tvTitle.setBackgroundResource(R.drawable.shape_phonograph_topic_bg);
        } else {
            holder.tvTitle.setBackground(null);
        }

            // Uses the position captured at bind time. notifyDataSetChanged then redraws the old
            // and new highlights and refreshes every row's handler.
            holder.itemView.setOnClickListener(v -> {
                current_position = position;
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(bean);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
    }

    @Override
    public int getItemCount() {
        return topicList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);

        }

    }


}
