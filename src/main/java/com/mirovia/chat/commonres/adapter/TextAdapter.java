/*
 * Shows a list of TextEntity rows in a RecyclerView, each inflated from popup_item_text with a
 * main and a secondary text view. Binding copies an entity's text, color and subText into the row.
 * Tapping a row reports only the entity's text string to the optional OnItemClickListener and then
 * records the click for analytics.
 */
package com.mirovia.chat.commonres.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonres.R;
import com.mirovia.chat.commonres.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.ViewHolder> {
    /**
     * Held as passed in, not copied; every bind and count reads this list directly.
     */
    private List<TextEntity> strings;
    private OnItemClickListener<String> onItemClickListener;

    public TextAdapter(List<TextEntity> strings) {
        this.strings = strings;
    }

    /**
     * The listener field is read when a row is clicked, so setting or replacing it also takes
     * effect for rows that are already bound.
     */
    public void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.popup_item_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TextEntity item = strings.get(position);
        holder.tvText.setText(item.text);
        // A color of -1 (built directly) or 0 (built without withColor) chooses the fixed #333333.
        // Any other value is passed to setTextColor as given.
        holder.tvText.setTextColor(item.color == -1 || item.color == 0 ? Color.parseColor("#333333") : item.color);
        holder.tvText2.setText(item.subText);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap only reaches analytics tracking.
                if (onItemClickListener != null)
                    onItemClickListener.onClick(item.text);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return strings.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvText;
        public TextView tvText2;

        public ViewHolder(View itemView) {
            super(itemView);
            tvText = (TextView) itemView.findViewById(R.id.text1);
            tvText2 = (TextView) itemView.findViewById(R.id.text2);
        }
    }
}
